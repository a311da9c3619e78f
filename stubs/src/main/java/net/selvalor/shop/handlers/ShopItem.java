// Stand-in for the maker's Shop plugin: an item for sale; for spawner categories, the EntityType name
// of the spawner sold.
package net.selvalor.shop.handlers;

public class ShopItem {

    private final String spawner;
    private final double buyPrice;

    public ShopItem(String spawner, double buyPrice) {
        this.spawner = spawner;
        this.buyPrice = buyPrice;
    }

    public String getSpawner() {
        return spawner;
    }

    public double getBuyPrice() {
        return buyPrice;
    }
}
