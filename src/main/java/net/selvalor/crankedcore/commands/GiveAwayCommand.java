/*
 * Routes /giveaway and its aliases to the giveaway manager, which is fetched from the CrankedCore
 * instance on every call. The default handler prints a help list. Its start and cancel lines are
 * shown only to holders of cranked.giveaway, the same permission that guards those two
 * subcommands. Join needs no permission, and addfakejoins needs cranked.admin.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("giveaway")
@Alias({"ga", "giveaways"})
public class GiveAwayCommand extends CommandBase {

    @Default
    public boolean onDefault(CommandSender sender) {
        Player player = (Player) sender;
        player.sendMessage(CC.translate(""));
        player.sendMessage(CC.translate("&b&lCranked Giveaways"));
        player.sendMessage(CC.translate("&b&l* &f/giveaway join &b- &7Join an active giveaway"));
        if (sender.hasPermission("cranked.giveaway")) {
            player.sendMessage(CC.translate("&b&l* &f/giveaway start <winners> <timeInS> &b- &7Start a giveaway"));
            player.sendMessage(CC.translate("&b&l* &f/giveaway cancel &b- &7Cancel a giveaway"));
        }
        player.sendMessage(CC.translate(""));
        return true;
    }

    @SubCommand("join")
    public void onCmdJoin(CommandSender sender) {
        CrankedCore.getInstance().getGiveAwayManager().joinGiveAway((Player) sender);
    }


    @SubCommand("start")
    @Permission("cranked.giveaway")
    public void onGaStart(CommandSender sender, Integer winners, Integer timeInS) {
        // The prize is whatever item the sender holds when starting. The winner count and duration
        // go straight to the manager.
        CrankedCore.getInstance().getGiveAwayManager().startGiveAway((Player) sender, winners, ((Player) sender).getItemInHand(), timeInS);
    }

    @SubCommand("cancel")
    @Permission("cranked.giveaway")
    public void onGaCancel(CommandSender sender) {
        CrankedCore.getInstance().getGiveAwayManager().cancelGiveAway((Player) sender);
    }

    @SubCommand("addfakejoins")
    @Permission("cranked.admin")
    public void addFakeJoinsCommand(CommandSender commandSender, Integer amount) {
        CrankedCore.getInstance().getGiveAwayManager().addFakeJoins(amount);
    }




}
