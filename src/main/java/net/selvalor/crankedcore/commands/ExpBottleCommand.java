/*
 * Turns a player's experience into a bottle item. /xpbottle <amount> and /xpbottle all each work
 * out an amount and pass it to withdrawExp. withdrawExp checks the amount against the per-bottle
 * bounds and the player's total experience, then removes the XP and gives a bottle from
 * ExpBottleAPI. With no amount, the help lines from the language file are shown instead.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedcore.utils.ExpBottleAPI;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.PlayerUtils;
import net.selvalor.crankedutils.utils.XPUtils;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("xpbottle")
@Alias("expbottle")
public class ExpBottleCommand extends CommandBase {

    /**
     * Both per-bottle bounds are inclusive: 25 passes and 24 is refused, 10,000,000 passes and
     * anything above it is refused.
     */
    private final int MAX_WITHDRAW = 10000000;
    private final int MIN_WITHDRAW = 25;

    @Default
    public void onDefault(CommandSender sender, @Optional String amount) {
        Player p = (Player) sender;
        if (amount == null) {
            for (String line : Language.EXP_BOTTLE_HELP.getValuesAsList()) {
                p.sendMessage(CC.translate(line));
            }
            return;
        }
        // Decimal points and commas are refused before parsing, so inputs like "1.5" or "1,000"
        // never reach parseInt.
        if (amount.contains(".") || amount.contains(",")) {
            Language.WITHDRAW_DECIMAL.send(p);
            return;
        }
        int amountInt;
        try {
            amountInt = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            // Text that Integer.parseInt rejects goes to NumberUtils.getValueFromFormat, and its
            // result is cast to int before the bounds check in withdrawExp.
            amountInt = (int) NumberUtils.getValueFromFormat(amount);
        }
        withdrawExp(p, amountInt);
    }

    @SubCommand("all")
    public void onExpBottleString(CommandSender sender) {
        Player p = (Player) sender;
        // The full total experience must still lie within the bounds, so a player with fewer than
        // 25 points is refused.
        int amount = p.getTotalExperience();
        withdrawExp(p, amount);
    }

    public void withdrawExp(Player p, int amount) {
        if (amount < MIN_WITHDRAW) {
            p.sendMessage(ChatColor.RED + "You must withdraw at least " + NumberUtils.formatMoney(MIN_WITHDRAW) + " XP points per bottle.");
            return;
        }
        if (amount > MAX_WITHDRAW) {
            p.sendMessage(ChatColor.RED + "You can only withdraw a max of " + NumberUtils.formatMoney(MAX_WITHDRAW) + " XP points per bottle.");
            return;
        }
        float currentXp = p.getTotalExperience();
        if (currentXp < amount) {
            Language.EXP_BOTTLE_NOT_ENOUGH.send(p);
            return;
        }
        // XP is taken only after all three checks pass. The message, the sound and the bottle
        // follow in that order.
        XPUtils.removeExperience(p, amount);
        p.sendMessage(CC.translate(Language.EXP_BOTTLE_WITHDRAW.getMessage().replace("%amount%", NumberUtils.formatMoney(amount))));
        p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 0.2F);
        PlayerUtils.giveOrDropProtectedItem(p, ExpBottleAPI.getXpBottle(amount, p), 60);
    }

}
