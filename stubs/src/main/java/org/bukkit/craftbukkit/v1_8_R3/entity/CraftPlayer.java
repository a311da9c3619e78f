// Stand-in for CraftBukkit's CraftPlayer: an online player of the stand-in server. Everything it is sent is
// printed as "[name] text" (colour codes stripped) and kept in getMessages().
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryCustom;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryView;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import com.golfing8.winespigot.event.PlayerUpdateSpeedEvent;

public class CraftPlayer extends CraftLivingEntity implements Player {
    private final CraftServer server;
    private final String name;
    private final InetSocketAddress address;
    private final EntityPlayer handle = new EntityPlayer();
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer(this);
    private final InventoryView craftingView = new CraftInventoryView(this, new CraftInventoryCustom(this, InventoryType.CRAFTING, "Crafting"), inventory);
    private final Set<String> permissions = new HashSet<>();
    private final Set<UUID> hidden = new HashSet<>();
    private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
    private final List<String> messages = new ArrayList<>();
    private final boolean playedBefore;
    private String displayName;
    private InventoryView openView;
    private ItemStack cursor;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean online = true, silent, allowFlight, flying, dying;
    private float walkSpeed = 0.2F, flySpeed = 0.1F, exp, saturation = 5, exhaustion;
    private int level, totalExperience, foodLevel = 20;

    public CraftPlayer(CraftServer server, String name, InetSocketAddress address, Location location, boolean playedBefore) {
        super(location);
        this.server = server;
        this.name = name;
        this.displayName = name;
        this.address = address;
        this.playedBefore = playedBefore;
        this.uuid = offlineUUID(name);
    }

    /** The offline-mode UUID of a name, as the server computes it. */
    public static UUID offlineUUID(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public EntityPlayer getHandle() { return handle; }

    public EntityType getType() { return EntityType.PLAYER; }

    // --- output

    public void sendMessage(String message) {
        for (String line : message.split("\n", -1)) receive(line);
    }

    /** A chat component: its text, plus " (hover: ...)" and " (click: ...)" where set. */
    public void sendComponent(String text, String hover, String click) {
        receive(text + (hover == null ? "" : " (hover: " + hover + ")")
                + (click == null ? "" : " (click: " + click + ")"));
    }

    public void sendTitle(String title, String subtitle) {
        receive("(title) " + (title == null ? "" : title) + " / " + (subtitle == null ? "" : subtitle));
    }

    /** Kept as sent, printed with the colour codes stripped. */
    private void receive(String line) {
        messages.add(line);
        if (!silent) server.print("[" + name + "] " + ChatColor.stripColor(line));
    }

    public List<String> getMessages() { return messages; }

    public void setSilent(boolean silent) { this.silent = silent; }

    /**
     * Does nothing, where CraftBukkit sends the sound to the player's client.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public void updateInventory() {
        try {
            com.comphenix.protocol.ProtocolLibrary.getProtocolManager().sendServerPacket(this, com.comphenix.protocol.events.PacketContainer.windowItems(this));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // --- identity, connection, commands

    public String getName() { return name; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String name) { displayName = name == null ? this.name : name; }

    public InetSocketAddress getAddress() { return address; }

    public boolean isOnline() { return online; }

    public void setOnline(boolean online) { this.online = online; }

    public Player getPlayer() { return online ? this : null; }

    public boolean hasPlayedBefore() { return playedBefore; }

    public void kickPlayer(String message) { server.kick(this, message); }

    public void chat(String msg) { server.chat(this, msg); }

    public boolean performCommand(String command) { return server.dispatchCommand(this, command); }

    /**
     * Only records the UUID; CraftBukkit also stops sending the hidden player's entity and
     * tab-list entry to this client.
     */
    public void hidePlayer(Player player) { hidden.add(player.getUniqueId()); }

    public void showPlayer(Player player) { hidden.remove(player.getUniqueId()); }

    // --- permissions

    public boolean isOp() { return server.isOpName(name); }

    /** Grants one permission node (console `perm`). */
    public void addPermission(String node) { permissions.add(node.toLowerCase()); }

    public boolean isPermissionSet(String name) { return permissions.contains(name.toLowerCase()); }

    /**
     * Op or a granted "*" node passes every check here; in Bukkit "*" is no wildcard by itself,
     * and an op lacks nodes whose default is false.
     */
    public boolean hasPermission(String name) { return isOp() || permissions.contains("*") || isPermissionSet(name); }

    // --- movement

    public boolean teleport(Location to, TeleportCause cause) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), to.clone(), cause);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return false;
        if (openView != null) closeInventory();
        location = event.getTo().clone();
        return true;
    }

    public float getWalkSpeed() { return walkSpeed; }

    public void setWalkSpeed(float value) {
        checkSpeed(value);
        if (value != walkSpeed && new PlayerUpdateSpeedEvent(this, walkSpeed, value).callEvent()) walkSpeed = value;
    }

    public float getFlySpeed() { return flySpeed; }

    public void setFlySpeed(float value) {
        checkSpeed(value);
        if (value != flySpeed && new PlayerUpdateSpeedEvent(this, flySpeed, value).callEvent()) flySpeed = value;
    }

    private static void checkSpeed(float value) {
        if (value < -1 || value > 1) throw new IllegalArgumentException(value + " is too high");
    }

    public boolean getAllowFlight() { return allowFlight; }

    public void setAllowFlight(boolean flight) {
        if (!flight) flying = false;
        allowFlight = flight;
    }

    public boolean isFlying() { return flying; }

    public GameMode getGameMode() { return gameMode; }

    /**
     * Fires no PlayerGameModeChangeEvent, unlike CraftBukkit, so a listener cannot cancel the
     * change.
     */
    public void setGameMode(GameMode mode) {
        gameMode = mode;
        allowFlight = mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR;
        if (!allowFlight) flying = false;
    }

    // --- experience, food, statistics

    public float getExp() { return exp; }

    public void setExp(float exp) { this.exp = exp; }

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public int getTotalExperience() { return totalExperience; }

    public void setTotalExperience(int exp) { totalExperience = exp; }

    public int getExpToLevel() {
        return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
    }

    /** As vanilla: points fill the bar, each full bar is a level. */
    public void giveExp(int amount) {
        exp += (float) amount / getExpToLevel();
        totalExperience += amount;
        while (exp >= 1) {
            exp = (exp - 1) * getExpToLevel();
            level++;
            exp /= getExpToLevel();
        }
    }

    public void giveExpLevels(int amount) {
        level = Math.max(0, level + amount);
    }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int value) { foodLevel = value; }

    public int getStatistic(Statistic statistic) {
        if (statistic.isSubstatistic()) throw new IllegalArgumentException("Must supply additional paramater for this statistic");
        return statistics.getOrDefault(statistic, 0);
    }

    public void incrementStatistic(Statistic statistic) { incrementStatistic(statistic, 1); }

    public void incrementStatistic(Statistic statistic, int amount) { setStatistic(statistic, getStatistic(statistic) + amount); }

    public void setStatistic(Statistic statistic, int newValue) {
        getStatistic(statistic);
        statistics.put(statistic, newValue);
    }

    @Override
    public void tick() {
        super.tick();
        incrementStatistic(Statistic.PLAY_ONE_TICK);
        // Hunger as vanilla's: the effect adds exhaustion; each 4 take a saturation point, then a food point.
        PotionEffect hunger = effects.get(PotionEffectType.HUNGER);
        if (hunger != null && (exhaustion += 0.025F * (hunger.getAmplifier() + 1)) > 4) {
            exhaustion -= 4;
            if (saturation > 0) saturation = Math.max(saturation - 1, 0);
            else {
                FoodLevelChangeEvent event = new FoodLevelChangeEvent(this, Math.max(foodLevel - 1, 0));
                if (event.callEvent()) foodLevel = event.getFoodLevel();
            }
        }
    }

    // --- inventory

    public PlayerInventory getInventory() { return inventory; }

    public ItemStack getItemInHand() { return inventory.getItemInHand(); }

    public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }

    public ItemStack getItemOnCursor() { return cursor == null ? new ItemStack(Material.AIR) : cursor; }

    public void setItemOnCursor(ItemStack item) { cursor = item == null || item.getType() == Material.AIR ? null : item; }

    public InventoryView getOpenInventory() { return openView != null ? openView : craftingView; }

    public InventoryView openInventory(Inventory inv) {
        if (openView != null) closeInventory();
        InventoryView view = new CraftInventoryView(this, inv, inventory);
        InventoryOpenEvent event = new InventoryOpenEvent(view);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return null;
        openView = view;
        inv.getViewers().add(this);
        handle.activeContainer = new net.minecraft.server.v1_8_R3.Container(handle.nextContainerCounter());
        return view;
    }

    /** Closes the open view (or the player's own): InventoryCloseEvent, then the cursor's item is dropped, as vanilla does. */
    public void closeInventory() {
        InventoryView closing = openView;
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(getOpenInventory()));
        if (closing != null) closing.getTopInventory().getViewers().remove(this);
        if (openView == closing) {
            openView = null;
            handle.activeContainer = handle.defaultContainer;
        }
        if (cursor != null) {
            getWorld().dropItemNaturally(getLocation(), cursor);
            cursor = null;
        }
    }

    /**
     * Fixed at false; CraftBukkit reports whether the player is in a bed.
     */
    public boolean isSleeping() { return false; }

    // --- death

    /** Dies as vanilla: PlayerDeathEvent with the inventory as drops; the drops fall, the inventory and
     * experience are cleared, the death message is broadcast, and the player respawns at the spawn of `world`. */
    protected void die() {
        // Unlike vanilla, the player is respawned at once with no PlayerRespawnEvent, and the
        // event's keep-inventory, keep-level and dropped-experience settings are not applied:
        // inventory and levels are always cleared and no experience falls.
        if (dying) return;
        dying = true;
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : inventory.getContents()) if (item != null && item.getType() != Material.AIR) drops.add(item);
        for (ItemStack item : inventory.getArmorContents()) if (item != null && item.getType() != Material.AIR) drops.add(item);
        Player killer = getKiller();
        String message = name + (killer != null ? " was slain by " + killer.getName() : " died");
        PlayerDeathEvent event = new PlayerDeathEvent(this, drops, Math.min(level * 7, 100), message);
        Bukkit.getPluginManager().callEvent(event);
        if (openView != null) closeInventory();
        for (ItemStack drop : event.getDrops()) getWorld().dropItemNaturally(getLocation(), drop);
        inventory.clear();
        inventory.setArmorContents(new ItemStack[4]);
        level = 0;
        exp = 0;
        totalExperience = 0;
        incrementStatistic(Statistic.DEATHS);
        if (killer != null) killer.incrementStatistic(Statistic.PLAYER_KILLS);
        if (event.getDeathMessage() != null && !event.getDeathMessage().isEmpty()) server.broadcastMessage(event.getDeathMessage());
        health = maxHealth;
        foodLevel = 20;
        saturation = 5;
        effects.clear();
        this.killer = null;
        killerTicks = 0;
        noDamageTicks = 0;
        location = server.getWorlds().get(0).getSpawnLocation();
        dying = false;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CraftPlayer && ((CraftPlayer) o).uuid.equals(uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + name + "}";
    }
}
