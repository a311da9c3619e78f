// Stand-in for EssentialsX's User (com.earth2me.essentials), written for this plugin's calls: vanish state.
package com.earth2me.essentials;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class User {
    private Player base;
    private boolean vanished;
    private User teleportRequester;
    private boolean teleportRequestHere;

    User(Player base) {
        this.base = base;
    }

    public Player getBase() {
        Player online = Bukkit.getPlayer(base.getUniqueId());
        if (online != null) base = online;
        return base;
    }

    public boolean isVanished() {
        return vanished;
    }

    /** Hides the player from everyone online without essentials.vanish.see, or shows them again. */
    public void setVanished(boolean set) {
        vanished = set;
        for (Player other : Bukkit.getOnlinePlayers()) {
            if (other == getBase()) continue;
            if (set && !other.hasPermission("essentials.vanish.see")) other.hidePlayer(base);
            else other.showPlayer(base);
        }
    }

    /** A /tpa (here = /tpahere) request from player; null clears the pending request. */
    public void requestTeleport(User player, boolean here) {
        teleportRequester = player;
        teleportRequestHere = here;
    }
}
