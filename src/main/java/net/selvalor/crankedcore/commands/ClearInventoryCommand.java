/*
 * /clearinventoryy (alias /ci) clears a player's inventory. With a named receiver it needs
 * ci.admin and clears that player at once. Without one it clears the sender, but first asks for a
 * second /ci when the sender's CrankedUser has ci confirmation enabled. A pending confirmation is
 * kept in playersAbleToConfirm and dropped by a scheduled task after 100 ticks.
 */
package net.selvalor.crankedcore.commands;

import java.util.ArrayList;
import java.util.List;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("clearinventoryy")
@Alias("ci")
public class ClearInventoryCommand extends CommandBase {

    /**
     * Holds players who ran /ci once and may now confirm. It is shared across calls, and an entry
     * leaves either on confirmation or through the delayed removal task.
     */
    private final List<Player> playersAbleToConfirm;
    private final CrankedCore plugin;

    public ClearInventoryCommand(CrankedCore plugin) {
        this.plugin = plugin;
        playersAbleToConfirm = new ArrayList<>();
    }

    @Default
    public void defaultCommand(CommandSender commandSender, @Optional @Completion("#players") Player receiver) {
        // Non-player senders are ignored, even when they name a receiver.
        if (!(commandSender instanceof Player)) {
            return;
        }

        if (receiver != null) {
            if (!commandSender.hasPermission("ci.admin")) {
                Language.NO_PERMISSION.send(commandSender);
                return;
            }
            clear(receiver);
            receiver.sendMessage(CC.translate("&a&l(!) &aYour inventory has been fully cleared"));
            commandSender.sendMessage(CC.translate("&a&l(!) &aYou have cleared " + receiver.getName() + "'s inventory"));
            return;
        }

        final Player player = (Player) commandSender;
        if (plugin.getCrankedUserManager().getCrankedUser(player.getUniqueId()).isCiConfirmEnabled()) {
            if (playersAbleToConfirm.contains(player)) {
                player.sendMessage(CC.translate("&a&l(!) &aSuccessfully cleared all items from your inventory"));
                clear(player);
                playersAbleToConfirm.remove(player);
            } else {
                playersAbleToConfirm.add(player);
                player.sendMessage(CC.translate("&e&l(!) &eType &f/ci &eagain to confirm that you want to clear your inventory"));
                // 100 ticks is five seconds at the standard 20 ticks per second. If the player has
                // already confirmed, this removal finds nothing to remove.
                plugin.getServer().getScheduler().runTaskLater(plugin, () -> playersAbleToConfirm.remove(player), 100);
            }
        } else {
            player.sendMessage(CC.translate("&a&l(!) &aSuccessfully cleared all items from your inventory"));
            clear(player);
        }
    }

    /**
     * updateInventory pushes the emptied inventory to the client before the sound plays.
     */
    private void clear(Player player) {
        player.getInventory().clear();
        player.updateInventory();
        player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 2, 2);
    }

}
