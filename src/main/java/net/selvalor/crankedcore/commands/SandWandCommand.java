/*
 * Gives a sand wand with the requested number of uses, either to the named player or, when no
 * player is named, to the sender.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.items.SandWandItem;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("sandwand")
public class SandWandCommand extends CommandBase {

    @Default
    @WrongUsage("&cUsage: /sandwand <uses> [player]")
    @Permission(value = "cranked.admin")
    public void onCommand(CommandSender sender, Integer uses, @Completion("#players") @Optional Player player) {
        // A named target takes priority, and the sender receives nothing in that case.
        if(player != null) {
            player.getInventory().addItem(SandWandItem.createSandWand(uses));
            return;
        }

        // With no target and a sender that is not a player, such as the console, nothing is given
        // and no message is sent.
        if(sender instanceof Player)
            ((Player) sender).getInventory().addItem(SandWandItem.createSandWand(uses));
    }
}
