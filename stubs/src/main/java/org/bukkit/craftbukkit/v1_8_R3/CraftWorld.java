// Stand-in for CraftBukkit's CraftWorld: blocks in a map (air where unset), 16-block chunks, a spawn location,
// dropped items that despawn after 6000 ticks (ItemDespawnEvent) or lie on a hopper (InventoryPickupItemEvent), effects
// (printed, as players would see them) and weather (WeatherChangeEvent).
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryCustom;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;

public class CraftWorld implements World {
    private final String name;
    private final Map<String, Material> types = new HashMap<>();
    private final Map<String, Byte> data = new HashMap<>();
    private final List<CraftEntity> entities = new ArrayList<>();
    private final Map<String, Inventory> hoppers = new HashMap<>();
    private Location spawn;
    private boolean storm;

    /**
     * The environment argument is dropped here; CraftBukkit keeps it and returns it from
     * getEnvironment.
     */
    public CraftWorld(String name, Environment environment) {
        this.name = name;
        this.spawn = new Location(this, 0.5, 64, 0.5);
    }

    public String getName() { return name; }

    public Location getSpawnLocation() { return spawn.clone(); }

    // --- blocks

    private static String key(int x, int y, int z) {
        return x + "," + y + "," + z;
    }

    public Material getType(int x, int y, int z) {
        return types.getOrDefault(key(x, y, z), Material.AIR);
    }

    public byte getData(int x, int y, int z) {
        return data.getOrDefault(key(x, y, z), (byte) 0);
    }

    public void setType(int x, int y, int z, Material type, byte value) {
        String k = key(x, y, z);
        if (type == Material.AIR) types.remove(k);
        else types.put(k, type);
        if (value == 0) data.remove(k);
        else data.put(k, value);
    }

    public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }

    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

    /**
     * Builds a new chunk object on each call, while CraftBukkit hands back the loaded chunk's own
     * Chunk object.
     */
    public Chunk getChunkAt(int x, int z) { return new CraftChunk(this, x, z); }

    // --- entities

    public <T extends CraftEntity> T addEntity(T entity) {
        entities.add(entity);
        return entity;
    }

    public void removeEntity(CraftEntity entity) { entities.remove(entity); }

    /** The entities in this world, players included. */
    public List<Entity> getAllEntities() {
        List<Entity> all = new ArrayList<>(entities);
        all.addAll(getPlayers());
        return all;
    }

    public List<Entity> getEntities() { return getAllEntities(); }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()) if (p.getWorld() == this) players.add(p);
        return players;
    }

    public Item dropItem(Location location, ItemStack item) {
        Location at = location.clone();
        at.setWorld(this);
        return addEntity(new CraftItem(at, item));
    }

    /**
     * Drops at the exact location given; CraftBukkit's version shifts the item by a small random
     * offset.
     */
    public Item dropItemNaturally(Location location, ItemStack item) {
        return dropItem(location, item);
    }

    /**
     * Only prints a line and adds no entity to the world; CraftBukkit sends the strike to players
     * as a visible effect.
     */
    public LightningStrike strikeLightningEffect(Location location) {
        ((CraftServer) Bukkit.getServer()).print("Lightning (effect) at " + name + " " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ());
        return new CraftLightningStrike(location);
    }

    /**
     * Prints the effect instead of sending it to nearby players as CraftBukkit does.
     */
    public void playEffect(Location location, Effect effect, int data) {
        ((CraftServer) Bukkit.getServer()).print("Effect " + effect + " (" + data + ") at " + name + " " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ());
    }

    /** One tick: entities age; an item lying on a hopper goes into it unless InventoryPickupItemEvent is cancelled; items
     * reaching 6000 ticks despawn unless ItemDespawnEvent is cancelled (then they start again). */
    public void tick() {
        for (CraftEntity e : new ArrayList<>(entities)) {
            e.setTicksLived(e.getTicksLived() + 1);
            Location l = e.getLocation();
            if (e instanceof CraftItem && getType(l.getBlockX(), l.getBlockY() - 1, l.getBlockZ()) == Material.HOPPER) {
                Inventory hopper = hoppers.computeIfAbsent(key(l.getBlockX(), l.getBlockY() - 1, l.getBlockZ()), k -> new CraftInventoryCustom(null, InventoryType.HOPPER, "Item Hopper"));
                if (new InventoryPickupItemEvent(hopper, (Item) e).callEvent()) {
                    Map<Integer, ItemStack> left = hopper.addItem(((Item) e).getItemStack().clone());
                    if (left.isEmpty()) e.remove();
                    else ((Item) e).setItemStack(left.values().iterator().next());
                }
            }
            if (e instanceof CraftItem && e.getTicksLived() >= 6000) {
                if (new ItemDespawnEvent((Item) e, e.getLocation()).callEvent()) e.remove();
                else e.setTicksLived(0);
            }
        }
    }

    // --- weather

    public boolean hasStorm() { return storm; }

    public void setStorm(boolean hasStorm) {
        if (hasStorm != storm && new WeatherChangeEvent(this, hasStorm).callEvent()) storm = hasStorm;
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + "}";
    }
}
