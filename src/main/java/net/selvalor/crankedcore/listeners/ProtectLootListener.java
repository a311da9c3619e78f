/*
 * When a player dies, the listener takes their drops and spawns each one again as its own item
 * entity. Each item is tagged in protectedLoot with the killer's UUID and the drop time. The
 * killer is the one the server records, or else the victim's last attacker from LastHitCache. If
 * neither exists, the drops are left alone. The pickup handler cancels pickups by anyone else
 * until 60 seconds have passed. A delayed task clears the entries and tells the killer. The death
 * handler, the scheduled task and the pickup handler all share the map.
 */
package net.selvalor.crankedcore.listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.cooldowns.LootProtectCooldown;
import net.selvalor.crankedcore.data.LastHitCache;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CooldownUtils;
import net.selvalor.crankedutils.utils.Pair;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class ProtectLootListener implements Listener {

    /**
     * Delay in seconds: times 20 gives ticks for the scheduler, and times 1000 gives milliseconds
     * for the pickup check.
     */
    private static final int PICKUP_DELAY = 60;
    private final CrankedCore plugin;

    public ProtectLootListener(final CrankedCore plugin) {
        this.plugin = plugin;
    }


    /**
     * Keyed by the spawned Item entity, with the owner's UUID and the drop time in ms. An entry is
     * removed when the owner picks the item up, when a pickup happens after expiry, or when the
     * scheduled task runs.
     */
    private final HashMap<Item, Pair<UUID, Long>> protectedLoot = new HashMap<>();

    /**
     * HIGHEST priority reads the drop list after lower-priority listeners have changed it.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerDeath(final PlayerDeathEvent event){
        if(event.getDrops().size() == 0) {
            return;
        }
        Player victim = event.getEntity();
        Player killer = victim.getKiller();
        if(killer == null) {
            if(!(LastHitCache.lastHitMapVictimAttacker.containsKey(victim)))
                return;
            killer = LastHitCache.lastHitMapVictimAttacker.get(victim);
        }

        UUID uuid = killer.getUniqueId();
        List<Item> items = new ArrayList<>();
        for(ItemStack drop : event.getDrops()){
            // Spawning each stack here gives an entity that can be tracked.
            Item item = victim.getWorld().dropItemNaturally(victim.getLocation(), drop);
            protectedLoot.put(item, new Pair<>(uuid, System.currentTimeMillis()));
            items.add(item);
        }
        // Without this, the server would also drop the original stacks, duplicating the loot.
        event.getDrops().clear();
        killer.sendMessage(CC.translate("&6&lLoot Protection &8➥ &eThe player &f" + event.getEntity().getName() + "'s &7loot is protected for 60 seconds!"));
        // The lambda needs an effectively final copy, because killer may be reassigned above.
        Player finalKiller = killer;
        // PICKUP_DELAY * 20L is 1200 ticks, which is 60 s at 20 ticks per second.
        plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
            // Removing an entry that is already gone does nothing.
            items.forEach(protectedLoot::remove);
            finalKiller.sendMessage(CC.translate("&6&lLoot Protection &8➥ &7The player &f" + event.getEntity().getName() + "'s &7loot is no longer protected!"));
        }, PICKUP_DELAY * 20L);
    }

    @EventHandler
    public void onPickup(final PlayerPickupItemEvent event) {
        // Items not in the map, such as normal drops, are not touched.
        if(!(protectedLoot.containsKey(event.getItem())))
            return;
        if(event.isCancelled())
            return;
        Pair<UUID, Long> ownerAndDropTime = protectedLoot.get(event.getItem());
        // The owner's pickup goes through, and the entry is dropped so the item is no longer
        // tracked.
        if(ownerAndDropTime.getLeft().equals(event.getPlayer().getUniqueId())) {
            protectedLoot.remove(event.getItem());
            return;
        }
        // Example: dropped at t and picked up at t+45500 ms gives 60000 - 45500 = 14500 ms, which
        // becomes 14 after integer division. With under 1000 ms left, the result is 0, so the last
        // second counts as expired.
        long timeLeft = ownerAndDropTime.getRight() + PICKUP_DELAY * 1000L - System.currentTimeMillis();
        timeLeft = timeLeft / 1000;
        if (timeLeft <= 0) {
            protectedLoot.remove(event.getItem());
            return;
        }
        event.setCancelled(true);
        // The shared cooldown key limits the warning to one per 3-unit LootProtectCooldown,
        // however many items are touched.
        if(CooldownUtils.isCooldownActive(event.getPlayer(), "lootprotect-pickup-notify")) {
            return;
        }
        CooldownUtils.registerCooldown(event.getPlayer(), new LootProtectCooldown("lootprotect-pickup-notify", 3));
        event.getPlayer().sendMessage(CC.translate("&6&lLoot Protection &8➥ &7You cannot pick this item up for &f" + timeLeft + "s&7!"));
    }


}
