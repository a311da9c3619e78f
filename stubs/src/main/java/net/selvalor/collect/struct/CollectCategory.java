// Stand-in for the maker's Collect plugin: one batch of items kept for a player to collect.
package net.selvalor.collect.struct;

import org.bukkit.inventory.ItemStack;

public class CollectCategory {

    private final CollectType type;
    private final ItemStack[] items;
    private final String title;

    public CollectCategory(CollectType type, ItemStack[] items, String title, long time) {
        this.type = type;
        this.items = items;
        this.title = title;
    }

    public CollectType getType() {
        return type;
    }

    public ItemStack[] getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }
}
