// Stand-in for CraftBukkit's CraftLightningStrike: a strike that is only shown (nothing burns).
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;

public class CraftLightningStrike extends CraftEntity implements LightningStrike {
    public CraftLightningStrike(Location location) {
        super(location);
        dead = true;
    }

    public EntityType getType() { return EntityType.LIGHTNING; }
}
