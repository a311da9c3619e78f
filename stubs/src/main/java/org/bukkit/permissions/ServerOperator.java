// Stand-in for the Bukkit 1.8.8 permissions API (org.bukkit.permissions), written for this plugin's calls.
package org.bukkit.permissions;

public interface ServerOperator {
    boolean isOp();
}
