// Stand-in for Bukkit 1.8.8's World, written for this plugin's calls (implemented by CraftWorld).
package org.bukkit;

import java.util.List;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();

    Location getSpawnLocation();

    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    Chunk getChunkAt(int x, int z);

    Item dropItem(Location location, ItemStack item);

    Item dropItemNaturally(Location location, ItemStack item);

    LightningStrike strikeLightningEffect(Location location);

    void playEffect(Location location, Effect effect, int data);

    boolean hasStorm();

    void setStorm(boolean hasStorm);

    List<Entity> getEntities();

    List<Player> getPlayers();

    enum Environment {
        NORMAL, NETHER, THE_END
    }
}
