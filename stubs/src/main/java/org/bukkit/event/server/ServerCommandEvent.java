// Stand-in for the Bukkit 1.8.8 event API (org.bukkit.event.server), written for this plugin's calls.
package org.bukkit.event.server;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class ServerCommandEvent extends ServerEvent implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private String command;
    private CommandSender sender;
    private boolean cancel;

    public ServerCommandEvent(CommandSender sender, String command) {
        super();
        this.command = command;
        this.sender = sender;
    }

    public String getCommand() {
        return command;
    }

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }

    /** As on the original host: when not cancelled, the command runs as its sender. */
    @Override
    public boolean callEvent() {
        if (!super.callEvent()) {
            return false;
        }
        Bukkit.getServer().dispatchCommand(sender, command);
        return true;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
