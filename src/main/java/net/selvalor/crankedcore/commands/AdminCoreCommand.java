/*
 * Handles the admin reload subcommand. It tells the sender a reload has started, then reloads the
 * language messages, the auto-broadcast task and the command blocker config through the plugin
 * singleton. Finally it reports how many milliseconds those three reloads took. The method's
 * parameter type limits it to player senders.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.language.Language;

import org.bukkit.entity.Player;

@Command("cc")
public class AdminCoreCommand extends CommandBase {

    @SubCommand("reload")
    @WrongUsage("&cUsage: /cc reload")
    @Permission("cranked.admin")
    public void reloadCommand(final Player sender) {
        Language.ADMIN_RELOADING.send(sender);

        // The timer starts after the first message is sent, so %took% covers only the three
        // reloads; e.g. a start of 1000 and an end of 1042 reports 42.
        long millisThen = System.currentTimeMillis();

        CrankedCore.getInstance().getLanguageHandler().load();
        CrankedCore.getInstance().getAutoBroadcastTask().reload();

        CrankedCore.getInstance().getCommandBlockerManager().reloadConfig(CrankedCore.getInstance());

        long millisNow = System.currentTimeMillis();
        long diff = millisNow - millisThen;

        Language.ADMIN_RELOADED.send(sender, str -> str.replace("%took%", String.valueOf(diff)));
    }

}
