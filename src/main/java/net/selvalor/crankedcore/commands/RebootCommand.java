/*
 * Lets admins schedule, reschedule or cancel a server reboot. The running Reboot task is held on
 * the plugin, and a null there means no reboot is scheduled. start creates and schedules a new
 * task only when none exists and otherwise just changes the countdown. cancel stops the task and
 * clears the reference, so a later start builds a fresh one.
 */
package net.selvalor.crankedcore.commands;

import lombok.AllArgsConstructor;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedcore.struct.reboot.Reboot;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.command.CommandSender;

@Command("reboot")
@Alias({"creboot","shutdown"})
@AllArgsConstructor
public class RebootCommand extends CommandBase {
    private final CrankedCore plugin;


    @Default
    @Permission("cranked.admin")
    public void onCommand(CommandSender sender) {
        sender.sendMessage(CC.translate("&cUsage: /reboot <start/cancel>"));
    }

    @SubCommand("cancel")
    @Permission("cranked.admin")
    @WrongUsage("&cUsage: /reboot cancel")
    public void cancel(CommandSender sender) {
        if(plugin.getReboot() == null) {
            Language.REBOOT_NOT_SCHEDULED.send(sender);
            return;
        }

        // The task is cancelled before the reference is cleared, because clearing it first would
        // lose the only handle and leave the timer running.
        plugin.getReboot().cancel();
        // Resetting to null is what lets the null checks in cancel and start treat the reboot as
        // unscheduled again.
        plugin.setReboot(null);
        Language.REBOOT_CANCEL.send(sender);
    }

    @SubCommand("start")
    @Permission("cranked.admin")
    @WrongUsage("&cUsage: /reboot start <seconds>")
    public void start(CommandSender sender, Integer seconds) {
        if(plugin.getReboot() == null) {
            plugin.setReboot(new Reboot(seconds));
            // A 20-tick delay and a 20-tick period run the task about once per second at the
            // normal rate of 20 ticks per second.
            plugin.getReboot().runTaskTimer(plugin,20L,20L);
        } else plugin.getReboot().setSecondsUntilShutdown(seconds);
        Language.REBOOT_SCHEDULED.send(sender, str -> str.replace("%time%", String.valueOf(seconds)));
    }
}
