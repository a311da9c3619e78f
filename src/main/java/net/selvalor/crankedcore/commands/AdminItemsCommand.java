/*
 * Opens the admin items inventory for a player who runs /adminitems or one of its aliases, and
 * plays a chest-open sound.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.guis.AdminItemsGUI;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

@Command("adminitems")
@Alias({"adminitem", "aitems", "admini"})
public class AdminItemsCommand extends CommandBase {

    private final CrankedCore plugin;

    public AdminItemsCommand(CrankedCore plugin) {
        this.plugin = plugin;
    }

    @Default
    @Permission("cranked.admin")
    public void defaultCommand(Player player) {
        // A fresh GUI is built on each call for this player, so no GUI object is shared between
        // players or between runs.
        final AdminItemsGUI adminItemsGUI = new AdminItemsGUI(player);

        adminItemsGUI.getAdminItemGUI().open(player);
        player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
    }

}
