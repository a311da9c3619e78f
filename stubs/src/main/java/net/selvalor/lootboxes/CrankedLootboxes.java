// Stand-in for the maker's CrankedLootboxes plugin, written from this plugin's calls: a register of
// lootboxes and a manager that hands their items to players. The lootbox table is a stand-in's own
// small table: "StarterBundle", a CHEST named "Starter Bundle" with custom NBT lootbox=StarterBundle.
package net.selvalor.lootboxes;

import de.tr7zw.nbtapi.NBTItem;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CrankedLootboxes {

    private static final CrankedLootboxes INSTANCE = new CrankedLootboxes();

    private final LootboxRegister lootboxRegister = new LootboxRegister();
    private final LootboxManager lootboxManager = new LootboxManager();

    public static CrankedLootboxes getInstance() {
        return INSTANCE;
    }

    public LootboxRegister getLootboxRegister() {
        return lootboxRegister;
    }

    public LootboxManager getLootboxManager() {
        return lootboxManager;
    }

    public static class Lootbox {
        private final String id;
        private final ItemStack item;

        Lootbox(String id, Material material, String displayName, String lore) {
            this.id = id;
            ItemStack item = new ItemStack(material);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));
            meta.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', lore)));
            item.setItemMeta(meta);
            NBTItem nbt = new NBTItem(item);
            nbt.setString("lootbox", id);
            this.item = nbt.getItem();
        }

        public String getId() {
            return id;
        }

        public ItemStack getItem() {
            return item.clone();
        }
    }

    public static class LootboxRegister {
        private final Map<String, Lootbox> lootboxes = new LinkedHashMap<>();

        LootboxRegister() {
            Lootbox starter = new Lootbox("StarterBundle", Material.CHEST, "&a&lStarter Bundle", "&7A bundle of items to get you started");
            lootboxes.put(starter.getId(), starter);
        }

        public Lootbox getLootbox(String id) {
            return lootboxes.get(id);
        }
    }

    public static class LootboxManager {
        /** Gives amount of the lootbox's item; what does not fit is dropped at the player's feet. */
        public void giveLootbox(Player player, Lootbox lootbox, int amount) {
            ItemStack item = lootbox.getItem();
            item.setAmount(amount);
            for (ItemStack left : player.getInventory().addItem(item).values())
                player.getWorld().dropItemNaturally(player.getLocation(), left);
        }
    }
}
