/*
 * Sends the player a header line with the online player count, framed by two blank lines. No
 * player names are listed.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@Command("list")
@Alias(value = {"elist", "playerlist", "plist"})
public class ListCommand extends CommandBase
{
    @Default
    public void onDefault(Player p)
    {
        p.sendMessage("");
        p.sendMessage(CC.translate("&c&lCranked&f&lPvP List &7[" + Bukkit.getOnlinePlayers().size() + "&7 Online]"));
        p.sendMessage("");
    }
}
