// Stand-in for Bukkit 1.8.8's BlockState: a copy of a block's type and data at one moment.
package org.bukkit.block;

import org.bukkit.Material;

public interface BlockState {
    Material getType();

    boolean update(boolean force);
}
