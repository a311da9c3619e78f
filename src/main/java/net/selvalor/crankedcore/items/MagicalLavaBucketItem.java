/*
 * Defines a lava bucket that refills itself. createMagicalLavaBucket stores its use count in NBT.
 * onLavaBucketPlace lets the normal empty go ahead, then swaps in a fresh bucket with one fewer
 * use, or leaves a plain bucket once the last use is spent.
 */
package net.selvalor.crankedcore.items;

import de.tr7zw.nbtapi.NBTItem;

import java.util.UUID;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.inventory.ItemStack;

public class MagicalLavaBucketItem implements Listener {

    /**
     * The plugin instance is needed to schedule the refill task.
     */
    private final CrankedCore plugin;

    public MagicalLavaBucketItem(CrankedCore plugin) {
        this.plugin = plugin;
    }

    public static ItemStack createMagicalLavaBucket(int lavaBucketUses) {
        ItemStack item = new ItemBuilder(
                Material.LAVA_BUCKET,
                1,
                (short) 0,
                "&cMagical Lava Bucket&8 (&7" + NumberUtils.formatNum(lavaBucketUses) + " uses&8)",
                new String[] {
                        "",
                        "&7&oThis lava bucket is capable of",
                        "&7&orefilling its self when used",
                        "",
                        "&c* &7Usage: &fRight-Click on a block"
                }
        )
                .setGlowing()
                .colorize()
                .build();

        NBTItem nbtItem = new NBTItem(item);
        // A random UUID keeps each bucket's NBT distinct, so these buckets never stack together.
        nbtItem.setString("randomUUID", String.valueOf(UUID.randomUUID()));
        nbtItem.setString("extinctCustomItem", "magicalLavaBucket");
        nbtItem.setInteger("lavaBucketUses", lavaBucketUses);

        return nbtItem.getItem();
    }

    @EventHandler
    public void onLavaBucketPlace(PlayerBucketEmptyEvent event) {
        Player p = event.getPlayer();
        NBTItem nbtItem = new NBTItem(p.getItemInHand());

        // Every held item is wrapped in NBTItem, but only stacks tagged as the magical lava bucket
        // are acted on, and the tag match ignores case.
        if(nbtItem.hasKey("extinctCustomItem")) {
            if(nbtItem.getString("extinctCustomItem").equalsIgnoreCase("magicalLavaBucket")) {
                int uses = nbtItem.getInteger("lavaBucketUses");

                // With 1 use left or fewer, the hand gets an empty bucket at once and the
                // inventory is resent to the client; a bucket with 4 uses is later replaced by one
                // with 3.
                if(uses <= 1) {
                    p.getInventory().setItemInHand(new ItemStack(Material.BUCKET));
                    p.updateInventory();
                } else {
                    // The replacement is scheduled rather than done here, so it lands after the
                    // event has finished with the held item. It carries one fewer use and goes
                    // back into the slot the bucket was held in.
                    final int slot = p.getInventory().getHeldItemSlot();
                    plugin.getServer().getScheduler().runTask(plugin, () -> {
                                p.getInventory().setItem(slot, createMagicalLavaBucket(uses - 1));
                            }
                    );
                }
            }
        }
    }
}
