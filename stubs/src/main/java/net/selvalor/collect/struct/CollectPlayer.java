// Stand-in for the maker's Collect plugin: the batches a player has waiting, oldest first.
package net.selvalor.collect.struct;

import java.util.ArrayList;
import java.util.List;

public class CollectPlayer {

    private final List<CollectCategory> categories = new ArrayList<>();

    public void add(CollectCategory category) {
        categories.add(category);
    }

    public List<CollectCategory> getCategories() {
        return categories;
    }
}
