// Stand-in for CraftBukkit's CraftMinecart (a plain rideable minecart).
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Minecart;

public class CraftMinecart extends CraftEntity implements Minecart {
    public CraftMinecart(Location location) {
        super(location);
    }

    public EntityType getType() { return EntityType.MINECART; }
}
