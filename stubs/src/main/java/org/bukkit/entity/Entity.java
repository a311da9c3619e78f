// Stand-in for Bukkit 1.8.8's Entity, written for the calls made here (implemented by CraftEntity).
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.metadata.Metadatable;
import org.bukkit.util.Vector;

public interface Entity extends Metadatable, CommandSender {
    Location getLocation();

    World getWorld();

    int getEntityId();

    UUID getUniqueId();

    EntityType getType();

    boolean teleport(Location location);

    boolean teleport(Location location, TeleportCause cause);

    List<Entity> getNearbyEntities(double x, double y, double z);

    Vector getVelocity();

    void setVelocity(Vector velocity);

    int getTicksLived();

    void remove();

    boolean isDead();
}
