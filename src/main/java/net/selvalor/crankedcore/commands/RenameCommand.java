/*
 * Renames the item in the player's hand to the space-joined arguments with color codes applied,
 * then resends the inventory and confirms to the player.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;

@Command("rename")
public class RenameCommand extends CommandBase {
    @Default
    @Permission(value = "cranked.admin")
    public void defaultCommand(Player player, String[] text) {
        // An empty hand or air ends the command silently, with no message.
        if (player.getItemInHand() == null || player.getItemInHand().getType() == Material.AIR) return;
        ItemBuilder itemBuilder = new ItemBuilder(player.getItemInHand());
        itemBuilder.setName(String.join(" ", text));
        player.setItemInHand(itemBuilder.colorize().build());
        // Resending the inventory makes the client show the new name right away.
        player.updateInventory();
        player.sendMessage(CC.translate("&aSuccessfully renamed your item"));
    }
}
