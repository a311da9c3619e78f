/*
 * Gives an ice wand, built by IceWandItem from the radius and uses arguments, to a named player or
 * else to the sender.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.items.IceWandItem;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("icewand")
public class IceWandCommand extends CommandBase {

    @Default
    @WrongUsage("&cUsage: /icewand <radius> <uses> [player]")
    @Permission("cranked.admin")
    public void onCommand(CommandSender sender, Integer radius, Integer uses, @Completion("#players") @Optional Player player) {
        // A named target takes priority, and in that case the sender gets nothing.
        if (player != null) {
            player.getInventory().addItem(IceWandItem.createItem(radius,uses));
            return;
        }
        // Without a target, only a player sender receives the wand; from the console nothing
        // happens.
        if (sender instanceof Player) {
            ((Player)sender).getInventory().addItem(IceWandItem.createItem(radius, uses));
        }
    }
}
