/*
 * Defines a blaze-rod ice wand: createItem stamps the stack with NBT holding its radius and
 * remaining uses, and onInteract reads them back when a player right-clicks ice. A click in the
 * player's own faction claim or the wilderness turns ice in a cube around the clicked block into
 * water. It then spends one charge and renames the stack, or removes the wand at zero. Wands made
 * with fewer than one use are marked unlimited and never lose charges.
 */
package net.selvalor.crankedcore.items;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;

import java.util.UUID;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class IceWandItem implements Listener {

    private final Board board = Board.getInstance();
    private final FPlayers fPlayers = FPlayers.getInstance();

    public static ItemStack createItem(int radius, int iceWandUses) {
        // Any count below 1, such as 0 or -5, makes the wand unlimited, while the stored use count
        // keeps the value given.
        boolean unlimited = iceWandUses < 1;
        ItemStack item = new ItemBuilder(
                Material.BLAZE_ROD,
                1,
                (short) 0,
                "&bIce Wand &8(&7" + (unlimited ? "Unlimited" : NumberUtils.formatNum(iceWandUses)) + " uses&8)",
                new String[] {
                        "",
                        "&7&oWith this magical ice wand, you",
                        "&7&ohave the ability to control ice.",
                        "",
                        "&b* &7Radius: &f"+ radius + "x" + radius,
                        "",
                        "&b* &7Usage: &fRight-Click to melt ice."
                }
        )
                .setGlowing()
                .colorize()
                .build();

        NBTItem nbtItem = new NBTItem(item);
        nbtItem.setString("extinctCustomItem", "iceWand");
        // A random UUID gives every wand distinct NBT, so two wands never merge into one stack.
        nbtItem.setString("NoStackingUUID", UUID.randomUUID().toString());

        NBTCompound extinctItemData = nbtItem.addCompound("ExtinctItemData");
        extinctItemData.setInteger("iceWandUses", iceWandUses);
        extinctItemData.setBoolean("iceWandUnlimited", unlimited);
        extinctItemData.setInteger("iceWandRadius", radius);

        return nbtItem.getItem();
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // Only right-clicks on a block, with something in hand, go further.
        if(event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getClickedBlock() == null || player.getItemInHand() == null) return;
        // The material checks come first, so NBT is parsed only for a blaze rod clicked on ice.
        if(event.getClickedBlock().getType() != Material.ICE || player.getItemInHand().getType() != Material.BLAZE_ROD) return;

        Faction playerFac = fPlayers.getByPlayer(player).getFaction();
        Faction facAtBlock = board.getFactionAt(new FLocation(event.getClickedBlock().getLocation()));

        // If player is not in this factions claim or its wilderness...
        if(!playerFac.equals(facAtBlock) && !facAtBlock.isWilderness()) return;

        NBTItem iceWand = new NBTItem(player.getItemInHand());
        // Blaze rods without the wand tag stop here and keep their normal interaction.
        if(!iceWand.getString("extinctCustomItem").equals("iceWand")) return;

        // Once the wand is confirmed, cancelling stops the right-click's normal interaction.
        event.setCancelled(true);

        NBTCompound extinctItemData = iceWand.getCompound("ExtinctItemData");
        int radius = extinctItemData.getInteger("iceWandRadius");
        int usesLeft = extinctItemData.getInteger("iceWandUses");

        // Melt all ice in the radius that lies in the player's own claim or the wilderness.
        for (int x = -radius; x <= radius; x++) {
            // With radius 2 this visits a 5 by 5 grid of columns centred on the clicked block,
            // with 5 heights in each, so 125 blocks in all.
            for (int z = -radius; z <= radius; z++) {
                Block target = event.getClickedBlock().getRelative(x, 0, z);
                Faction facAtLoc = board.getFactionAt(new FLocation(target.getLocation()));

                // The claim is checked once per column at the clicked block's height, so a column
                // that fails is skipped at every y.
                if(!playerFac.equals(facAtLoc) && !facAtLoc.isWilderness()) continue;

                for (int y = -radius; y <= radius; y++) {
                    target = event.getClickedBlock().getRelative(x, y, z);
                    // Passing false places the water without applying physics updates.
                    if (target.getType() == Material.ICE) target.setType(Material.WATER, false);
                }
            }
        }

        // UNLIMITED CHECK
        boolean unlimited = extinctItemData.getBoolean("iceWandUnlimited");
        if(!unlimited) {
            // A wand with 3 uses drops to 2 and stays in hand; one with 1 use reaches 0 and is
            // replaced by air.
            usesLeft--;
            extinctItemData.setInteger("iceWandUses", usesLeft);
            if(usesLeft < 1) {
                player.setItemInHand(new ItemStack(Material.AIR));
                player.playSound(player.getLocation(), Sound.ITEM_BREAK, 0.8f, 0.9f);
                return;
            }
        }

        ItemMeta meta = iceWand.getItem().getItemMeta();
        meta.setDisplayName(CC.translate(
                        "&bIce Wand &8(&7" + (unlimited ? "Unlimited" : NumberUtils.formatNum(usesLeft)) + " uses&8)"
                )
        );
        iceWand.getItem().setItemMeta(meta);

        // The rebuilt stack goes back into the hand so the new count and display name take effect.
        player.setItemInHand(iceWand.getItem());
    }
}
