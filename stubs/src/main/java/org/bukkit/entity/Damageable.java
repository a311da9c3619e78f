// Stand-in for Bukkit 1.8.8's Damageable.
package org.bukkit.entity;

public interface Damageable extends Entity {
    double getHealth();

    void setHealth(double health);

    double getMaxHealth();

}
