/*
 * Defines an unbreakable iron-hoe wand that clears columns of sand and gravel. createSandWand
 * stores its use count in NBT, and onInteract handles a right-click on sand or gravel with that
 * wand. Inside the player's own faction claim it removes every sand and gravel block from y 255
 * down to 1 in the clicked column and reports the count. A tick later it replaces the wand with
 * one holding one fewer use. Players without a faction, or clicking outside their claim, get a
 * language message instead.
 */
package net.selvalor.crankedcore.items;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;

import de.tr7zw.nbtapi.NBTItem;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SandWandItem implements Listener {

    private final CrankedCore plugin;

    public SandWandItem(CrankedCore plugin) {
        this.plugin = plugin;
    }

    public static ItemStack createSandWand(int sandWandUses) {
        ItemStack itemStack = new ItemBuilder(
                Material.IRON_HOE,
                1,
                (short) 0,
                "&eSand Wand&8 (&7" + NumberUtils.formatNum(sandWandUses) + " uses&8)",
                new String[] {
                        "",
                        "&7&oThis wand can be used to remove",
                        "&7&osand pillars in your territory",
                        "",
                        "&e* &7Usage: &fRight-Click Sand to use"
                }
        )
                .colorize()
                .build();
        ItemMeta meta = itemStack.getItemMeta();
        meta.addEnchant(Enchantment.DURABILITY, 3, true);
        // Making the hoe unbreakable stops it wearing down, and the flags hide both that tag and
        // the enchant from the tooltip.
        meta.spigot().setUnbreakable(true);
        meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        itemStack.setItemMeta(meta);

        NBTItem nbtItem = new NBTItem(itemStack);
        nbtItem.setString("extinctCustomItem", "sandWand");
        nbtItem.setInteger("sandWandUses", sandWandUses);

        return nbtItem.getItem();
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // Only right-clicks on a block, with an item in hand, are handled.
        if(event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getClickedBlock() == null || event.getPlayer().getItemInHand() == null) return;
        if((event.getClickedBlock().getType() == Material.SAND || event.getClickedBlock().getType() == Material.GRAVEL)) {

            ItemStack itemStack = event.getPlayer().getInventory().getItemInHand();

            // The cheap material check comes before any NBT is read.
            if(itemStack.getType() == Material.IRON_HOE) {
                NBTItem nbtItem = new NBTItem(itemStack);
                if (nbtItem.hasKey("extinctCustomItem")) {
                    if (nbtItem.getString("extinctCustomItem").equalsIgnoreCase("sandWand")) {
                        final Player p = event.getPlayer();

                        final int uses = nbtItem.getInteger("sandWandUses");
                        // At 1 use or fewer the hand is emptied and a break sound plays, and the
                        // method ends without clearing anything.
                        if(uses <= 1) {
                            p.getInventory().setItemInHand(null);
                            p.playSound(p.getLocation(), Sound.ITEM_BREAK, 10f, 1.2f);
                        } else {
                            // A player with no faction is detected here by their own faction being
                            // the wilderness.
                            final FPlayer fplayer = FPlayers.getInstance().getByPlayer(p);

                            // wand may only be used in the player's own territory
                            if(!fplayer.getFaction().isWilderness()) {

                                final Location startLocation = event.getClickedBlock().getLocation();

                                // The claim lookup uses the clicked block's location before the
                                // loop below moves its y.
                                final FLocation flocation = new FLocation(startLocation);
                                final Faction faction = Board.getInstance().getFactionAt(flocation);

                                // The claim must belong to the player's own faction, compared by
                                // reference.
                                if (faction == fplayer.getFaction()) {
                                    // On the next tick the slot the wand was held in gets a
                                    // new wand with one fewer use, replacing whatever item is
                                    // in that slot then.
                                    final int slot = p.getInventory().getHeldItemSlot();
                                    plugin.getServer().getScheduler().runTask(plugin, () -> {
                                        p.getInventory().setItem(slot, createSandWand(uses - 1));
                                    });

                                    int count = 0;

                                    // Every height from 255 down to 1 at the clicked block's x and
                                    // z is checked, above and below it, but y 0 is not; a pillar
                                    // of 12 sand with 2 gravel under it gives a count of 14.
                                    for (int y = 255; y >= 1; y--) {
                                        // setY reuses startLocation for each height, so after the
                                        // loop it no longer holds the clicked position.
                                        startLocation.setY(y);
                                        final Block b = startLocation.getBlock();


                                        if (b.getType().equals(Material.SAND) || b.getType().equals(Material.GRAVEL)) {
                                            b.setType(Material.AIR);
                                            count++;
                                        }
                                    }
                                    // The message lambda below needs an effectively final copy of
                                    // the count.
                                    final int finalCount = count;
                                    // The %count% placeholder in the language message is replaced
                                    // with the number of blocks removed.
                                    Language.WAND_REMOVED_SAND.send(p, message -> message.replace("%count%", String.valueOf(finalCount)));
                                }
                                else {
                                    Language.WRONG_TERRITORY.send(p);
                                }
                            } else {
                                Language.NEED_FACTION_TO_USE.send(p);
                            }
                        }
                    }
                }
            }
        }
    }
}
