/*
 * Player entry point to NetherPvP. The default opens the NetherPvPGUI, and "leave" takes the
 * sender out of the queue and out of any arena match. Admin subcommands reset the queue, reset the
 * arena or cancel a match. All queue and match state lives in the NetherPvPQueueManager taken from
 * the plugin when the command is built.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.guis.NetherPvPGUI;
import net.selvalor.crankedcore.struct.netherpvp.NetherPvPQueueManager;
import net.selvalor.crankedutils.utils.Arrow;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("netherpvp")
public class NetherPvPCommand extends CommandBase
{
    private final CrankedCore plugin;
    private final NetherPvPQueueManager netherPvPQueueManager;

    public NetherPvPCommand(CrankedCore plugin)
    {
        this.plugin = plugin;
        // The manager is fetched once, so this command keeps the instance the plugin held at
        // construction.
        this.netherPvPQueueManager = plugin.getNetherPvPQueueManager();
    }

    @Default
    public void netherPvP(Player sender)
    {
        NetherPvPGUI netherPvPGUI = new NetherPvPGUI();
        netherPvPGUI.getGui().open(sender);
    }

    @SubCommand("leave")
    public void leaveNetherPvP(Player sender)
    {
        // The queue check and the arena check are separate, so one call can handle both cases.
        if (netherPvPQueueManager.isPlayerInPvPQueue(sender))
        {
            netherPvPQueueManager.removePlayerFromPvpQueue(sender);
            sender.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 You have &cremoved&7 your NetherPvP match"));
        }
        if (netherPvPQueueManager.isPlayerInArena(sender))
        {
            Player oposingPlayer = netherPvPQueueManager.getOposingPlayer(sender);
            // If no opponent is found, only a console line is printed and the match is left as it
            // is.
            if (oposingPlayer == null)
            {
                System.out.println("something went wrong in netherpvp");
                return;
            }
            // The opponent is passed as the first argument and the leaving player as the second.
            netherPvPQueueManager.endMatch(oposingPlayer, sender);
        }
    }

    @SubCommand("resetqueue") @Permission("cranked.admin")
    public void resetQueue(CommandSender sender)
    {
        netherPvPQueueManager.resetQueue();
    }

    @SubCommand("resetarena") @Permission("cranked.admin")
    public void resetArenaPlayers(CommandSender sender)
    {
        netherPvPQueueManager.resetArena();
    }

    @SubCommand("cancelMatch") @Permission("cranked.admin")
    public void cancelMatch(CommandSender sender)
    {
        netherPvPQueueManager.cancelMatch();
    }
}
