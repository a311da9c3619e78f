/*
 * Sends a fixed block of color-coded chat lines with a community server invite to whoever runs
 * /discord or one of its aliases. The block is framed by blank lines, and any sender type can use
 * it.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.command.CommandSender;

@Command("discord")
@Alias({"discordlink", "disc"})
public class DiscordCommand extends CommandBase {

    @Default
    public void discordCommand(CommandSender sender) {
        sender.sendMessage("");
        sender.sendMessage(CC.translate("&c&lCranked&f&lPvP &c&lDiscord"));
        sender.sendMessage(CC.translate("&f&ndiscord.gg/example"));
        sender.sendMessage(CC.translate("&7Click to join the SelvaLor Discord!"));
        sender.sendMessage("");
    }

}
