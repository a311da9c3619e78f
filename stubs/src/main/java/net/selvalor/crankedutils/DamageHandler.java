// Stand-in for CrankedUtils' damage handler: raises a hit's damage by a percentage.
package net.selvalor.crankedutils;

import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class DamageHandler {
    /** Raises the event's damage by percent % (e.g. 10 gives x1.1); key names the buff. */
    public void increaseDamage(double percent, EntityDamageByEntityEvent event, String key) {
        event.setDamage(event.getDamage() * (1 + percent / 100));
    }
}
