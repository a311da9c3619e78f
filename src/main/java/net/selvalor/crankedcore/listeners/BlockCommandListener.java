/*
 * Cancels commands that the command blocker manager reports as blocked and sends the
 * BLOCKED_COMMAND message. Players with the cranked.admin permission run them anyway and get a
 * warning.
 */
package net.selvalor.crankedcore.listeners;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedcore.managers.CommandBlockerManager;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class BlockCommandListener implements Listener {

    /**
     * Fetched once when the listener is constructed, so the plugin instance must already hold its
     * manager by then.
     */
    private final CommandBlockerManager commandBlockerManager = CrankedCore.getInstance()
            .getCommandBlockerManager();

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {
        if (event.isCancelled()) {
            return;
        }

        // The command name is the first word with every slash removed: "/Warp home" checks "Warp";
        // its case is passed through unchanged.
        if (!commandBlockerManager.isBlocked(event.getMessage().replace("/", "").split(" ")[0])) {
            return;
        }

        if (event.getPlayer().hasPermission("cranked.admin")) {
            event.getPlayer().sendMessage(CC.translate("&c&l(!)&c &7&n" + event.getMessage()
                    + "&c is a blocked command but since you are &7OP'ed&c you have bypassed the blocker! "));
            return;
        }

        // %command% is replaced with the full typed text, slash and arguments included.
        event.getPlayer().sendMessage(CC.translate(Language.BLOCKED_COMMAND.getMessage()
                .replace("%command%", event.getMessage())));
        event.setCancelled(true);
    }
}
