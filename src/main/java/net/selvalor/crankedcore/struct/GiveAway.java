/*
 * Holds the mutable state of one giveaway: the prize item, how many winners to draw, the countdown
 * length in seconds, the UUIDs of joined players, a separate count of fake joins and the id of a
 * scheduled task. Fields are public and also have getters and setters, so callers may use either.
 */
package net.selvalor.crankedcore.struct;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.inventory.ItemStack;

public class GiveAway {

    public int winnersAmount;
    public ItemStack prize;
    public int giveAwayTaskId;
    public int timeInSeconds;
    public List<UUID> playersJoined;
    public int fakeJoins;

    public GiveAway(int winnersAmount, ItemStack prize, int timeInSeconds) {
        this.winnersAmount = winnersAmount;
        this.prize = prize;

        this.timeInSeconds = timeInSeconds;
        this.playersJoined = new ArrayList<>();

        // -1 means no task id has been stored yet; setGiveAwayTaskId records the real one.
        this.giveAwayTaskId = -1;
        // Fake joins are counted apart from playersJoined and never add UUIDs to it.
        this.fakeJoins = 0;

    }

    public void setWinnersAmount(int winnersAmount) {
        this.winnersAmount = winnersAmount;
    }

    public void setPrize(ItemStack prize) {
        this.prize = prize;
    }

    public void setGiveAwayTaskId(int giveAwayTaskId) {
        this.giveAwayTaskId = giveAwayTaskId;
    }

    public void setTimeInSeconds(int timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }

    public void setPlayersJoined(List<UUID> playersJoined) {
        this.playersJoined = playersJoined;
    }

    public void setFakeJoins(int fakeJoins) {
        this.fakeJoins = fakeJoins;
    }

    public int getWinnersAmount() {
        return winnersAmount;
    }

    public ItemStack getPrize() {
        return prize;
    }

    public int getGiveAwayTaskId() {
        return giveAwayTaskId;
    }

    public int getTimeInSeconds() {
        return timeInSeconds;
    }

    /**
     * Returns the list held in the field, so callers that add UUIDs change this giveaway's joiners
     * directly.
     */
    public List<UUID> getPlayersJoined() {
        return playersJoined;
    }

    public int getFakeJoins() {
        return fakeJoins;
    }
}
