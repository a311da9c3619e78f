// Stand-in for the maker's Shop plugin, written from this plugin's calls. Its items are the stand-in's
// own small table: category "Spawnershop" sells spawners, buy price per spawner:
// PIG 50000, ZOMBIE 100000, SKELETON 150000, BLAZE 500000, IRON_GOLEM 1000000.
package net.selvalor.shop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.selvalor.shop.handlers.ShopItem;

public class ShopPlugin {

    private static final ShopHandler SHOP_HANDLER = new ShopHandler();

    public static ShopHandler getShopHandler() {
        return SHOP_HANDLER;
    }

    public static class ShopHandler {
        private final Map<String, List<ShopItem>> categories = new HashMap<>();

        ShopHandler() {
            categories.put("Spawnershop", Arrays.asList(new ShopItem("PIG", 50000), new ShopItem("ZOMBIE", 100000),
                    new ShopItem("SKELETON", 150000), new ShopItem("BLAZE", 500000), new ShopItem("IRON_GOLEM", 1000000)));
        }

        /** The items of a category, in shop order (none for an unknown category). */
        public List<ShopItem> getItems(String category) {
            return categories.getOrDefault(category, new ArrayList<>());
        }
    }
}
