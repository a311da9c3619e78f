/*
 * Admin-only editing of the lore on the item in hand. "add" appends one line built from the
 * arguments, and "delete" removes a line by its 1-based number, or the last line by default. Both
 * subcommands wrap the held item in an ItemBuilder, change it, colorize it and put the rebuilt
 * item back in the hand. They then call updateInventory so the change reaches the client.
 */
package net.selvalor.crankedcore.commands;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("lore")
public class LoreCommand extends CommandBase
{
    @Default
    @Permission("cranked.admin")
    public void defaultCommand(CommandSender commandSender)
    {
        commandSender.sendMessage(CC.Red + "/lore add (text)");
        commandSender.sendMessage(CC.Red + "/lore delete <line>");
    }

    @Permission("cranked.admin")
    @SubCommand("add")
    public void addLine(CommandSender commandSender, String[] text)
    {
        Player player = (Player) commandSender;
        if (player.getItemInHand() == null || player.getItemInHand().getType() == Material.AIR)
        {
            player.sendMessage(CC.Red + "Please hold an item");
            return;
        }
        ItemBuilder itemBuilder = new ItemBuilder(player.getItemInHand());
        // The argument array is copied into a mutable list so that its first element can be
        // removed.
        List<String> listOfStrings = Arrays.stream(text).collect(Collectors.toList());
        // The first element of text is dropped, and the remaining words are joined with single
        // spaces into a single lore line.
        listOfStrings.remove(0);
        itemBuilder.addLore(String.join(" ", listOfStrings));
        player.setItemInHand(itemBuilder.colorize().build());
        player.updateInventory();
        player.sendMessage(CC.translate("&aSuccessfully &nadded&a lore line to your item"));
    }

    @Permission("cranked.admin")
    @SubCommand("delete")
    public void deleteLore(CommandSender commandSender, @Optional Integer line)
    {
        Player player = (Player) commandSender;
        if (player.getItemInHand() == null || player.getItemInHand().getType() == Material.AIR) {
            player.sendMessage(CC.Red + "Please hold an item");
            return;
        }
        // This runs before the index is worked out, because the default index is read from
        // getLore().
        if (!player.getItemInHand().getItemMeta().hasLore()) {
            player.sendMessage(CC.Red + "This item has no lore");
            return;
        }
        // The number the user gives is 1-based and becomes a 0-based index; with no number, the
        // last line is chosen. For example, a three-line lore with no argument gives index 2, and
        // "/lore delete 1" gives index 0.
        line = line == null ? player.getItemInHand().getItemMeta().getLore().size()-1 : line-1;
        ItemBuilder itemBuilder = new ItemBuilder(player.getItemInHand());
        itemBuilder.removeLoreLine(line);
        player.setItemInHand(itemBuilder.colorize().build());
        player.updateInventory();
        player.sendMessage(CC.translate("&aSuccessfully &nremoved&a lore line from your item"));
    }

}
