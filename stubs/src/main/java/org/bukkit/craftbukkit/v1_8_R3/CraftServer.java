// Stand-in for CraftBukkit's CraftServer: the host this plugin runs in. It holds the worlds, the online players,
// the plugin manager, command map, scheduler and services, loads the plugins, runs console lines (see
// ConsoleLines) and ticks. Output goes through print(), which also keeps it for tests.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_8_R3.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryCustom;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemFactory;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.SimpleServicesManager;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer implements Server {
    private final File folder;
    private final List<World> worlds = new ArrayList<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<UUID, String> knownNames = new HashMap<>();
    private final Map<UUID, Location> logoutSpots = new HashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final SimpleCommandMap commandMap = new SimpleCommandMap(this);
    private final SimplePluginManager pluginManager = new SimplePluginManager(this, commandMap);
    private final CraftScheduler scheduler = new CraftScheduler();
    private final SimpleServicesManager servicesManager = new SimpleServicesManager();
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender(this);
    private final ConsoleLines lines = new ConsoleLines(this);
    private final List<String> output = new ArrayList<>();
    private int currentTick;
    private boolean running = true;

    private CraftServer(File folder) {
        this.folder = folder;
        worlds.add(new CraftWorld("world", World.Environment.NORMAL));
        worlds.add(new CraftWorld("world_nether", World.Environment.NETHER));
        for (String name : Arrays.asList("give", "tp", "xp", "effect", "weather", "setblock", "summon", "kill", "stop")) {
            commandMap.register("minecraft", new VanillaCommand(name, lines));
        }
    }

    /** Starts a server in the folder: the worlds, the stand-in plugins, then every plugin (plugin.yml on the
     * class path, and jars in folder/plugins), loaded and enabled. */
    public static CraftServer start(File folder) {
        CraftServer server = new CraftServer(folder);
        Bukkit.setServer(server);
        server.loadPlugins();
        return server;
    }

    private void loadPlugins() {
        File dir = new File(folder, "plugins");
        dir.mkdirs();
        JavaPluginLoader loader = new JavaPluginLoader(this);
        Plugin host = loader.load(new PluginDescriptionFile("StandIns", "1.0", StandInPlugin.class.getName()),
                StandInPlugin.class.getClassLoader(), new File(dir, "StandIns"));
        pluginManager.enablePlugin(host);
        StandIns.enableAll(host);
        List<Plugin> loaded = new ArrayList<>();
        Set<String> names = new HashSet<>();
        try {
            ClassLoader classPath = CraftServer.class.getClassLoader();
            Enumeration<URL> urls = classPath.getResources("plugin.yml");
            while (urls.hasMoreElements()) load(loader, urls.nextElement(), classPath, dir, loaded, names);
            File[] jars = dir.listFiles((d, n) -> n.endsWith(".jar"));
            if (jars != null) {
                Arrays.sort(jars);
                for (File jar : jars) {
                    URLClassLoader jarLoader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, classPath);
                    URL yml = jarLoader.findResource("plugin.yml");
                    if (yml != null) load(loader, yml, jarLoader, dir, loaded, names);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        for (Plugin plugin : loaded) pluginManager.enablePlugin(plugin);
    }

    private void load(JavaPluginLoader loader, URL yml, ClassLoader classLoader, File dir, List<Plugin> loaded, Set<String> names) throws IOException {
        PluginDescriptionFile description;
        try (InputStream in = yml.openStream()) {
            description = new PluginDescriptionFile(in);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Invalid plugin.yml " + yml, e);
        }
        if (!names.add(description.getName())) return;
        loaded.add(loader.load(description, classLoader, new File(dir, description.getName())));
    }

    /** Disables the plugins (onDisable saves) and stops. */
    public void shutdown() {
        if (!running) return;
        running = false;
        print("Stopping server");
        pluginManager.disablePlugins();
        for (CraftPlayer player : players.values()) player.setOnline(false);
        players.clear();
    }

    public boolean isRunning() { return running; }

    // --- output and console

    /** Prints one line of console output and keeps it (see getOutput()). */
    public void print(String line) {
        System.out.println(line);
        output.add(line);
    }

    /** Every line printed so far. */
    public List<String> getOutput() { return output; }

    /** Runs one console line and answers the lines it printed. */
    public List<String> console(String line) {
        int start = output.size();
        lines.run(line);
        return new ArrayList<>(output.subList(start, output.size()));
    }

    /** Advances n ticks: the scheduler runs the tasks due, worlds and players age. */
    public void tick(int n) {
        for (int i = 0; i < n && running; i++) {
            currentTick++;
            scheduler.mainThreadHeartbeat(currentTick);
            for (World world : worlds) ((CraftWorld) world).tick();
            for (CraftPlayer player : new ArrayList<>(players.values())) player.tick();
        }
    }

    public int getCurrentTick() { return currentTick; }

    /** A console command line: ServerCommandEvent, then the event's command runs as the console unless cancelled. */
    public void consoleCommand(String line) {
        ServerCommandEvent event = new ServerCommandEvent(console, line);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) runCommand(console, event.getCommand());
    }

    /** Dispatches a command line, answering an error to the sender when the command throws. */
    public void runCommand(CommandSender sender, String line) {
        try {
            dispatchCommand(sender, line);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
    }

    /**
     * An unknown command gets only the bare reply "Unknown command" here; CraftBukkit's reply also
     * tells the sender to type /help for help.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (commandMap.dispatch(sender, commandLine)) return true;
        sender.sendMessage("Unknown command");
        return false;
    }

    public SimpleCommandMap getCommandMap() { return commandMap; }

    // --- players

    /** A player joins: PlayerJoinEvent, then its join message is broadcast. */
    public CraftPlayer join(String name, String address) {
        return join(name, address, false);
    }

    /** A player joins; a silent one (a fake player) has nothing it is sent printed, from the start. */
    public CraftPlayer join(String name, String address, boolean silent) {
        CraftPlayer online = getPlayerExact(name);
        if (online != null) return online;
        UUID uuid = CraftPlayer.offlineUUID(name);
        File marker = new File(folder, "world/playerdata/" + uuid + ".dat");
        boolean playedBefore = marker.exists();
        try {
            marker.getParentFile().mkdirs();
            marker.createNewFile();
            CraftPlayer player = new CraftPlayer(this, name, new InetSocketAddress(InetAddress.getByName(address), 50000 + players.size()),
                    logoutSpots.containsKey(uuid) ? logoutSpots.get(uuid) : worlds.get(0).getSpawnLocation(), playedBefore);
            player.setSilent(silent);
            players.put(name.toLowerCase(), player);
            knownNames.put(uuid, name);
            PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
            pluginManager.callEvent(event);
            if (event.getJoinMessage() != null && !event.getJoinMessage().isEmpty()) broadcastMessage(event.getJoinMessage());
            return player;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A player leaves: its inventory view closes, PlayerQuitEvent, then its quit message is broadcast. */
    public void quit(Player player) {
        quit((CraftPlayer) player, ChatColor.YELLOW + player.getName() + " left the game");
    }

    private void quit(CraftPlayer player, String message) {
        if (!player.isOnline()) return;
        player.closeInventory();
        PlayerQuitEvent event = new PlayerQuitEvent(player, message);
        pluginManager.callEvent(event);
        players.remove(player.getName().toLowerCase());
        player.setOnline(false);
        logoutSpots.put(player.getUniqueId(), player.getLocation());
        player.incrementStatistic(Statistic.LEAVE_GAME);
        if (event.getQuitMessage() != null && !event.getQuitMessage().isEmpty()) broadcastMessage(event.getQuitMessage());
    }

    /** Kicks a player: PlayerKickEvent; unless cancelled the player leaves with the event's leave message. */
    public void kick(CraftPlayer player, String reason) {
        PlayerKickEvent event = new PlayerKickEvent(player, reason, ChatColor.YELLOW + player.getName() + " left the game");
        pluginManager.callEvent(event);
        if (event.isCancelled()) return;
        print(player.getName() + " lost connection: " + ChatColor.stripColor(event.getReason()));
        quit(player, event.getLeaveMessage());
    }

    /** A player's chat line: a command when it starts with '/' (PlayerCommandPreprocessEvent, then the event's
     * message is dispatched unless cancelled), else AsyncPlayerChatEvent (fired on this thread) and, unless
     * cancelled, the formatted line goes to its recipients. */
    public void chat(CraftPlayer player, String message) {
        if (message.startsWith("/")) {
            print(player.getName() + " issued server command: " + message);
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message, new HashSet<Player>(players.values()));
            pluginManager.callEvent(event);
            if (!event.isCancelled()) runCommand(event.getPlayer(), event.getMessage().substring(1));
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(false, player, message, new LinkedHashSet<Player>(players.values()));
        pluginManager.callEvent(event);
        if (event.isCancelled()) return;
        String line = String.format(event.getFormat(), event.getPlayer().getDisplayName(), event.getMessage());
        print(ChatColor.stripColor(line));
        for (Player recipient : event.getRecipients()) recipient.sendMessage(line);
    }

    public boolean hasPlayedBefore(UUID uuid) {
        return new File(folder, "world/playerdata/" + uuid + ".dat").exists();
    }

    public boolean isOpName(String name) { return ops.contains(name.toLowerCase()); }

    public void setOpName(String name, boolean op) {
        if (op) ops.add(name.toLowerCase());
        else ops.remove(name.toLowerCase());
    }

    /**
     * Returns a snapshot copied at call time; CraftBukkit returns an unmodifiable live view, so
     * players who join or leave afterwards show up in it.
     */
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(new ArrayList<>(players.values()));
    }

    public CraftPlayer getPlayerExact(String name) { return players.get(name.toLowerCase()); }

    /** As Bukkit: the exact name, else the online player whose name starts with it and is shortest. */
    public Player getPlayer(String name) {
        CraftPlayer exact = getPlayerExact(name);
        if (exact != null) return exact;
        Player found = null;
        for (CraftPlayer p : players.values()) {
            if (p.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || p.getName().length() < found.getName().length())) found = p;
        }
        return found;
    }

    public Player getPlayer(UUID id) {
        for (CraftPlayer p : players.values()) if (p.getUniqueId().equals(id)) return p;
        return null;
    }

    /**
     * Always gives the offline-mode UUID made from the name; CraftBukkit first resolves the name
     * through its user profile cache, so in online mode it can give another UUID.
     */
    public OfflinePlayer getOfflinePlayer(String name) {
        Player online = getPlayerExact(name);
        return online != null ? online : new CraftOfflinePlayer(this, name, CraftPlayer.offlineUUID(name));
    }

    /**
     * Sends to every online player and the console with no permission check and counts them all;
     * CraftBukkit sends only to those subscribed to the bukkit.broadcast.user permission and
     * counts just those.
     */
    public int broadcastMessage(String message) {
        for (CraftPlayer p : new ArrayList<>(players.values())) p.sendMessage(message);
        console.sendMessage(message);
        return players.size() + 1;
    }

    // --- the rest of Server

    public String getBukkitVersion() { return "1.8.8-R0.1-SNAPSHOT"; }

    /**
     * Names match case-sensitively here; CraftBukkit keys its worlds by lower-cased name, so its
     * lookups ignore case.
     */
    public World getWorld(String name) {
        for (World w : worlds) if (w.getName().equals(name)) return w;
        return null;
    }

    public List<World> getWorlds() { return new ArrayList<>(worlds); }

    public PluginManager getPluginManager() { return pluginManager; }

    public BukkitScheduler getScheduler() { return scheduler; }

    public ServicesManager getServicesManager() { return servicesManager; }

    public ConsoleCommandSender getConsoleSender() { return console; }

    /** The aliases of commands.yml, as CraftBukkit writes that file by default. */
    public Map<String, String[]> getCommandAliases() { return Collections.singletonMap("icanhasbukkit", new String[]{"version $1-"}); }

    public ItemFactory getItemFactory() { return CraftItemFactory.instance(); }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventoryCustom(owner, size, title);
    }

    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new CraftInventoryCustom(owner, type, title);
    }
}
