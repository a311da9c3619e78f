// Stand-in for Bukkit 1.8.8's Vehicle.
package org.bukkit.entity;

public interface Vehicle extends Entity {
}
