/*
 * Admin command that sets the stack in hand to 64 and records who did it in the plugin config's
 * "logs" string list. The logs subcommand prints that list to standard output. Each entry reads
 * "&c <player> &f=>&r <display name without colours>", and the config is saved after every entry.
 */
package net.selvalor.crankedcore.commands;

import java.util.Collections;
import java.util.List;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemUtils;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Command("more")
public class MoreCommand extends CommandBase
{

    private final CrankedCore plugin;

    public MoreCommand(CrankedCore plugin)
    {
        this.plugin = plugin;
    }

    @Default
    @Permission("cranked.admin")
    public void defaultCommand(Player player)
    {
        ItemStack itemStack = player.getItemInHand();
        if (ItemUtils.isAirOrNull(itemStack)) return;
        // The amount is set to 64 whatever the stack held before.
        player.getItemInHand().setAmount(64);
        log(player, itemStack);
    }

    @SubCommand("logs")
    @Permission("*")
    public void logsCommand(CommandSender commandSender)
    {
        // Output goes to the server console through System.out, not to the sender.
        System.out.println("/more logs");
        for (String logs : this.plugin.getConfig().getStringList("logs"))
        {
            System.out.println(CC.translate(logs));
        }
    }

    private void log(Player player, ItemStack itemStack)
    {
        // Only items that have item meta are logged; a plain stack is still set to 64 but leaves
        // no entry.
        if (!itemStack.hasItemMeta()) return;
        // A missing or empty list is replaced by a one-entry list. Otherwise the existing list is
        // read, appended to and written back whole.
        if (!this.plugin.getConfig().contains("logs") || this.plugin.getConfig().getStringList("logs").isEmpty())
        {
            this.plugin.getConfig().set("logs", Collections.singletonList("&c " + player.getName() + " &f=>&r " + ChatColor.stripColor(itemStack.getItemMeta().getDisplayName())));
            this.plugin.saveConfig();
        }
        else
        {
            List<String> logs = this.plugin.getConfig().getStringList("logs");
            logs.add("&c " + player.getName() + " &f=>&r " + ChatColor.stripColor(itemStack.getItemMeta().getDisplayName()));
            this.plugin.getConfig().set("logs", logs);
            this.plugin.saveConfig();
        }
    }
}
