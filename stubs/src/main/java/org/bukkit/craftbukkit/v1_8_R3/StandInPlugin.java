// The stand-in server's own host plugin ("StandIns"): the owner of the stand-in plugins' listeners, services and commands.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.plugin.java.JavaPlugin;

public class StandInPlugin extends JavaPlugin {
}
