/*
 * Runs at most one chat giveaway at a time, held in currentGiveAway, from start through entries to
 * the drawing of winners. startGiveAway checks the request, creates the GiveAway, schedules a
 * repeating GiveAwayTask and broadcasts the start; joinGiveAway records entrants by UUID, and
 * endGiveAway or cancelGiveAway stop that task and clear the field. endGiveAway draws online
 * entrants with selectWinner, broadcasts them and gives each the prize. The announce methods and
 * getAmountOfPlayersInGiveaway read currentGiveAway, so they may only run while a giveaway is set.
 */
package net.selvalor.crankedcore.managers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.struct.GiveAway;
import net.selvalor.crankedcore.tasks.GiveAwayTask;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.Clickable;
import net.selvalor.crankedutils.utils.JSONMessage;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiveAwayManager {

	
	/**
	 * Null when no giveaway runs; start, cancel and end check or reset it.
	 */
	public GiveAway currentGiveAway;
	
	public CrankedCore plugin;
	
	
	public GiveAwayManager(CrankedCore plugin) {
		this.plugin = plugin;
		currentGiveAway = null;
		
	}
	
	/**
	 * Raises the entry count shown to players without adding entrants, so fake joins can never
	 * win; a giveaway must be running, as currentGiveAway is read directly.
	 */
	public void addFakeJoins(int amount) {
		currentGiveAway.fakeJoins += amount;
	}
	
	public void startGiveAway(Player player, int winnersAmount, ItemStack prize, int timeInSeconds) {
		if(currentGiveAway != null) {
			player.sendMessage(CC.translate("&c&l(!)&c There is already a giveaway running!"));
			return;
		}
		
		if(winnersAmount <= 0) {
			player.sendMessage(CC.translate("&c&l(!)&c Winners must be over 0"));
			return;
		}
		
		if(timeInSeconds < 60) {
			player.sendMessage(CC.translate("&c&l(!)&c Time must be atleast 60 seconds"));
			return;
		}
		
		// The held item is what is checked and named in the message, while the prize argument is
		// what gets stored and given out.
		if(player.getItemInHand() == null || player.getItemInHand().getType() == Material.AIR) {
			player.sendMessage(CC.translate("&c&l(!)&c Please hold the item you would like to giveaway!"));
			return;
		}
		
		player.sendMessage(CC.translate("&a&l(!)&a You have started the giveaway with prize: " + getFormattedName(player.getItemInHand()) + " &awith &7" + winnersAmount + " &awinners and will last &7" + timeInSeconds + "s&a."));
		
		currentGiveAway = new GiveAway(winnersAmount, prize, timeInSeconds);
		
		// A 0 tick delay and 20 tick period run GiveAwayTask on the main thread at once and then
		// about every second; the task id is kept so it can be cancelled later.
		currentGiveAway.setGiveAwayTaskId(Bukkit.getScheduler().scheduleSyncRepeatingTask(CrankedCore.getInstance(), new GiveAwayTask(), 0L, 20L));

		announceStart(currentGiveAway);
	}
	
	
	public void cancelGiveAway(Player player) {
		if(currentGiveAway == null) {
			player.sendMessage(CC.translate("&c&l(!)&c There is currently no giveaway running!"));
			return;
		}
		
		Bukkit.getScheduler().cancelTask(currentGiveAway.giveAwayTaskId);
		currentGiveAway = null;
		player.sendMessage(CC.translate("&a&l(!)&a Giveaway has been cancelled!"));
	}
	
	public void joinGiveAway(Player player) {
		if(currentGiveAway == null) {
			player.sendMessage(CC.translate("&c&l(!)&c There is currently no giveaway running!"));
			return;
		}
		
		if(currentGiveAway.playersJoined.contains(player.getUniqueId())) {
			player.sendMessage(CC.translate("&c&l(!)&c You have already joined this giveaway!"));
			return;
		}
		
		// Entries are keyed by UUID, so a player who leaves and returns stays entered but cannot
		// join twice.
		currentGiveAway.playersJoined.add(player.getUniqueId());
		
		player.sendMessage(CC.translate("&a&l(!)&a You have successfully joined the giveaway"));
		
	}
	
	/**
	 * Does nothing when no giveaway is running. With no entrants, it only broadcasts, gives no
	 * prize and clears the giveaway.
	 */
	public void endGiveAway() {
		if(currentGiveAway == null) {
			return;
		}
		
		GiveAway giveAway = currentGiveAway;
		// The countdown task is stopped, as cancelGiveAway does.
		Bukkit.getScheduler().cancelTask(giveAway.giveAwayTaskId);
	
		if(giveAway.getPlayersJoined().isEmpty()) {
			Bukkit.broadcastMessage(CC.translate("&c&l(!)&c No one has entered the giveaway!"));
			currentGiveAway = null;
			return;
		}
		
		
		// Fewer winners than asked come back when too few entrants are online, and none when no
		// entrant is online.
		List<Player> winners = selectWinner(giveAway.getWinnersAmount());
		
		announceWinners(winners, giveAway);
		
		for(Player winner : winners) {
			// The entry count told to each winner includes fake joins.
			winner.getInventory().addItem(giveAway.getPrize());
			winner.sendMessage(CC.translate("&a&l(!)&a Congratulations, you have won the giveaway that had a total of &7" + getAmountOfPlayersInGiveaway() + " &aentries!"));
		}
		// Cleared only after the winners are announced and told the entry count, since those steps
		// read currentGiveAway.
		currentGiveAway = null;
	}
	
	
	public List<Player> selectWinner(int amountWinners) {
		Random rand = new Random();
		
		List<Player> winners = new ArrayList<>();
		
		// Never ask for more winners than there are online entrants
		long available = currentGiveAway.playersJoined.stream().map(Bukkit::getPlayer).filter(p -> p != null && p.isOnline()).count();
		// Example: 3 winners asked with 2 online entrants gives a target of 2.
		int target = (int) Math.min(amountWinners, available);
		
		// Draws random indices over all entrants and retries on offline or already chosen players;
		// because target never exceeds the online entrants, the loop can fill it.
		while(winners.size() < target) {
			int randomIndex = rand.nextInt(currentGiveAway.playersJoined.size());
			Player player = Bukkit.getPlayer(currentGiveAway.playersJoined.get(randomIndex));
			if(player != null && player.isOnline() && !winners.contains(player)) {
				winners.add(player);
			}
		}
		return winners;
	}
	
	   @SuppressWarnings("deprecation")
	private String getFormattedName(ItemStack hand) {
	        if (hand == null || hand.getType() == Material.AIR) {
	            return "their fists!";
	        }

	        if (hand.hasItemMeta() && hand.getItemMeta().hasDisplayName()) {
	            return hand.getItemMeta().getDisplayName();
	        }

	        // TNT is special-cased, as the capitalising below would give "Tnt".
	        if (hand.getType() == Material.TNT) {
	            return "TNT";
	        }

	        // Example: DIAMOND_SWORD becomes "diamond sword" and then "Diamond Sword".
	        return StringUtils.capitaliseAllWords(hand.getType().name().toLowerCase().replace("_", " "));
	    }
	
	
	/**
	 * Shows a countdown; seconds is the time left given by the caller, while prize and entries
	 * come from currentGiveAway rather than the giveAway argument.
	 */
	public void announce(int seconds, GiveAway giveAway) {
		JSONMessage message = new JSONMessage("", ChatColor.GRAY);
        message.addText(CC.translate("&c&l * &cPrize: &f"));
        message.addItem(currentGiveAway.getPrize(), CC.translate(ChatColor.WHITE + getFormattedName(currentGiveAway.getPrize())));
        Clickable clickable = new Clickable("");
        clickable.add(CC.translate("&7[Click here to join the giveaway]"), CC.translate("&7/giveaway join"), "/giveaway join");
        Bukkit.broadcastMessage("");
        Bukkit.broadcastMessage(CC.translate("&c&lCranked Giveaway Countdown"));
        Bukkit.broadcastMessage(CC.translate("&c&l * &cTime Left: &f" + seconds + "s"));
        Bukkit.broadcastMessage(CC.translate("&c&l * &cEntries: &f" + getAmountOfPlayersInGiveaway()));
        // The prize hover line and join link go to each online player in turn, after the plain
        // broadcast lines.
        for (Player player : Bukkit.getOnlinePlayers()) {
            message.sendToPlayer(player);
            clickable.sendToPlayer(player);
            player.sendMessage("");
        }
    }

	
	public void announceStart(GiveAway giveAway) {
		JSONMessage message = new JSONMessage("", ChatColor.GRAY);
        message.addText(CC.translate("&c&l * &cPrize: &f"));
        message.addItem(currentGiveAway.getPrize(), CC.translate(ChatColor.WHITE + getFormattedName(currentGiveAway.getPrize())));
        Clickable clickable = new Clickable("");
        clickable.add(CC.translate("&7[Click here to join the giveaway]"), CC.translate("&7/giveaway join"), "/giveaway join");
        Bukkit.broadcastMessage("");
        Bukkit.broadcastMessage(CC.translate("&c&lCranked Giveaway Started"));
        Bukkit.broadcastMessage(CC.translate("&c&l * &cTime: &f" + giveAway.getTimeInSeconds()+ "s"));
        Bukkit.broadcastMessage(CC.translate("&c&l * &cWinners: &f" + giveAway.getWinnersAmount()));
        for (Player player : Bukkit.getOnlinePlayers()) {
            message.sendToPlayer(player);
            clickable.sendToPlayer(player);
            player.sendMessage("");
        }
    }
	
	
	public void announceWinners(List<Player> winners, GiveAway giveAway) {
		JSONMessage message = new JSONMessage("", ChatColor.GRAY);
        message.addText(CC.translate("&c&l * &cPrize: &f"));
        message.addItem(currentGiveAway.getPrize(), CC.translate(ChatColor.WHITE + getFormattedName(currentGiveAway.getPrize())));
        StringBuilder winnersString = new StringBuilder();
        for(Player player : winners) {
        	winnersString.append(player.getName() + ", ");
        }
        // Two trims remove the trailing ", " left by the loop, so "A, B, " becomes "A, B".
        winnersString = new StringBuilder(removeLastCharOptional(winnersString.toString()));
        winnersString = new StringBuilder(removeLastCharOptional(winnersString.toString()));
        Bukkit.broadcastMessage("");
        Bukkit.broadcastMessage(CC.translate("&c&lCranked Giveaway Ended"));
        Bukkit.broadcastMessage(CC.translate("&c&l * &cWinners: &f" + winnersString));
        Bukkit.broadcastMessage(CC.translate("&c&l * &cEntries: &f" + getAmountOfPlayersInGiveaway()));
        // Unlike the start and countdown announcements, only the prize line goes out per player
        // here.
        for (Player player : Bukkit.getOnlinePlayers()) {
            message.sendToPlayer(player);
            player.sendMessage("");
        }
	}
	
	
	/**
	 * Drops the final character; an empty string comes back unchanged and null comes back as null.
	 */
	public static String removeLastCharOptional(String s) {
	       return Optional.ofNullable(s)
	         .filter(str -> str.length() != 0)
	         .map(str -> str.substring(0, str.length() - 1))
	         .orElse(s);
	   }
	
	/**
	 * Counts real entrants plus fake joins, e.g. 4 joined and 10 fake gives 14.
	 */
	public int getAmountOfPlayersInGiveaway() {
		return currentGiveAway.playersJoined.size() + currentGiveAway.fakeJoins;
	}
	
}
