// Stand-in for CraftBukkit's CraftEntity: an entity of the stand-in server with a location, velocity and metadata.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

public abstract class CraftEntity implements Entity {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final int id = IDS.incrementAndGet();
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();
    protected UUID uuid = UUID.randomUUID();
    protected Location location;
    protected Vector velocity = new Vector();
    protected int ticksLived;
    protected boolean dead;

    protected CraftEntity(Location location) {
        this.location = location.clone();
    }

    public Location getLocation() { return location.clone(); }

    public World getWorld() { return location.getWorld(); }

    public int getEntityId() { return id; }

    public UUID getUniqueId() { return uuid; }

    public abstract EntityType getType();

    public boolean teleport(Location to) {
        return teleport(to, TeleportCause.PLUGIN);
    }

    /**
     * Always moves and answers true, where CraftBukkit answers false for a dead entity or one
     * carrying a passenger.
     */
    public boolean teleport(Location to, TeleportCause cause) {
        location = to.clone();
        return true;
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : ((CraftWorld) getWorld()).getAllEntities()) {
            Location l = e.getLocation();
            if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
                    && Math.abs(l.getZ() - location.getZ()) <= z) found.add(e);
        }
        return found;
    }

    /**
     * Hands out the stored Vector itself, so changing it changes this entity's velocity;
     * CraftBukkit returns a new Vector on each call.
     */
    public Vector getVelocity() { return velocity; }

    public void setVelocity(Vector velocity) { this.velocity = velocity; }

    public int getTicksLived() { return ticksLived; }

    public void setTicksLived(int ticks) { ticksLived = ticks; }

    public void remove() {
        dead = true;
        ((CraftWorld) getWorld()).removeEntity(this);
    }

    public boolean isDead() { return dead; }

    public void setMetadata(String key, MetadataValue value) {
        List<MetadataValue> values = metadata.computeIfAbsent(key, k -> new ArrayList<>());
        values.removeIf(v -> v.getOwningPlugin() == value.getOwningPlugin());
        values.add(value);
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key) && !metadata.get(key).isEmpty();
    }

    // --- CommandSender: an entity hears nothing and holds no permissions (CraftPlayer overrides these)

    public void sendMessage(String message) {
    }

    public String getName() { return getType().getName(); }

    public boolean isOp() { return false; }

    public boolean isPermissionSet(String name) { return false; }

    public boolean hasPermission(String name) { return false; }

    @Override
    public String toString() {
        return getType() + "#" + id;
    }
}
