/*
 * Sets up the plugin's services and hooks at startup and saves data at shutdown. onEnable builds a
 * shared Gson with gift adapters, creates and loads the managers, registers commands and
 * listeners, schedules repeating and delayed tasks, and adds a packet filter for tab-complete
 * requests. The managers are kept in fields with getters, and a static instance lets other code
 * reach them; that reference is set first in onEnable and cleared in onDisable. Most managers
 * exist before commands and listeners are registered, but helmetSkinManager, autoBroadcastTask and
 * proxyPatchTask are created later, so their getters return null during registration. onDisable
 * saves user and command-blocker data and unloads helmet skins, skipping any manager that was
 * never created.
 */
package net.selvalor.crankedcore;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.FieldAccessException;

import java.lang.reflect.Type;
import java.util.List;

import me.mattstudios.mf.base.CommandManager;
import me.mattstudios.mf.base.components.TypeResult;

import net.selvalor.crankedarmor.struct.ArmorSetRegister;
import net.selvalor.crankedcore.commands.AdminCoreCommand;
import net.selvalor.crankedcore.commands.AdminItemsCommand;
import net.selvalor.crankedcore.commands.AdminKitCommand;
import net.selvalor.crankedcore.commands.BlessCommand;
import net.selvalor.crankedcore.commands.BlockCommandCommand;
import net.selvalor.crankedcore.commands.BroadcastCommand;
import net.selvalor.crankedcore.commands.ChatColorCommand;
import net.selvalor.crankedcore.commands.CheckNBTCommand;
import net.selvalor.crankedcore.commands.ClearInventoryCommand;
import net.selvalor.crankedcore.commands.CrankedStatsCommand;
import net.selvalor.crankedcore.commands.CrystalCommand;
import net.selvalor.crankedcore.commands.DebugPlayerCommand;
import net.selvalor.crankedcore.commands.DiscordCommand;
import net.selvalor.crankedcore.commands.ExpBottleCommand;
import net.selvalor.crankedcore.commands.FixCommand;
import net.selvalor.crankedcore.commands.GiftCommand;
import net.selvalor.crankedcore.commands.GiftsCommand;
import net.selvalor.crankedcore.commands.GiveAwayCommand;
import net.selvalor.crankedcore.commands.GiveallCommand;
import net.selvalor.crankedcore.commands.GodsetCommand;
import net.selvalor.crankedcore.commands.HealCommand;
import net.selvalor.crankedcore.commands.IceWandCommand;
import net.selvalor.crankedcore.commands.InvseeCommand;
import net.selvalor.crankedcore.commands.KitCommand;
import net.selvalor.crankedcore.commands.LFFCommand;
import net.selvalor.crankedcore.commands.ListCommand;
import net.selvalor.crankedcore.commands.LoreCommand;
import net.selvalor.crankedcore.commands.MagicalLavaBucketCommand;
import net.selvalor.crankedcore.commands.MagicalWaterBucketCommand;
import net.selvalor.crankedcore.commands.MoreCommand;
import net.selvalor.crankedcore.commands.NearCommand;
import net.selvalor.crankedcore.commands.NetherPvPCommand;
import net.selvalor.crankedcore.commands.PotsCommand;
import net.selvalor.crankedcore.commands.ProxyPatchCommand;
import net.selvalor.crankedcore.commands.RainbowifyCommand;
import net.selvalor.crankedcore.commands.RebootCommand;
import net.selvalor.crankedcore.commands.RenameCommand;
import net.selvalor.crankedcore.commands.SandWandCommand;
import net.selvalor.crankedcore.commands.SeeAllCommand;
import net.selvalor.crankedcore.commands.SpawnerShopCommand;
import net.selvalor.crankedcore.commands.StaffChatCommand;
import net.selvalor.crankedcore.commands.WithdrawCommand;
import net.selvalor.crankedcore.data.CrankedUserManager;
import net.selvalor.crankedcore.hotfix.CitizensReload;
import net.selvalor.crankedcore.items.IceWandItem;
import net.selvalor.crankedcore.items.MagicalLavaBucketItem;
import net.selvalor.crankedcore.items.MagicalWaterBucketItem;
import net.selvalor.crankedcore.items.SandWandItem;
import net.selvalor.crankedcore.language.LanguageHandler;
import net.selvalor.crankedcore.listeners.AlwaysSunnyListener;
import net.selvalor.crankedcore.listeners.AntiBedListener;
import net.selvalor.crankedcore.listeners.AntiBlockGlitchListener;
import net.selvalor.crankedcore.listeners.AntiBoatListener;
import net.selvalor.crankedcore.listeners.AntiBookEnchantListener;
import net.selvalor.crankedcore.listeners.AntiBrewingStandListener;
import net.selvalor.crankedcore.listeners.AntiDoorHitListener;
import net.selvalor.crankedcore.listeners.AntiDroppedItemRemoveListener;
import net.selvalor.crankedcore.listeners.AntiDrownListener;
import net.selvalor.crankedcore.listeners.AntiFallDamageListener;
import net.selvalor.crankedcore.listeners.AntiHopperListener;
import net.selvalor.crankedcore.listeners.AntiMinecartListener;
import net.selvalor.crankedcore.listeners.AntiSlimeSplitListener;
import net.selvalor.crankedcore.listeners.AntiSlowInVanishListener;
import net.selvalor.crankedcore.listeners.AutoFlyListener;
import net.selvalor.crankedcore.listeners.BlockCommandListener;
import net.selvalor.crankedcore.listeners.ChatListener;
import net.selvalor.crankedcore.listeners.CrystalListener;
import net.selvalor.crankedcore.listeners.EnderPearlCooldownListener;
import net.selvalor.crankedcore.listeners.EnderpearlStackListener;
import net.selvalor.crankedcore.listeners.ExpBottleListener;
import net.selvalor.crankedcore.listeners.FirstJoinListener;
import net.selvalor.crankedcore.listeners.GoldenAppleSicknessListener;
import net.selvalor.crankedcore.listeners.KillTitleMessageListener;
import net.selvalor.crankedcore.listeners.LastHitListener;
import net.selvalor.crankedcore.listeners.LuckpermsRankFixListener;
import net.selvalor.crankedcore.listeners.MOTDListener;
import net.selvalor.crankedcore.listeners.MoneyNoteListener;
import net.selvalor.crankedcore.listeners.NetherDamageListener;
import net.selvalor.crankedcore.listeners.NetherJoinListener;
import net.selvalor.crankedcore.listeners.NetherPvpListener;
import net.selvalor.crankedcore.listeners.NoHungerListener;
import net.selvalor.crankedcore.listeners.ProtectLootListener;
import net.selvalor.crankedcore.listeners.ResetSpeedOnJoinListener;
import net.selvalor.crankedcore.listeners.ServerStatsListener;
import net.selvalor.crankedcore.listeners.SmoothKnockbackListener;
import net.selvalor.crankedcore.listeners.WarpAliasListener;
import net.selvalor.crankedcore.listeners.WarpCommandListener;
import net.selvalor.crankedcore.listeners.WarzoneClaimListener;
import net.selvalor.crankedcore.managers.CommandBlockerManager;
import net.selvalor.crankedcore.managers.GiveAwayManager;
import net.selvalor.crankedcore.managers.HelmetSkinManager;
import net.selvalor.crankedcore.managers.StaffChatManager;
import net.selvalor.crankedcore.struct.crystals.EnchantEnum;
import net.selvalor.crankedcore.struct.gifts.Gift;
import net.selvalor.crankedcore.struct.kits.KitManager;
import net.selvalor.crankedcore.struct.netherpvp.NetherPvPQueueManager;
import net.selvalor.crankedcore.struct.reboot.Reboot;
import net.selvalor.crankedcore.struct.typeadapters.GiftAdapterSerializer;
import net.selvalor.crankedcore.struct.typeadapters.GiftsListAdapterSerializer;
import net.selvalor.crankedcore.tasks.AutoBroadcastTask;
import net.selvalor.crankedcore.tasks.ProxyPatchTask;
import net.selvalor.crankedcore.utils.ConfigManager;
import net.selvalor.crankedutils.utils.PluginUtils;
import net.selvalor.staritems.StarItemsAPI;
import net.selvalor.storageutils.StorageUtils;
import net.selvalor.storageutils.gson.Gson;
import net.selvalor.storageutils.gson.reflect.TypeToken;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class CrankedCore extends JavaPlugin {

    /**
     * The anonymous TypeToken subclass keeps the generic argument at runtime, so this Type
     * describes List<ItemStack> rather than a raw List, which is what Gson needs to rebuild the
     * element type when reading such a list.
     */
    private final Type itemstackListType = new TypeToken<List<ItemStack>>() {}.getType();
    /**
     * Built the same way for List<Gift>, and used in onEnable as the key for the list adapter, so
     * Gson applies GiftsListAdapterSerializer only when it is given a Type equal to this one.
     */
    private final Type giftListType = new TypeToken<List<Gift>>() {}.getType();
    private LanguageHandler languageHandler;
    /**
     * Stays null when no Vault Economy provider is registered at the moment setupEconomy runs.
     */
    private Economy economy;
    private StaffChatManager staffChatManager;
    private CommandManager commandManager;
    private CrankedUserManager crankedUserManager;
    private AutoBroadcastTask autoBroadcastTask;
    private CommandBlockerManager commandBlockerManager;
    private ProtocolManager protocolManager;
    private ConfigManager configManager;
    private KitManager kitManager;
    private HelmetSkinManager helmetSkinManager;
    private GiveAwayManager giveAwayManager;
    private NetherPvPQueueManager netherPvPQueueManager;
    /**
     * Assigned in onEnable and can later be swapped through setProxyPatchTask.
     */
    private ProxyPatchTask proxyPatchTask;
    private Gson gson;
    /**
     * This class never assigns it except through setReboot, so it is null until that setter is
     * called.
     */
    private Reboot reboot;

    /**
     * Static handle returned by getInstance; it only holds a value between the start of onEnable
     * and the end of onDisable.
     */
    private static CrankedCore instance;

    public void onEnable() {
        // Assigned before anything else so that code running during the rest of enable can already
        // reach the plugin through getInstance.
        instance = this;
        // Bukkit writes the bundled config.yml into the data folder only when none is there, so it
        // exists on disk before the managers below are created.
        saveDefaultConfig();
        // Starts from the StorageUtils Gson's settings through newBuilder, then adds an adapter
        // for single Gift values and one for giftListType, so both a Gift and a List<Gift> go
        // through the custom serializers.
        gson = StorageUtils.getInstance().getGson().newBuilder()
                .registerTypeAdapter(Gift.class, new GiftAdapterSerializer())
                .setLenient()
                .registerTypeAdapter(giftListType, new GiftsListAdapterSerializer())
                .setLenient().create();

        // Must be created before registerCommands, which registers the parameter handler and every
        // command on it.
        commandManager = new CommandManager(this);

        languageHandler = new LanguageHandler(this);
        languageHandler.load();

        staffChatManager = new StaffChatManager();

        crankedUserManager = new CrankedUserManager(this);

        commandBlockerManager = new CommandBlockerManager(this);

        kitManager = new KitManager();
        kitManager.loadAll();

        configManager = new ConfigManager(this);
        configManager.setupFiles();

        // Command-blocker data is loaded in a separate call from construction, after
        // configManager.setupFiles has run.
        commandBlockerManager.loadCommands(this);

        giveAwayManager = new GiveAwayManager(this);
        netherPvPQueueManager = new NetherPvPQueueManager(this);

        // Economy lookup, then command and listener registration; the listeners are registered
        // before user data is loaded by crankedUserManager.loadAll below.
        setupEconomy();
        registerCommands();
        registerListeners();

        crankedUserManager.loadAll();

        autoBroadcastTask = new AutoBroadcastTask(this);
        autoBroadcastTask.setupMessages();
        // Bukkit timings are in ticks, about 20 per second: the first run is after 2 ticks and
        // repeats every 1800 ticks, about 90 seconds. It runs off the main server thread.
        autoBroadcastTask.runTaskTimerAsynchronously(this, 2L, 1800L);

        proxyPatchTask = new ProxyPatchTask();
        // Runs on the main thread, first after 80 ticks (about 4 seconds), then every 20 ticks
        // (about once a second).
        proxyPatchTask.runTaskTimer(this, 80L, 20L);

        // Sets protocolManager, so getProtocolManager returns null before this line.
        protocolFix();

        // Runs CitizensReload.reloadCitizens once on the main thread after 200 ticks, about 10
        // seconds after enable.
        getServer().getScheduler().runTaskLater(this, CitizensReload::reloadCitizens, 200L);

        // Created after registerListeners and registerCommands, so code that calls
        // getHelmetSkinManager during registration gets null.
        helmetSkinManager = new HelmetSkinManager();
        helmetSkinManager.load(this);

        // Builds two upgrade items from the armor set with ID "spectre", passing 100 to each
        // builder, and adds them to the StarItems UI. The armor set must already be registered in
        // ArmorSetRegister when enable runs.
        StarItemsAPI.addItemToStarItemsUI(
                ArmorSetRegister.getInstance().getArmorSetFromID("spectre")
                        .buildHeroicArmorUpgrade(100));
        StarItemsAPI.addItemToStarItemsUI(
                ArmorSetRegister.getInstance().getArmorSetFromID("spectre")
                        .buildHeroicWeaponUpgrade(100));
    }

    public void onDisable() {
        // Each guard skips a manager whose field is still null, for example when onEnable stopped
        // with an exception before creating it, so shutdown does not fail on top of a failed
        // start.
        if (crankedUserManager != null) crankedUserManager.saveAll();
        if (commandBlockerManager != null) commandBlockerManager.saveCommands(this);
        if (helmetSkinManager != null) helmetSkinManager.unload();
        // After this, getInstance returns null, so code still holding onto the plugin through it
        // must not run after disable.
        instance = null;
    }

    private void registerListeners() {
        // Every listener is created here and passed together to PluginUtils; some receive this
        // plugin in their constructor. The knockback listener is an inner class, so it is created
        // from a new SmoothKnockbackListener instance that owns it.
        PluginUtils.registerListeners(this, new Listener[] {
                new NetherPvpListener(this),
                new ChatListener(this),
                new AntiBoatListener(),
                new AntiMinecartListener(),
                new AntiBookEnchantListener(),
                new AlwaysSunnyListener(),
                new AntiBedListener(),
                new AntiBlockGlitchListener(),
                new AntiDroppedItemRemoveListener(),
                new AntiDrownListener(),
                new AntiFallDamageListener(),
                new AntiHopperListener(),
                new AntiSlimeSplitListener(),
                new NoHungerListener(),
                new AutoFlyListener(),
                new ExpBottleListener(),
                new MoneyNoteListener(),
                new EnderpearlStackListener(),
                new MOTDListener(),
                new WarzoneClaimListener(),
                new KillTitleMessageListener(),
                new BlockCommandListener(),
                new ServerStatsListener(),
                new GoldenAppleSicknessListener(),
                new FirstJoinListener(this),
                new WarpAliasListener(),
                new CrystalListener(),
                new AntiDoorHitListener(),
                new SandWandItem(this),
                new NetherDamageListener(),
                new IceWandItem(),
                new MagicalLavaBucketItem(this),
                new MagicalWaterBucketItem(),
                new ProtectLootListener(this),
                new WarpCommandListener(),
                new AntiBrewingStandListener(),
                new LuckpermsRankFixListener(),
                new LastHitListener(),
                new AntiSlowInVanishListener(),
                new ResetSpeedOnJoinListener(),
                new EnderPearlCooldownListener(),
                new NetherJoinListener(),
                new SmoothKnockbackListener().new KnockbackFixListener()
        });
    }

    private void registerCommands() {
        // Adds a parser for EnchantEnum before any command is registered. The argument is turned
        // into a string and upper-cased before valueOf, so "abc" is looked up as "ABC". A name
        // with no matching constant makes valueOf throw IllegalArgumentException.
        this.commandManager.getParameterHandler().register(EnchantEnum.class, argument -> {
            EnchantEnum enchantEnum = EnchantEnum.valueOf(String.valueOf(argument).toUpperCase());
            return new TypeResult(enchantEnum, argument);
        });

        this.commandManager.register(new NetherPvPCommand(this));
        this.commandManager.register(new BlessCommand(this));
        this.commandManager.register(new InvseeCommand(this));
        this.commandManager.register(new StaffChatCommand(this));
        this.commandManager.register(new GodsetCommand(this));
        this.commandManager.register(new ChatColorCommand(this));
        this.commandManager.register(new AdminCoreCommand());
        this.commandManager.register(new ExpBottleCommand());
        this.commandManager.register(new WithdrawCommand());
        this.commandManager.register(new NearCommand(this));
        this.commandManager.register(new RenameCommand());
        this.commandManager.register(new LoreCommand());
        this.commandManager.register(new ClearInventoryCommand(this));
        this.commandManager.register(new GiveallCommand());
        this.commandManager.register(new BlockCommandCommand(this));
        this.commandManager.register(new HealCommand());
        this.commandManager.register(new AdminKitCommand(this));
        this.commandManager.register(new CheckNBTCommand());
        this.commandManager.register(new KitCommand());
        this.commandManager.register(new PotsCommand());
        this.commandManager.register(new CrystalCommand());
        this.commandManager.register(new SandWandCommand());
        this.commandManager.register(new IceWandCommand());
        this.commandManager.register(new MagicalLavaBucketCommand());
        this.commandManager.register(new MagicalWaterBucketCommand());
        this.commandManager.register(new RebootCommand(this));
        this.commandManager.register(new GiveAwayCommand());
        this.commandManager.register(new BroadcastCommand());
        this.commandManager.register(new ListCommand());
        this.commandManager.register(new DiscordCommand());
        this.commandManager.register(new AdminItemsCommand(this));
        this.commandManager.register(new LFFCommand());
        this.commandManager.register(new DebugPlayerCommand());
        this.commandManager.register(new GiftCommand(this));
        this.commandManager.register(new GiftsCommand());
        this.commandManager.register(new SpawnerShopCommand());
        this.commandManager.register(new CrankedStatsCommand());
        this.commandManager.register(new RainbowifyCommand());
        this.commandManager.register(new ProxyPatchCommand(this));
        this.commandManager.register(new FixCommand(this));
        this.commandManager.register(new MoreCommand(this));
        this.commandManager.register(new SeeAllCommand());
    }

    private void setupEconomy() {
        // Returns null when no plugin has registered an Economy service, for example when Vault or
        // an economy plugin is not loaded; in that case economy stays null.
        RegisteredServiceProvider<Economy> rsp = Bukkit.getServicesManager().getRegistration(Economy.class);
        if (rsp != null)
            this.economy = rsp.getProvider();
    }

    // Stops non-op players from tab-completing command names
    public void protocolFix() {
        this.protocolManager = ProtocolLibrary.getProtocolManager();
        // The listener is registered at NORMAL priority and subscribes only to client tab-complete
        // packets.
        this.protocolManager.addPacketListener(new PacketAdapter(this, ListenerPriority.NORMAL, new PacketType[] { PacketType.Play.Client.TAB_COMPLETE }) {
            public void onPacketReceiving(PacketEvent event) {
                if (event.getPacketType() == PacketType.Play.Client.TAB_COMPLETE) {
                    // Operators are never filtered, so they get the full completions.
                    if (event.getPlayer().isOp()) return;

                    try {
                        PacketContainer packet = event.getPacket();
                        // Reads the first String field of the packet, which holds the text being
                        // completed. Lower-casing it makes "/HELP" match the same rules as
                        // "/help".
                        String message = packet.getSpecificModifier(String.class).read(0).toLowerCase();

                        // Worked cases: "/pl" has no space and starts with "/" → cancelled; "/help
                        // x" starts with "/help" and has no double space → cancelled; "/home a"
                        // has a space and no listed prefix → allowed; "/help  x" has a double
                        // space → allowed; "hello" does not start with "/" → allowed.
                        if ((message.startsWith("/?") && !message.contains("  ")) ||
                                (message.startsWith("/") && !message.contains(" ")) ||
                                (message.startsWith("/help") && !message.contains("  ")) ||
                                (message.startsWith("/ver") && !message.contains("  ")) ||
                                (message.startsWith("/bukkit") && !message.contains("  ")) ) {
                            // A cancelled packet is not passed on to the server, so the player
                            // gets no suggestions for that request.
                            event.setCancelled(true);
                        }
                    } catch (FieldAccessException e) {
                        // If the String field cannot be read, the stack trace is printed and the
                        // packet is not cancelled, so completion goes ahead as normal.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public Type getItemstackListType() {
        return itemstackListType;
    }

    public Type getGiftListType() {
        return giftListType;
    }

    public LanguageHandler getLanguageHandler() {
        return languageHandler;
    }

    /**
     * May return null (see the economy field), so callers must check before using it.
     */
    public Economy getEconomy() {
        return economy;
    }

    public StaffChatManager getStaffChatManager() {
        return staffChatManager;
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public CrankedUserManager getCrankedUserManager() {
        return crankedUserManager;
    }

    public AutoBroadcastTask getAutoBroadcastTask() {
        return autoBroadcastTask;
    }

    public CommandBlockerManager getCommandBlockerManager() {
        return commandBlockerManager;
    }

    public ProtocolManager getProtocolManager() {
        return protocolManager;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public KitManager getKitManager() {
        return kitManager;
    }

    public HelmetSkinManager getHelmetSkinManager() {
        return helmetSkinManager;
    }

    public GiveAwayManager getGiveAwayManager() {
        return giveAwayManager;
    }

    public NetherPvPQueueManager getNetherPvPQueueManager() {
        return netherPvPQueueManager;
    }

    public ProxyPatchTask getProxyPatchTask() {
        return proxyPatchTask;
    }

    public Gson getGson() {
        return gson;
    }

    public Reboot getReboot() {
        // Returns null until setReboot has been called.
        return reboot;
    }

    public void setProxyPatchTask(ProxyPatchTask proxyPatchTask) {
        // Only replaces the stored reference. Cancelling or scheduling the old or new task is up
        // to the caller.
        this.proxyPatchTask = proxyPatchTask;
    }

    public void setReboot(Reboot reboot) {
        this.reboot = reboot;
    }

    public static CrankedCore getInstance() {
        // Returns null before onEnable starts and after onDisable has finished.
        return instance;
    }
}
