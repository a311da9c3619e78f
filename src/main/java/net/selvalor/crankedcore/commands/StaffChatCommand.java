/*
 * Toggles whether a player is in staff chat, or sends a single staff message when text follows the
 * command. The set of players in staff chat belongs to StaffChatManager. The command only adds or
 * removes the player from that set and hands message sending to the manager.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedcore.managers.StaffChatManager;

import org.bukkit.entity.Player;

@Command(value = "staffchat")
@Alias(value = "sc")
public class StaffChatCommand extends CommandBase {

    private final CrankedCore plugin;
    private final StaffChatManager staffChatManager;

    public StaffChatCommand(CrankedCore plugin){
        this.plugin = plugin;
        // The manager is fetched once, here, so the plugin must already hold it when this command
        // is constructed.
        this.staffChatManager = plugin.getStaffChatManager();
    }

    @Default
    @Permission(value = "crankedcore.staffchat")
    public void defaultCommand(Player player, @Optional String[] message){
        // The permission is checked here as well as in the annotation, and a failure sends the
        // language file's no-permission message.
        if(!player.hasPermission("crankedcore.staffchat")){
            Language.NO_PERMISSION.send(player);
            return;
        }

        StringBuilder text = new StringBuilder();
        // Each argument is followed by a space, so the text keeps a trailing space, and ["hi",
        // "all"] becomes "hi all ".
        for(String arg : message)
            text.append(arg).append(" ");

        // The text is empty only when there are no arguments, so a bare command toggles membership
        // and any words send a message instead.
        if(text.toString().isEmpty()) {
            if (staffChatManager.getInStaffChat().contains(player)) {
                staffChatManager.getInStaffChat().remove(player);
                Language.STAFF_CHAT_LEAVE.send(player);
            } else {
                staffChatManager.getInStaffChat().add(player);
                Language.STAFF_CHAT_JOIN.send(player);
            }
        } else staffChatManager.sendStaffMessage(player, text.toString());
    }
}
