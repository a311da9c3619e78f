// Stand-in for CraftBukkit's CraftBoat.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Boat;
import org.bukkit.entity.EntityType;

public class CraftBoat extends CraftEntity implements Boat {
    public CraftBoat(Location location) {
        super(location);
    }

    public EntityType getType() { return EntityType.BOAT; }
}
