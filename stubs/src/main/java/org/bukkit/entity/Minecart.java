// Stand-in for Bukkit 1.8.8's Minecart.
package org.bukkit.entity;

public interface Minecart extends Vehicle {
}
