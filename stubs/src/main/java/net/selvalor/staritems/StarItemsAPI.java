// Stand-in for the maker's StarItems plugin, written from this plugin's calls. An item is a star item
// when its custom NBT has staritem=<id>. The table is the stand-in's own:
//   golden_knife  Golden Knife  GOLD_SWORD      shown as GOLD_SWORD:0
//   pumpkin_head  Pumpkin Head  DIAMOND_HELMET  shown as JACK_O_LANTERN:0
//   ruby_helmet   Ruby Helmet   DIAMOND_HELMET  shown as STAINED_GLASS:14
package net.selvalor.staritems;

import de.tr7zw.nbtapi.NBTItem;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.selvalor.staritems.inventory.StarItemsInventory;
import net.selvalor.staritems.struct.StarItem;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class StarItemsAPI {

    private static final Map<String, StarItem> STAR_ITEMS = new LinkedHashMap<>();
    private static final List<ItemStack> EXTRA_UI_ITEMS = new ArrayList<>();

    static {
        add(new StarItem("golden_knife", "&6&lGolden Knife", Material.GOLD_SWORD, Material.GOLD_SWORD, (short) 0));
        add(new StarItem("pumpkin_head", "&6&lPumpkin Head", Material.DIAMOND_HELMET, Material.JACK_O_LANTERN, (short) 0));
        add(new StarItem("ruby_helmet", "&c&lRuby Helmet", Material.DIAMOND_HELMET, Material.STAINED_GLASS, (short) 14));
    }

    private static void add(StarItem starItem) {
        STAR_ITEMS.put(starItem.getId(), starItem);
    }

    /** Adds an item shown after the star items in the star items menu. */
    public static void addItemToStarItemsUI(ItemStack item) {
        EXTRA_UI_ITEMS.add(item);
    }

    public static StarItemsInventory getStarItemsUI() {
        List<ItemStack> items = new ArrayList<>();
        for (StarItem starItem : STAR_ITEMS.values()) items.add(starItem.getItem());
        items.addAll(EXTRA_UI_ITEMS);
        return new StarItemsInventory(items);
    }

    public static boolean itemHasStarItemEquipped(ItemStack item) {
        return item != null && item.getType() != Material.AIR && !new NBTItem(item).getString("staritem").isEmpty();
    }

    /** The star item of the item's NBT, or null when it is none or not in the table. */
    public static StarItem getEquippedStarItem(ItemStack item) {
        return itemHasStarItemEquipped(item) ? STAR_ITEMS.get(new NBTItem(item).getString("staritem")) : null;
    }

    public static boolean isGoldenKnife(ItemStack item) {
        StarItem starItem = getEquippedStarItem(item);
        return starItem != null && starItem.getId().equals("golden_knife");
    }

    /** The star items the player wears or holds. */
    public static List<StarItem> getStarItemFromCache(Player player) {
        List<ItemStack> items = new ArrayList<>();
        for (ItemStack armor : player.getInventory().getArmorContents()) items.add(armor);
        items.add(player.getItemInHand());
        List<StarItem> starItems = new ArrayList<>();
        for (ItemStack item : items) {
            StarItem starItem = getEquippedStarItem(item);
            if (starItem != null) starItems.add(starItem);
        }
        return starItems;
    }

    public static boolean playerHasStarItemInCache(Player player) {
        return !getStarItemFromCache(player).isEmpty();
    }
}
