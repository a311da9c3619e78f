// Stand-in for CraftBukkit's CraftOfflinePlayer: a player known by name or UUID who may be offline.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.UUID;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class CraftOfflinePlayer implements OfflinePlayer {
    private final CraftServer server;
    private final String name;
    private final UUID uuid;

    public CraftOfflinePlayer(CraftServer server, String name, UUID uuid) {
        this.server = server;
        this.name = name;
        this.uuid = uuid;
    }

    public boolean isOnline() { return getPlayer() != null; }

    public String getName() { return name; }

    public UUID getUniqueId() { return uuid; }

    public Player getPlayer() { return server.getPlayer(uuid); }

    public boolean hasPlayedBefore() { return server.hasPlayedBefore(uuid); }

    /**
     * Checks ops by lower-cased name, so no name means not op; CraftBukkit checks by game profile.
     */
    public boolean isOp() { return name != null && server.isOpName(name); }

    @Override
    public boolean equals(Object o) {
        return o instanceof OfflinePlayer && ((OfflinePlayer) o).getUniqueId().equals(uuid);
    }

    @Override
    public int hashCode() { return uuid.hashCode(); }
}
