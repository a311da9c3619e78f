/*
 * /cbc (alias /abc) broadcasts the given words, joined by single spaces, as a colored alert line
 * with an empty line before and after it.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

@Command("cbc")
@Alias(value = "abc")
public class BroadcastCommand extends CommandBase {

    @Default
    @Permission("cranked.admin")
    public void broadcastCommand(CommandSender commandSender, String[] messages) {
        Bukkit.broadcastMessage("");
        // e.g. arguments "server restart soon" give one alert line ending in "server restart
        // soon", after the & color codes are translated.
        Bukkit.broadcastMessage(CC.translate("&c&lAlert &8➥ &c" + String.join(" ", messages)));
        Bukkit.broadcastMessage("");
    }

}
