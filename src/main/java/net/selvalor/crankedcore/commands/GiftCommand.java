/*
 * Lets a player give the item in their hand, with a message, to another player, storing it as a
 * gift on the receiver's CrankedUser. The checks run in a fixed order: no gifts to yourself, a
 * non-empty hand, a user record for the receiver, and the per-sender gift limit. Only after all of
 * them pass is the gift stored, both players told, and the sender's hand emptied.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.data.CrankedUser;
import net.selvalor.crankedcore.data.CrankedUserManager;
import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemUtils;

import org.bukkit.entity.Player;

@Command("gift")
public class GiftCommand extends CommandBase {

    private final CrankedUserManager crankedUserManager;

    public GiftCommand(CrankedCore plugin) {
        this.crankedUserManager = plugin.getCrankedUserManager();
    }

    @Default
    @WrongUsage("&c/gift <player> <message>")
    public void giftToPlayer(Player sender, @Completion("#players") Player receiver, String[] message) {
        if (sender.equals(receiver)) {
            Language.GIFT_URSELF.send(sender);
            return;
        }
        if (ItemUtils.isAirOrNull(sender.getItemInHand())) {
            Language.CANNOT_HAVE_EMPTY_HAND.send(sender);
            return;
        }
        CrankedUser crankedUser = crankedUserManager.getCrankedUser(receiver.getUniqueId());
        // A receiver with no record in the user manager is reported as not a valid online player.
        if (crankedUser == null) {
            sender.sendMessage(CC.Red + "Please enter a valid online player!");
            return;
        }
        // This check runs before anything is stored, so a refused gift leaves the sender's hand
        // untouched.
        if (crankedUser.alreadyHasOver5GiftsFromPlayer(sender)) {
            Language.ALREADY_HAS_GIFT.send(sender);
            return;
        }
        crankedUser.addGift(sender, sender.getItemInHand(), message);
        crankedUser.getPlayer().sendMessage(CC.translate(Language.RECEIVED_GIFT.getMessage().replace("{sender}", sender.getName())));
        sender.sendMessage(CC.translate(Language.SENT_GIFT.getMessage().replace("{receiver}", crankedUser.getPlayer().getName())));
        // Because the hand is cleared last, every earlier return leaves the sender's item where it
        // was.
        sender.setItemInHand(null);
    }

}
