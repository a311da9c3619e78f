/*
 * /crystal gives a crystal item from CrystalItem.createCrystal for the chosen enchant and level.
 * It goes to the named player, or without one to the sender if the sender is a player. A level
 * above the enchant's maximum still produces the crystal, and the sender only gets a warning.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.struct.crystals.CrystalItem;
import net.selvalor.crankedcore.struct.crystals.EnchantEnum;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("crystal")
public class CrystalCommand extends CommandBase {

    @Default
    @WrongUsage("&cUsage: /crystal <enchant> <level> [player]")
    @Permission("cranked.admin")
    public void onCommand(CommandSender sender, @Completion("#enum") EnchantEnum enchant, @Completion("#range:1-9") Integer level, @Optional @Completion("#players") Player player) {
        // e.g. an enchant with max level 5 and a level of 7 sends the warning, and the crystal is
        // then created at level 7 anyway.
        if (level > enchant.getMaxLevel()) {
            sender.sendMessage(CC.translate("&c&lWARNING &cyou redeemed a crystal above the max level"));
        }
        if (player != null) {
            player.getInventory().addItem(CrystalItem.createCrystal(enchant, level));
        } else {
            // A console sender without a target gets no item and no message.
            if (sender instanceof Player) {
                ((Player) sender).getInventory().addItem(CrystalItem.createCrystal(enchant, level));
            }
        }
    }

}
