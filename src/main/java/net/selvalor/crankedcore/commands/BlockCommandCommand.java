/*
 * Admin /blockedcommand (alias /blockcommand) front end for the CommandBlockerManager. By default
 * it prints usage; its subcommands add or remove a blocked command and list the blocked commands.
 * Add and remove hand the player and command to the manager, then save the command list through
 * the plugin straight away. Every handler casts the sender to Player, so they assume a player runs
 * them.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.managers.CommandBlockerManager;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("blockedcommand")
@Alias("blockcommand")
public class BlockCommandCommand extends CommandBase {

    private CrankedCore plugin;
    /**
     * Fetched once at construction, so the plugin must create its blocker manager before this
     * command.
     */
    private CommandBlockerManager commandBlockerManager;

    public BlockCommandCommand(CrankedCore plugin) {
        this.plugin = plugin;
        this.commandBlockerManager = plugin.getCommandBlockerManager();
    }

    @Default
    @Permission("cranked.admin")
    public void onDefault(CommandSender sender) {
        // The cast throws ClassCastException for a non-player sender such as the console.
        Player player = (Player) sender;
        player.sendMessage(CC.translate("&c&lBlockedCommand Commands"));
        player.sendMessage(CC.translate("&c/blockedcommand add <command without />"));
        player.sendMessage(CC.translate("&c/blockedcommand remove <command without />"));
        player.sendMessage(CC.translate("&c/blockedcommand list"));
    }

    @SubCommand("add")
    @Permission("cranked.admin")
    public void addCommand(CommandSender sender, String command) {
        Player player = (Player) sender;
        // The command text is expected without a leading slash, as the usage lines state.
        // saveCommands follows at once so the change is written out.
        commandBlockerManager.blockCommand(player, command);
        commandBlockerManager.saveCommands(plugin);
    }

    @SubCommand("remove")
    @Permission("cranked.admin")
    public void removeCommand(CommandSender sender, String command) {
        Player player = (Player) sender;
        commandBlockerManager.unBlockCommand(player, command);
        commandBlockerManager.saveCommands(plugin);
    }

    @SubCommand("list")
    @Permission("cranked.admin")
    public void listCommand(CommandSender sender) {
        Player player = (Player) sender;
        player.sendMessage(CC.translate("&c&lBlocked Commands List:"));
        // Each entry gets a slash added in front when printed, because entries are stored without
        // one.
        for (String cmd : commandBlockerManager.getBlockedCommands()) {
            player.sendMessage(CC.Red + "/" + cmd);
        }
        player.sendMessage(CC.translate("&c "));
    }

}
