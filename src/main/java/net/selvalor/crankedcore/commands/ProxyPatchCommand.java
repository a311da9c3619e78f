/*
 * Admin control over the plugin's ProxyPatchTask. "start" and "restart" replace the stored task
 * with a new one and schedule it; "end" calls the task's end method, and "stop" cancels it. A new
 * task runs as a repeating timer, first after 60 ticks and then every 20 ticks, and the sender is
 * told how many player names it holds.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.tasks.ProxyPatchTask;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.command.CommandSender;

@Command("proxypatch")
public class ProxyPatchCommand extends CommandBase
{
    private CrankedCore plugin;

    public ProxyPatchCommand(CrankedCore plugin)
    {
        this.plugin = plugin;
    }

    @SubCommand("end")
    @Alias({"finish", "reset"})
    @Permission("cranked.admin")
    public void endCommand(CommandSender commandSender)
    {
        // end is called on the current task, and the task is not replaced.
        plugin.getProxyPatchTask().end();
    }

    @SubCommand("start")
    @Permission("cranked.admin")
    public void startCommand(CommandSender commandSender)
    {
        // The running timer is cancelled first, so two tasks are not left running side by side.
        plugin.getProxyPatchTask().cancel();
        plugin.setProxyPatchTask(new ProxyPatchTask());
        plugin.getProxyPatchTask().runTaskTimer(plugin, 60, 20);
        // The count is read from the new task right after it is scheduled.
        commandSender.sendMessage(CC.translate("&aAttempting to fix proxy for: &f" + plugin.getProxyPatchTask().getPlayerNames().size() + " players"));
    }

    @SubCommand("restart")
    @Permission("cranked.admin")
    public void restartCommand(CommandSender commandSender)
    {
        // restart differs from start only in calling end, rather than cancel, on the old task
        // before replacing it.
        plugin.getProxyPatchTask().end();
        plugin.setProxyPatchTask(new ProxyPatchTask());
        plugin.getProxyPatchTask().runTaskTimer(plugin, 60, 20);
        commandSender.sendMessage(CC.translate("&aAttempting to fix proxy for: &f" + plugin.getProxyPatchTask().getPlayerNames().size() + " players"));
    }

    @SubCommand("stop")
    @Alias("cancel")
    @Permission("cranked.admin")
    public void stopCommand(CommandSender commandSender)
    {
        // stop only cancels the task and keeps it stored, so a later start or restart calls cancel
        // or end on it again.
        plugin.getProxyPatchTask().cancel();
    }

}
