// Stand-in for Vault's Essentials economy hook (net.milkbowl.vault): balances kept in memory, by player name.
package net.milkbowl.vault.economy.plugins;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;
import org.bukkit.OfflinePlayer;

public class Economy_Essentials implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    public String format(double amount) {
        // The symbol is fixed here as "$" with two US-style decimals, whereas Vault's Essentials
        // hook formats through Essentials and its configured currency.
        return (amount < 0 ? "-$" : "$") + new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Math.abs(amount));
    }

    public double getBalance(OfflinePlayer player) {
        Double b = balances.get(player.getName().toLowerCase());
        return b == null ? 0 : b;
    }

    public boolean has(OfflinePlayer player, double amount) {
        return getBalance(player) >= amount;
    }

    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        // A negative amount fails with "Insufficient funds" in this stub, whereas Vault's
        // Essentials hook answers "Cannot withdraw negative funds".
        if (amount < 0 || !has(player, amount))
            return new EconomyResponse(0, getBalance(player), ResponseType.FAILURE, "Insufficient funds");
        return new EconomyResponse(amount, setBalance(player, getBalance(player) - amount), ResponseType.SUCCESS, null);
    }

    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        if (amount < 0)
            return new EconomyResponse(0, getBalance(player), ResponseType.FAILURE, "Cannot deposit negative funds");
        return new EconomyResponse(amount, setBalance(player, getBalance(player) + amount), ResponseType.SUCCESS, null);
    }

    /** Stand-in extra, for /eco set: sets the balance and answers it. */
    public double setBalance(OfflinePlayer player, double amount) {
        balances.put(player.getName().toLowerCase(), amount);
        return amount;
    }
}
