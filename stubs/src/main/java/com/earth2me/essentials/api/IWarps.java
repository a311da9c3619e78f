// Stand-in for EssentialsX's IWarps (com.earth2me.essentials.api), written for this plugin's calls.
package com.earth2me.essentials.api;

import java.util.Collection;

import org.bukkit.Location;

public interface IWarps {
    Location getWarp(String warp);

    Collection<String> getList();

    void setWarp(String name, Location loc);
}
