// Stand-in for the Bukkit 1.8.8 event API (org.bukkit.event), written for this plugin's calls.
package org.bukkit.event;

import org.bukkit.Bukkit;

public abstract class Event {
    private String name;

    public Event() {
        this(false);
    }

    public Event(boolean isAsync) {
    }

    public String getEventName() {
        return name == null ? getClass().getSimpleName() : name;
    }

    public abstract HandlerList getHandlers();

    /** As on the original host (a Paper addition): fires this event, answers whether it was not cancelled. */
    public boolean callEvent() {
        Bukkit.getPluginManager().callEvent(this);
        return !(this instanceof Cancellable) || !((Cancellable) this).isCancelled();
    }

    public enum Result {
        DENY, DEFAULT, ALLOW
    }
}
