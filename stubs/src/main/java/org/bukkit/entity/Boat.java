// Stand-in for Bukkit 1.8.8's Boat.
package org.bukkit.entity;

public interface Boat extends Vehicle {
}
