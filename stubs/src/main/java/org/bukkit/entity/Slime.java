// Stand-in for Bukkit 1.8.8's Slime (the type SlimeSplitEvent names).
package org.bukkit.entity;

public interface Slime extends LivingEntity {
    void setSize(int sz);
}
