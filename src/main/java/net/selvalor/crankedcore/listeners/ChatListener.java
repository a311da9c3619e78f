/*
 * Sends each chat message down one of three paths: staff chat members' messages are diverted,
 * messages under an active "chat" cooldown are refused with the time left, and the rest start a
 * new 3-second cooldown and get the sender's color prefixed.
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.cooldowns.ChatCooldown;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CooldownUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Sends staff chat members' messages to staff only, and shows everyone else's public messages in
 * their chosen chat color, at most one every 3 seconds.
 */
public class ChatListener implements Listener {

    private final CrankedCore plugin;

    public ChatListener(CrankedCore plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        final Player player = e.getPlayer();
        // This check comes first, so staff chat messages neither meet nor start the public
        // cooldown.
        if (plugin.getStaffChatManager().getInStaffChat().contains(player)) {
            e.setCancelled(true);
            plugin.getStaffChatManager().sendStaffMessage(player, e.getMessage());
            return;
        }
        if (CooldownUtils.isCooldownActive(player, "chat")) {
            e.setCancelled(true);
            player.sendMessage(CC.translate("&cYou can chat again in &f" + CooldownUtils.getFormattedCooldown(player, "chat") + "&c."));
            return;
        }
        // Registered only for messages that go through, so a refused message does not restart the
        // timer.
        CooldownUtils.registerCooldown(player, new ChatCooldown("chat", 3));
        e.setMessage(plugin.getCrankedUserManager().getCrankedUser(player.getUniqueId()).getChatColor() + e.getMessage());
    }
}
