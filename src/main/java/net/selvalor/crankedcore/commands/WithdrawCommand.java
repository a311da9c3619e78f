/*
 * Turns in-game money into a bank-note item. The amount comes either from the argument, read as a
 * plain integer or as a formatted value, or from the player's whole balance through "all". Both
 * paths end in withdrawMoney. That method checks the limits and the balance, removes the money,
 * confirms to the player, plays a sound and then hands over the note.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedcore.utils.MoneyNotesAPI;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.EconomyUtils;
import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.PlayerUtils;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("withdraw")
@Alias(value = {"w", "note", "banknote"})
public class WithdrawCommand extends CommandBase {

    // Both limits are inclusive, so withdrawals from 10,000 up to 1,000,000,000 pass, and both
    // values fit in an int.
    private final int MAX_WITHDRAW = 1000000000;
    private final int MIN_WITHDRAW = 10000;

    @Default
    public void onDefault(CommandSender sender, @Optional String amount) {
        Player p = (Player) sender;

        // With no argument, the player sees each line of the NOTE_HELP entry and no withdrawal
        // happens.
        if (amount == null) {
            for (String line : Language.NOTE_HELP.getValuesAsList()) {
                p.sendMessage(CC.translate(line));
            }
            return;
        }

        // Any dot or comma is refused before parsing, so "1,000" or "1.5k" never reaches the
        // number handling.
        if (amount.contains(".") || amount.contains(",")) {
            Language.WITHDRAW_DECIMAL.send(p);
            return;
        }

        int amountInt;

        try {
            // Plain digits parse directly. Other text goes to NumberUtils.getValueFromFormat, and
            // the cast truncates its result to an int.
            amountInt = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            amountInt = (int) NumberUtils.getValueFromFormat(amount);
        }

        withdrawMoney(p, amountInt);

    }

    @SubCommand(value = "all")
    public void onNoteString(CommandSender sender) {
        Player p = (Player) sender;
        // The cast drops any fraction of the balance, so 12,345.67 becomes 12,345, which then
        // faces the same limits as a typed amount.
        final int amount = (int) EconomyUtils.getBalance(p);
        withdrawMoney(p, amount);
    }

    public void withdrawMoney(Player p, int amount) {
        // The checks run in the order minimum, maximum, balance, so the player only hears about
        // the first rule the amount breaks.
        if (amount < MIN_WITHDRAW) {
            p.sendMessage(ChatColor.RED + "You must withdraw at least $" + NumberUtils.formatMoney(MIN_WITHDRAW) + " per bank note.");
            return;
        }

        if (amount > MAX_WITHDRAW) {
            p.sendMessage(ChatColor.RED + "You can only withdraw a max of $" + NumberUtils.formatMoney(MAX_WITHDRAW) + " per bank note.");
            return;
        }

        if (!EconomyUtils.hasBalance(p, amount)) {
            Language.NOTE_NOT_ENOUGH.send(p);
            return;
        }

            // Money is removed before the note is created and given, so the note is only handed
            // out after a successful balance check and withdrawal.
            EconomyUtils.withdrawBalance(p, amount);
            p.sendMessage(CC.translate(Language.NOTE_WITHDRAW.getMessage().replace("%amount%", NumberUtils.formatMoney(amount))));
            p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS,1F,0.1F);
            PlayerUtils.giveOrDropProtectedItem(p , MoneyNotesAPI.getNote(amount, p),60);
        }
    }
