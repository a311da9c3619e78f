// Stand-in for the maker's Collect plugin, written from this plugin's calls: per-player storage of items
// to collect (in memory), keyed by the player's UUID string. Command `collect`: a player's bare
// `/collect` hands over everything waiting (what does not fit is dropped); `collect <player>` lists
// what waits for that player, one line per batch and one per item.
package net.selvalor.collect;

import java.util.HashMap;
import java.util.Map;
import net.selvalor.collect.struct.CollectCategory;
import net.selvalor.collect.struct.CollectPlayer;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class CollectPlugin {

    private static final CollectPlugin INSTANCE = new CollectPlugin();

    private final CollectManager collectManager = new CollectManager();

    public static CollectPlugin getInstance() {
        return INSTANCE;
    }

    public CollectManager getCollectManager() {
        return collectManager;
    }

    public static void enable(Plugin host) {
        ((CraftServer) Bukkit.getServer()).getCommandMap().register("standin", new CollectCommand());
    }

    public static class CollectManager {
        private final Map<String, CollectPlayer> players = new HashMap<>();

        public CollectPlayer getOrCreate(String uuid) {
            return players.computeIfAbsent(uuid, key -> new CollectPlayer());
        }
    }

    private static class CollectCommand extends Command {
        CollectCommand() {
            super("collect");
        }

        @Override
        public boolean execute(CommandSender sender, String label, String[] args) {
            if (args.length > 0) {
                CollectPlayer holder = INSTANCE.collectManager.getOrCreate(Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString());
                sender.sendMessage(args[0] + " has " + holder.getCategories().size() + " to collect");
                for (CollectCategory category : holder.getCategories()) {
                    sender.sendMessage("- " + category.getType() + " " + category.getTitle());
                    for (ItemStack item : category.getItems()) {
                        if (item != null) sender.sendMessage("  " + CraftItemStack.describe(item));
                    }
                }
                return true;
            }
            if (!(sender instanceof Player)) {
                sender.sendMessage("Usage: collect <player>");
                return true;
            }
            Player player = (Player) sender;
            CollectPlayer holder = INSTANCE.collectManager.getOrCreate(player.getUniqueId().toString());
            if (holder.getCategories().isEmpty()) {
                player.sendMessage("You have nothing to collect.");
                return true;
            }
            for (CollectCategory category : holder.getCategories()) {
                for (ItemStack item : category.getItems()) {
                    if (item == null) continue;
                    for (ItemStack left : player.getInventory().addItem(item).values())
                        player.getWorld().dropItemNaturally(player.getLocation(), left);
                }
                player.sendMessage("Collected " + category.getTitle());
            }
            holder.getCategories().clear();
            return true;
        }
    }
}
