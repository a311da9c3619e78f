/*
 * /bless applies PotionEffectUtils.bless to the sender, or to a named online player when the
 * sender has bless.other. The bless message is then sent to whoever received the effect.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedutils.utils.PotionEffectUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("bless")
public class BlessCommand extends CommandBase {

    private final CrankedCore plugin;

    public BlessCommand(CrankedCore plugin) {
        this.plugin = plugin;
    }

    @Default
    public void defaultCommand(CommandSender commandSender, @Optional Player player) {
        // Naming an online target needs bless.other; e.g. a sender without it who names an online
        // player gets the no-permission message and no effect is applied.
        if (player != null && player.isOnline() && !commandSender.hasPermission("bless.other")) {
            Language.NO_PERMISSION.send(commandSender);
            return;
        }

        // Without an online target, the sender blesses themselves
        if (player == null || !player.isOnline()) {
            // A console sender with no online target has no one to bless, so it returns silently.
            if (!(commandSender instanceof Player)) {
                return;
            }
            player = (Player) commandSender;
        }
        PotionEffectUtils.bless(player);

        Language.BLESS.send(player);
    }

}
