// Stand-in for CrankedUtils' EconomyUtils: the server's Vault economy.
package net.selvalor.crankedutils.utils;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class EconomyUtils {
    private static Economy economy() { return Bukkit.getServicesManager().getRegistration(Economy.class).getProvider(); }

    public static double getBalance(Player player) { return economy().getBalance(player); }

    public static boolean hasBalance(Player player, double amount) { return economy().has(player, amount); }

    public static void withdrawBalance(Player player, double amount) { economy().withdrawPlayer(player, amount); }

    public static void depositBalance(Player player, double amount) { economy().depositPlayer(player, amount); }
}
