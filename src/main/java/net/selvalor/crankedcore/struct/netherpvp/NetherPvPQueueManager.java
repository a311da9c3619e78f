/*
 * Runs one two-player NetherPvP arena fed by a waiting queue. acceptMatch checks both players,
 * fills the arena pair, teleports them to the two configured corners and starts a repeating
 * NetherPvPEndTask. endMatch or cancelMatch then empties the pair, teleports players out to the
 * configured winner location and cancels that task. The queue list, the arena pair and the task
 * field are shared by every method, and the settings file's "nether-pvp" section is re-read on
 * each start or finish.
 */
package net.selvalor.crankedcore.struct.netherpvp;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.tasks.NetherPvPEndTask;
import net.selvalor.crankedcore.utils.ConfigManager;
import net.selvalor.crankedutils.utils.Arrow;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.EssentialsUtils;
import net.selvalor.crankedutils.utils.FactionUtils;
import net.selvalor.crankedutils.utils.LuckpermUtils;
import net.selvalor.crankedutils.utils.Pair;
import net.selvalor.crankedutils.utils.PotionEffectUtils;
import net.selvalor.crankedutils.utils.SoundUtils;
import net.selvalor.crankedutils.utils.WorldGuardUtils;
import net.selvalor.crankedutils.utils.serializer.location.LocationSerializerDeserializer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.Nullable;

public class NetherPvPQueueManager {
    /**
     * Stays null until the first accepted match and is replaced by a new task on each later one.
     * Only resetArena checks it for null before cancelling.
     */
    private NetherPvPEndTask netherPvPEndTask;
    /**
     * add does not check for duplicates, so one player can appear twice, and remove drops only the
     * first match.
     */
    private final List<Player> pvpQueue;
    private final CrankedCore plugin;
    private final ConfigManager configManager;
    /**
     * Left holds the match creator and right the accepter while a match runs, and both are cleared
     * afterwards.
     */
    private final Pair<Player, Player> playersInPvpArena;

    public NetherPvPQueueManager(CrankedCore plugin) {
        this.plugin = plugin;
        this.configManager = this.plugin.getConfigManager();
        this.playersInPvpArena = new Pair<>(null, null);
        this.pvpQueue = new ArrayList<>();
        this.netherPvPEndTask = null;
    }

    public void addPlayerToPvpQueue(Player player) {
        this.pvpQueue.add(player);
    }

    public void removePlayerFromPvpQueue(Player player) {
        this.pvpQueue.remove(player);
    }

    /**
     * Callers get a snapshot, so later queue changes do not show in it. Guava's copyOf throws
     * NullPointerException if the queue holds a null.
     */
    public List<Player> getPlayersFromPvpQueue() {
        return ImmutableList.copyOf(this.pvpQueue);
    }

    public boolean isPlayerInPvPQueue(Player player) {
        return this.pvpQueue.contains(player);
    }

    public boolean isPlayerInArena(Player player) {
        return this.playersInPvpArena.contains(player);
    }

    /**
     * Compares by reference. If the given player is in neither slot, the result is null, as when
     * no match is running.
     */
    public @Nullable Player getOposingPlayer(Player player) {
        if(this.playersInPvpArena.getLeft() == player) {
            return this.playersInPvpArena.getRight();
        } else if(this.playersInPvpArena.getRight() == player) {
            return this.playersInPvpArena.getLeft();
        }

        return null;
    }

    public void resetQueue() {
        this.pvpQueue.clear();
    }

    /**
     * Only clears state and stops the timer, with no teleports or messages, unlike endMatch and
     * cancelMatch.
     */
    public void resetArena() {
        this.playersInPvpArena.clear();
        if(this.netherPvPEndTask != null) this.netherPvPEndTask.cancel();
    }

    public boolean isArenaEmpty() {
        return this.playersInPvpArena.isEmpty();
    }

    public void endMatch(Player winner, Player loser) {
        // The arena is cleared before the teleports and messages, so isArenaEmpty already returns
        // true while they run.
        this.playersInPvpArena.clear();

        FileConfiguration config = this.configManager.getConfig(ConfigManager.ConfigFile.SETTINGS);
        ConfigurationSection configurationSection = config.getConfigurationSection("nether-pvp");

        Location winnerTpLocation = LocationSerializerDeserializer.deserialize(configurationSection.getString("winner-tp-location"));

        // Only the winner is moved to the winner location. The loser gets a message but stays
        // where they are.
        if(winner.isOnline()) {
            winner.teleport(winnerTpLocation);
            winner.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 You have won a NetherPvP match against: &c" + loser.getName()));
        }

        if(loser.isOnline()) {
            loser.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 You have lost a NetherPvP match against: &c" + winner.getName()));
        }

        // Sent whether or not either player is still online.
        Bukkit.broadcastMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + LuckpermUtils.getDisplayName(winner) + "&7 has defeated " + LuckpermUtils.getDisplayName(loser) + " &7in a NetherPvP Match, L in the chat!"));

        this.netherPvPEndTask.cancel();
    }

    public void cancelMatch() {
        // Both players are read before clear, which drops them from the pair.
        Player firstPlayer = this.playersInPvpArena.getLeft();
        Player secondPlayer = this.playersInPvpArena.getRight();

        this.playersInPvpArena.clear();

        FileConfiguration config = this.configManager.getConfig(ConfigManager.ConfigFile.SETTINGS);
        ConfigurationSection configurationSection = config.getConfigurationSection("nether-pvp");

        Location winnerTpLocation = LocationSerializerDeserializer.deserialize(configurationSection.getString("winner-tp-location"));

        // Unlike endMatch, both players are sent to the winner location.
        if(firstPlayer.isOnline()) {
            firstPlayer.teleport(winnerTpLocation);
            firstPlayer.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 This NetherPvP match has been canceled"));
        }

        if(secondPlayer.isOnline()) {
            secondPlayer.teleport(winnerTpLocation);
            secondPlayer.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 This NetherPvP match has been canceled"));
        }

        this.netherPvPEndTask.cancel();
    }

    /**
     * The checks run in order, and the first one that fails sends its messages and returns false
     * before any state changes. For example, if both players stand in PvP-enabled regions, only
     * the accepter's message pair is sent. Returns true once the match has started.
     */
    public boolean acceptMatch(Player matchCreator, Player matchAccepter) {
        if(WorldGuardUtils.canPvPInRegion(matchAccepter)) {
            matchAccepter.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 You cannot accept a match while in a pvp enabled region"));
            matchCreator.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 This match cannot start because " + matchAccepter.getName() + " is in a pvp enabled region"));

            SoundUtils.playErrorSound(matchAccepter);
            SoundUtils.playErrorSound(matchCreator);

            return false;
        }

        if(WorldGuardUtils.canPvPInRegion(matchCreator)) {
            matchCreator.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 You cannot accept a match while in a pvp enabled region"));
            matchAccepter.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 This match cannot start because " + matchCreator.getName() + " is in a pvp enabled region"));

            SoundUtils.playErrorSound(matchAccepter);
            SoundUtils.playErrorSound(matchCreator);

            return false;
        }

        // On this refusal only the accepter is told.
        if(FactionUtils.isFactionMember(FactionUtils.getFPlayer(matchAccepter).getFaction(), FactionUtils.getFPlayer(matchCreator))) {
            matchAccepter.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 You cannot accept a match from someone in your faction"));

            SoundUtils.playErrorSound(matchAccepter);

            return false;
        }

        // Only one match can run at a time. A second accept is refused while the pair is still
        // filled.
        if(!this.isArenaEmpty()) {
            matchAccepter.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 You cannot accept a match while the arena is full"));

            SoundUtils.playErrorSound(matchAccepter);

            return false;
        }

        // Creator on the left and accepter on the right, matching the corners they are sent to
        // below.
        this.playersInPvpArena.setRight(matchAccepter);
        this.playersInPvpArena.setLeft(matchCreator);

        FileConfiguration config = this.configManager.getConfig(ConfigManager.ConfigFile.SETTINGS);
        ConfigurationSection configurationSection = config.getConfigurationSection("nether-pvp");

        // corner1 is for the creator and corner2 for the accepter.
        Location corner1 = LocationSerializerDeserializer.deserialize(configurationSection.getString("corner1"));
        Location corner2 = LocationSerializerDeserializer.deserialize(configurationSection.getString("corner2"));

        EssentialsUtils.clearTeleportRequests(matchAccepter);
        EssentialsUtils.clearTeleportRequests(matchCreator);

        matchCreator.teleport(corner1);
        matchAccepter.teleport(corner2);

        SoundUtils.playSuccessSound(matchAccepter);
        SoundUtils.playSuccessSound(matchCreator);

        // A delay of 0 and a period of 20 ticks runs the task at once and then about once per
        // second.
        this.netherPvPEndTask = new NetherPvPEndTask();

        this.netherPvPEndTask.runTaskTimer(this.plugin, 0, 20);

        matchCreator.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 This NetherPvP match has now started, it will automatically end in 5 mins"));
        matchAccepter.sendMessage(CC.translate("&c&lNetherPvP &8" + Arrow.arrow() + "&7 This NetherPvP match has now started, it will automatically end in 5 mins"));

        PotionEffectUtils.bless(matchAccepter);
        PotionEffectUtils.bless(matchCreator);

        // Only the accepter is taken out of the queue. A creator who was queued stays queued.
        if(this.isPlayerInPvPQueue(matchAccepter)) {
            this.pvpQueue.remove(matchAccepter);
        }

        return true;
    }
}
