/*
 * Sends staff chat lines to every online player holding the crankedcore.staffchat permission,
 * either with the sender's name in yellow or as a grey system line. It also holds a list of
 * players in staff chat for other code to read and change.
 */
package net.selvalor.crankedcore.managers;

import java.util.ArrayList;
import java.util.List;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class StaffChatManager {
	
	/**
	 * Never changed here; callers alter it through getInStaffChat.
	 */
	private final List<Player> inStaffChat;
	
	private final String FORMAT = CC.DarkPurple + "[Staff] ";
	
	public StaffChatManager() {
		this.inStaffChat = new ArrayList<>();
	}
	
	public void sendStaffMessage(Player sender, String msg) {
		Bukkit.getOnlinePlayers().forEach(player -> {
			if(player.hasPermission("crankedcore.staffchat")) {
				player.sendMessage(FORMAT + CC.Yellow + sender.getName() + ": " + CC.LightPurple + msg);
			}
		});
	}
	
	public void sendStaffMessage(String msg) {
		Bukkit.getOnlinePlayers().forEach(player -> {
			if(player.hasPermission("crankedcore.staffchat")) {
				player.sendMessage(FORMAT + CC.Gray + msg);
			}
		});
	}

	/**
	 * @return the inStaffChat
	 */
	public List<Player> getInStaffChat() {
		return inStaffChat;
	}

	/**
	 * @return the FORMAT
	 */
	public String getFORMAT() {
		return FORMAT;
	}
}
