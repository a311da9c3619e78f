/*
 * Defines a water bucket that refills itself. The tagged bucket's normal empty is always
 * cancelled, and the handler places water itself only where the target block lies in the
 * wilderness or the player's own faction claim. After a placement the held stack becomes a bucket
 * with one fewer use, or a plain bucket once the last use is spent. Anywhere else the held stack
 * is set again and nothing is placed.
 */
package net.selvalor.crankedcore.items;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;

import de.tr7zw.nbtapi.NBTItem;

import java.util.UUID;

import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MagicalWaterBucketItem implements Listener {

    public static ItemStack createMagicalWaterBucket(int waterBucketUses) {
        ItemStack itemStack = new ItemBuilder(
                Material.WATER_BUCKET,
                1,
                (short) 0,
                "&9Magical Water Bucket&8 (&7" + NumberUtils.formatNum(waterBucketUses) + " uses&8)",
                new String[] {
                        "",
                        "&7&oThis water bucket is capable of",
                        "&7&orefilling its self when used",
                        "",
                        "&9* &7Usage: &fRight-Click on a block"
                }
        )
                .colorize()
                .build();
        ItemMeta meta = itemStack.getItemMeta();
        // Durability 3 with its enchant hidden gives the bucket an enchantment glint without
        // listing any enchant.
        meta.addEnchant(Enchantment.DURABILITY, 3, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        itemStack.setItemMeta(meta);

        NBTItem nbtItem = new NBTItem(itemStack);
        nbtItem.setString("randomUUID", String.valueOf(UUID.randomUUID()));
        nbtItem.setString("extinctCustomItem", "magicalWaterBucket");
        nbtItem.setInteger("waterBucketUses", waterBucketUses);

        return nbtItem.getItem();
    }

    @EventHandler
    public void onWaterBucketPlace(PlayerBucketEmptyEvent event) {
        final Player player = event.getPlayer();
        final NBTItem nbtItem = new NBTItem(player.getItemInHand());
        final BlockFace blockFace = event.getBlockFace();
        // The target is the block next to the clicked face, where the water will go, and its claim
        // is the one checked below.
        final Location location = event.getBlockClicked().getLocation().add(blockFace.getModX(), blockFace.getModY(), blockFace.getModZ());

        final FLocation fLocation = new FLocation(location);

        final FPlayer fPlayer = FPlayers.getInstance().getByPlayer(player);
        final Faction faction = fPlayer.getFaction();

        if(nbtItem.hasKey("extinctCustomItem") && nbtItem.getString("extinctCustomItem").equalsIgnoreCase("magicalWaterBucket")) {
            // Cancelling stops the normal empty, so water appears only through the placement
            // below.
            event.setCancelled(true);

            // Placement is allowed in the wilderness or in a claim held by the same faction object
            // as the player's.
            if(Board.getInstance().getFactionAt(fLocation).isWilderness() || Board.getInstance().getFactionAt(fLocation) == faction) {
                event.getBlockClicked().getRelative(event.getBlockFace()).setType(Material.WATER);

                final int uses = nbtItem.getInteger("waterBucketUses");
                if(uses <= 1) {
                    player.getInventory().setItemInHand(new ItemStack(Material.BUCKET));
                    player.updateInventory();
                } else {
                    // The replacement is set at once in the held slot: a bucket with 5 uses
                    // becomes a new bucket of 4 with a fresh UUID.
                    player.getInventory().setItem(player.getInventory().getHeldItemSlot(), createMagicalWaterBucket(uses - 1));

                }
            } else {
                // Outside those claims the held stack is set again from the wrapped NBT item, and
                // no water is placed.
                event.getPlayer().setItemInHand(nbtItem.getItem());
            }
        }
    }
}
