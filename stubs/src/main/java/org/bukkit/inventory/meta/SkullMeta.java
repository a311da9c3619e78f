// Stand-in for Bukkit 1.8.8's SkullMeta (implemented by CraftMetaSkull).
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    String getOwner();

    boolean hasOwner();

    boolean setOwner(String owner);

    SkullMeta clone();
}
