// Stand-in for Bukkit 1.8.8's Player, written for the calls of this plugin, its libraries and the stand-ins
// (implemented by CraftPlayer).
package org.bukkit.entity;

import java.net.InetSocketAddress;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    String getDisplayName();

    void setDisplayName(String name);

    InetSocketAddress getAddress();

    void kickPlayer(String message);

    void chat(String msg);

    boolean performCommand(String command);

    void updateInventory();

    void playSound(Location location, Sound sound, float volume, float pitch);

    void sendTitle(String title, String subtitle);

    float getWalkSpeed();

    void setWalkSpeed(float value);

    float getFlySpeed();

    void setFlySpeed(float value);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    boolean isFlying();

    float getExp();

    void setExp(float exp);

    int getLevel();

    void setLevel(int level);

    int getTotalExperience();

    void setTotalExperience(int exp);

    void giveExp(int amount);

    void giveExpLevels(int amount);

    int getExpToLevel();

    int getFoodLevel();

    void setFoodLevel(int value);

    int getStatistic(Statistic statistic);

    void incrementStatistic(Statistic statistic);

    void incrementStatistic(Statistic statistic, int amount);

    void setStatistic(Statistic statistic, int newValue);

    void hidePlayer(Player player);

    void showPlayer(Player player);
}
