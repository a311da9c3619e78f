/*
 * Enforces nether PvP duel rules by asking NetherPvPQueueManager whether a player is queued or in
 * the arena. Queued players drop out of the queue when they enter combat, quit or are kicked.
 * Players in the arena cannot drop items, teleport out of world_nether or run commands outside the
 * configured list, and quitting or being kicked kills them, which sends them through the death
 * handler that moves their drops to the opponent and ends the match.
 */
package net.selvalor.crankedcore.listeners;

import java.util.List;

import net.selvalor.collect.CollectPlugin;
import net.selvalor.collect.struct.CollectCategory;
import net.selvalor.collect.struct.CollectType;
import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.struct.netherpvp.NetherPvPQueueManager;
import net.selvalor.crankedcore.utils.ConfigManager;
import net.selvalor.crankedutils.events.PlayerCombatEnterEvent;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;

public class NetherPvpListener implements Listener {
    private final CrankedCore plugin;
    private final NetherPvPQueueManager netherPvPQueueManager;
    private final ConfigManager configManager;

    /**
     * Both managers are fetched once here, so the plugin must have created them before this
     * listener is built.
     */
    public NetherPvpListener(CrankedCore plugin) {
        this.plugin = plugin;
        this.netherPvPQueueManager = this.plugin.getNetherPvPQueueManager();
        this.configManager = this.plugin.getConfigManager();
    }

    @EventHandler
    public void onCombatEnter(PlayerCombatEnterEvent event) {
        if (!this.netherPvPQueueManager.isPlayerInPvPQueue(event.getPlayer()))
            return;

        this.netherPvPQueueManager.removePlayerFromPvpQueue(event.getPlayer());
    }


    /**
     * LOWEST priority runs this handler first, so later handlers see the event already cancelled.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerCommand(PlayerCommandPreprocessEvent event) {
        if (!this.netherPvPQueueManager.isPlayerInArena(event.getPlayer()))
            return;

        FileConfiguration config = this.configManager.getAbstractConfig(ConfigManager.ConfigFile.SETTINGS).getConfig();
        ConfigurationSection netherpvpConfigurationSection = config.getConfigurationSection("nether-pvp");
        List<String> allowedCommands = netherpvpConfigurationSection.getStringList("allowed-commands");
        // Every slash is removed and the whole line, arguments included, must match an allowed
        // entry exactly: /Spawn becomes spawn, but /msg a hi becomes msg a hi and only passes if
        // that full string is listed.
        String cmd = event.getMessage().toLowerCase().replace("/", "");
        Player player = event.getPlayer();

        if (!allowedCommands.contains(cmd)) {
            player.sendMessage(CC.translate("&cYou cannot execute this command in a nether pvp duel"));
            event.setCancelled(true);
        }
    }


    @EventHandler
    public void onDropItemInNetherPvP(PlayerDropItemEvent event) {
        if (!this.netherPvPQueueManager.isPlayerInArena(event.getPlayer()))
            return;

        event.setCancelled(true);
    }


    @EventHandler
    public void onTeleport(PlayerTeleportEvent event) {
        if (!this.netherPvPQueueManager.isPlayerInArena(event.getPlayer()))
            return;

        // Teleports whose destination is still in world_nether are allowed, so movement within the
        // arena world goes through.
        if (event.getTo().getWorld().getName().equals("world_nether"))
            return;

        event.getPlayer().sendMessage(CC.translate("&cYou cannot teleport during a pvp match"));
        event.setCancelled(true);
    }

    /**
     * HIGHEST priority lets this handler see the drop list after lower-priority handlers have
     * changed it.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDeathInNetherPvp(PlayerDeathEvent event) {
        if (!this.netherPvPQueueManager.isPlayerInArena(event.getEntity()))
            return;

        Player killer = this.netherPvPQueueManager.getOposingPlayer(event.getEntity());

        // With no opponent the match is not ended and the drops fall normally.
        if (killer == null)
            return;


        // The drops are stored for the opponent under a NETHER_PVP category named after the victim
        // and stamped with the current time, then cleared so nothing lands on the ground.
        if (!event.getDrops().isEmpty()) {
            CollectPlugin.getInstance().getCollectManager()
                    .getOrCreate(killer.getUniqueId().toString())
                    .add(new CollectCategory(CollectType.NETHER_PVP, event.getDrops().toArray(new ItemStack[event.getDrops().size() - 1]), CC.RedB + event.getEntity().getName() + "'s NetherPvP Items", System.currentTimeMillis()));
            event.getDrops().clear();
        }

        this.netherPvPQueueManager.endMatch(killer, event.getEntity());
    }

    @EventHandler
    public void onPlayerLeaveWhileWaiting(PlayerQuitEvent event) {
        if (!this.netherPvPQueueManager.isPlayerInPvPQueue(event.getPlayer()))
            return;

        this.netherPvPQueueManager.removePlayerFromPvpQueue(event.getPlayer());
    }


    @EventHandler
    public void onPlayerKickedWhileWaiting(PlayerKickEvent event) {
        if (!this.netherPvPQueueManager.isPlayerInPvPQueue(event.getPlayer()))
            return;

        this.netherPvPQueueManager.removePlayerFromPvpQueue(event.getPlayer());
    }

    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent event) {
        if (!this.netherPvPQueueManager.isPlayerInArena(event.getPlayer()))
            return;

        // Setting health to zero makes the leaving player die, which fires the death handler above
        // and hands the match to the opponent.
        event.getPlayer().setHealth(0D);
    }

    @EventHandler
    public void onPlayerKicked(PlayerKickEvent event) {
        if (!this.netherPvPQueueManager.isPlayerInArena(event.getPlayer()))
            return;

        event.getPlayer().setHealth(0D);
    }
}
