// Stand-in for Bukkit 1.8.8's BlockState: a copy of a block's type and data at one moment.
package org.bukkit.block;

public interface BlockState {
    boolean update(boolean force);
}
