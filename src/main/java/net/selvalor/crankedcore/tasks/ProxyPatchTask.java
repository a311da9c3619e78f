/*
 * Cycles through a shuffled list of names and, on each run, sends a console "spoof add" command
 * for one name that isn't online. end stops the task and sends "spoof remove" for each listed name
 * that is online. Commands go out as ServerCommandEvent instances from the console sender, which
 * reach any listeners of that event.
 */
package net.selvalor.crankedcore.tasks;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Name: ProxyPatchTask
 * Purpose:
 * Adds spoofed players one by one through the console "spoof" command
 */

public class ProxyPatchTask extends BukkitRunnable {

    /**
     * Position of the next name to use, wrapping to 0 at the end of the list.
     */
    private int count = 0;

    /**
     * Arrays.asList gives a fixed-size list, so shuffling it in place works but adding or removing
     * names would throw. Some names appear more than once, so they come up more often in a cycle.
     */
    private List<String> playerNames = Arrays.asList("Player01", "Player02", "Player03", "Player04", "Player05",
            "Player06", "Player07", "Player08", "Player09", "Player10", "Player11", "Player12", "Player13",
            "Player14", "Player15", "Player16", "Player17", "Player18", "Player19", "Player20",
            "Player21", "Player22", "Player23", "Player24", "Player25", "Player26", "Player27",
            "Player28", "Player29", "Player30", "Player31", "Player32", "Player33", "Player34",
            "Player35", "Player36", "Player37", "Player38", "Player39", "Player40", "Player41",
            "Player42", "Player43", "Player44", "Player45", "Player46", "player43", "Player47", "Player48",
            "Player49", "Player50", "Player51", "Player52", "Player53", "Player54",
            "Player55", "Player56", "Player57", "Player58", "Player59", "Player60",
            "Player61", "Player62", "Player63", "Player64", "Player65", "Player66",
            "Player66_", "Player67", "Player21", "Player22", "Player23", "Player24", "Player25", "Player26",
            "Player17", "Player68", "Player69", "Player70", "Player71", "Player72", "Player73",
            "Player74", "Player75", "Player76", "Player77", "Player78", "Player79", "Player08", "Player80",
            "Player81", "Player82", "Player83", "Player08", "Player07", "Player84", "Player06", "Player85",
            "Player09", "Player86", "Player87", "Player88", "");

    public ProxyPatchTask() {
        // Shuffled once per instance, and that order repeats for every cycle.
        Collections.shuffle(playerNames);
    }

    @Override
    public void run() {
        if(count >= playerNames.size()) count = 0;

        String playerName = playerNames.get(count);
        // Advanced before the online check, so a name that is already online is skipped and its
        // turn is used up.
        count++;

        if(Bukkit.getPlayer(playerName) != null) return;

        final ServerCommandEvent event = new ServerCommandEvent(Bukkit.getConsoleSender(), "spoof add " + playerName);
        event.callEvent();
    }

    // cancels task and removes the fake players!
    public void end() {
        // The task is cancelled first so that no run adds a name again while removals are sent.
        cancel();
        for(String playerName : playerNames) {
            // Only names that resolve to an online player get a remove command, so duplicate or
            // offline entries are passed over.
            if(Bukkit.getPlayer(playerName) == null) continue;

            final ServerCommandEvent event = new ServerCommandEvent(Bukkit.getConsoleSender(), "spoof remove " + playerName);
            event.callEvent();
        }
    }

    /**
     * Returns the shuffled list itself, in the order the task uses.
     */
    public List<String> getPlayerNames() {
        return playerNames;
    }
}
