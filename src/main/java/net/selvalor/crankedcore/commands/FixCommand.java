/*
 * Repairs items by resetting their durability (damage) value to zero. /fix and /fix hand both run
 * runFixCode on the held item, which refuses empty hands, items without durability and the Golden
 * Knife, each with an anvil sound and its own message. /fix all sits behind its own permission and
 * applies the same filters silently to every inventory and armor slot. isDamageable is the shared
 * test for whether a material has durability at all.
 */
package net.selvalor.crankedcore.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedutils.utils.Arrow;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemUtils;
import net.selvalor.staritems.StarItemsAPI;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Command("fix")
@Alias("repair")
public class FixCommand extends CommandBase {

    private final CrankedCore plugin;

    public FixCommand(CrankedCore plugin) {
        this.plugin = plugin;
    }

    @Default
    public void defaultCommand(Player player) {
        runFixCode(player);
    }

    @SubCommand("hand")
    public void handCommand(Player player) {
        runFixCode(player);
    }

    @SubCommand("all")
    @Permission("cranked.fix.all")
    public void allCommand(Player player) {
        if (player == null) {
            return;
        }
        List<ItemStack> items = new ArrayList<>();
        // The main inventory and the armor slots are gathered into one list, so the loop below
        // treats worn armor the same as carried items.
        items.addAll(Arrays.asList(player.getInventory().getContents()));
        items.addAll(Arrays.asList(player.getInventory().getArmorContents()));

        for (ItemStack item : items) {
            // Empty slots, items without durability and the Golden Knife are skipped silently. The
            // success message is sent even if nothing changed.
            if (ItemUtils.isAirOrNull(item)) {
                continue;
            }
            if (!isDamageable(item.getType()) || StarItemsAPI.isGoldenKnife(item)) {
                continue;
            }
            item.setDurability((short) 0);
        }

        player.playSound(player.getLocation(), Sound.LEVEL_UP, 2, 1);
        player.sendMessage(CC.translate("&c&lFix &8" + Arrow.arrow() + " &7All items in your inventory have been repaired"));
    }

    private void runFixCode(Player player) {
        if (player == null) {
            return;
        }

        // The checks below run in order and stop at the first one that fails.
        ItemStack itemStack = player.getItemInHand();

        if (ItemUtils.isAirOrNull(itemStack)) {
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 2, 1);
            player.sendMessage(CC.translate("&c&lFix &8" + Arrow.arrow() + " &7You must be holding an item to fix"));
            return;
        }

        if (!isDamageable(itemStack.getType())) {
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 2, 1);
            player.sendMessage(CC.translate("&c&lFix &8" + Arrow.arrow() + " &7You cannot fix an item that cannot take damage"));
            return;
        }

        if (StarItemsAPI.isGoldenKnife(itemStack)) {
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 2, 1);
            player.sendMessage(CC.translate("&c&lFix &8" + Arrow.arrow() + " &7You cannot repair the &6&lGolden Knife"));
            return;
        }

        // A durability value of 0 means no damage, so the item returns to full condition.
        itemStack.setDurability((short) 0);

        player.playSound(player.getLocation(), Sound.LEVEL_UP, 2, 1);
        player.sendMessage(CC.translate("&c&lFix &8" + Arrow.arrow() + " &7Your item has been successfully repaired"));
    }

    private boolean isDamageable(Material material) {
        // Materials with a maximum durability of 0, such as blocks, count as not damageable.
        // Tools, weapons and armor have a positive maximum.
        return material.getMaxDurability() > 0;
    }
}
