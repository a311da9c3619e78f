/*
 * Keeps an in-memory list of blocked command names, filled from and written back to the
 * BLOCKED_COMMANDS config file under the "blocked" key. Players block and unblock names through
 * blockCommand and unBlockCommand, which tell them the outcome, while isBlocked answers lookups
 * without regard to case. loadCommands appends to the list, so reloadConfig clears it and reloads
 * the file first; saveCommands must be called for changes to reach the file.
 */
package net.selvalor.crankedcore.managers;

import java.util.ArrayList;
import java.util.List;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.utils.ConfigManager;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CommandBlockerManager {

	/**
	 * Entries are kept in lower case, so blocking "Fly" stores "fly" and isBlocked("FLY") is then
	 * true.
	 */
	private List<String> blockedCommands;
	
	private CrankedCore plugin;
	
	public CommandBlockerManager(CrankedCore plugin) {
		this.plugin = plugin;
		this.blockedCommands = new ArrayList<>();
	}
	
	public void blockCommand(Player player, String command) {
		command = command.toLowerCase();
		
		if(isBlocked(command)) {
			player.sendMessage(CC.translate("&c&l(!)&c &7&n/" + command + "&c is already blocked!"));
			return;
		}
		
		blockedCommands.add(command);
		player.sendMessage(CC.translate("&a&l(!)&a You have blocked &7&n/" + command + "&a!"));
	}
	
	public void unBlockCommand(Player player, String command) {
		command = command.toLowerCase();
		
		if(!isBlocked(command)) {
			player.sendMessage(CC.translate("&c&l(!)&c &7&n/" + command + "&c is not a blocked command!"));
			return;
		}
		
		// remove(Object) takes out the first entry equal to the lower-cased name.
		blockedCommands.remove(command);
		player.sendMessage(CC.translate("&a&l(!)&a You have unblocked &7&n/" + command + "&a!"));
	}
	
	public boolean isBlocked(String command) {
		command = command.toLowerCase();
		return blockedCommands.contains(command);
	}
	
	public void reloadConfig(CrankedCore plugin) {
		blockedCommands.clear();
		
		CrankedCore.getInstance().getConfigManager().getAbstractConfig(ConfigManager.ConfigFile.BLOCKED_COMMANDS).reloadConfig();
		
		loadCommands(plugin);
	}
	
	public void loadCommands(CrankedCore plugin) {
		ConfigManager configmanager = plugin.getConfigManager();
		
		FileConfiguration config = configmanager.getConfig(ConfigManager.ConfigFile.BLOCKED_COMMANDS);
		
		// Appends the names in lower case, as isBlocked compares them, on top of whatever is
		// already in the list.
		config.getStringList("blocked").forEach(command -> blockedCommands.add(command.toLowerCase()));
	}

	public void saveCommands(CrankedCore plugin) {
		ConfigManager configmanager = plugin.getConfigManager();
		
		FileConfiguration config = configmanager.getConfig(ConfigManager.ConfigFile.BLOCKED_COMMANDS);
		
		config.set("blocked", new ArrayList<>());
		
		config.set("blocked", blockedCommands);
		
		// The list is set on the config object first; saving then writes that object to disk.
		CrankedCore.getInstance().getConfigManager().getAbstractConfig(ConfigManager.ConfigFile.BLOCKED_COMMANDS).saveConfig();
		
	}
	
	/**
	 * @return the blockedCommands
	 */
	public List<String> getBlockedCommands() {
		return blockedCommands;
	}

	/**
	 * @return the plugin
	 */
	public CrankedCore getPlugin() {
		return plugin;
	}
	
}
