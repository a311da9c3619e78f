// Stand-in for CraftBukkit's CraftSlime: a slime of a size; dying bigger than 1, it splits into 2 to 4 slimes of
// half its size unless SlimeSplitEvent is cancelled, as vanilla's.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Random;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Slime;
import org.bukkit.event.entity.SlimeSplitEvent;

public class CraftSlime extends CraftLivingEntity implements Slime {
    private int size;

    public CraftSlime(Location location, int size) {
        super(location);
        setSize(size);
    }

    public EntityType getType() { return EntityType.SLIME; }

    public void setSize(int size) {
        this.size = size;
        maxHealth = health = size * size;
    }

    protected void die() {
        remove();
        SlimeSplitEvent event = new SlimeSplitEvent(this, 2 + new Random().nextInt(3));
        boolean split = size > 1 && event.callEvent() && event.getCount() > 0;
        for (int i = 0; split && i < event.getCount(); i++) ((CraftWorld) getWorld()).addEntity(new CraftSlime(location, size / 2));
        ((CraftServer) Bukkit.getServer()).print("Slime of size " + size + (split ? " splits into " + event.getCount() : " dies"));
    }
}
