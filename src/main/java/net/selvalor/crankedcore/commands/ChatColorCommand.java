/*
 * /chatcolor opens the chat color GUI for a player who has the astrocore.chatcolor permission. The
 * GUI is built from the player's CrankedUser record, which is looked up by UUID.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.data.CrankedUser;
import net.selvalor.crankedcore.data.CrankedUserManager;
import net.selvalor.crankedcore.guis.ChatColorGUI;
import net.selvalor.crankedcore.language.Language;

import org.bukkit.entity.Player;

@Command(value = "chatcolor")
public class ChatColorCommand extends CommandBase {

    private final CrankedUserManager crankedUserManager;
    private final CrankedCore plugin;

    public ChatColorCommand(CrankedCore plugin) {
        this.plugin = plugin;
        this.crankedUserManager = plugin.getCrankedUserManager();
    }


    @Default
    public void defaultCommand(Player player) {
        // The permission is checked in code, and a failure is answered with the plugin's
        // NO_PERMISSION message.
        if (!player.hasPermission("astrocore.chatcolor")) {
            Language.NO_PERMISSION.send(player);
            return;
        }

        // The GUI is given the user record rather than the Player, while opening it still goes
        // through the Player.
        final CrankedUser crankedUser = crankedUserManager.getCrankedUser(player.getUniqueId());

        final ChatColorGUI chatColorGUI = new ChatColorGUI(crankedUser);
        chatColorGUI.getChatColorGUI().open(player);
    }

}
