/*
 * Sends the invoking player, who needs cranked.admin, one chat line with the online count and
 * every online name joined by commas.
 */
package net.selvalor.crankedcore.commands;

import java.util.stream.Collectors;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@Command("seeall")
public class SeeAllCommand extends CommandBase
{
    // Lists the names of the online players, which /list leaves out.
    @Default
    @Permission("cranked.admin")
    public void onDefault(Player p)
    {
        // The online players are read twice, so the count and the names come from separate reads.
        p.sendMessage(CC.translate("&c&lOnline &7[" + Bukkit.getOnlinePlayers().size() + "&7]: &f"
                + Bukkit.getOnlinePlayers().stream().map(Player::getName).collect(Collectors.joining(", "))));
    }
}
