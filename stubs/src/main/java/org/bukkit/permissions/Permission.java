// Stand-in for the Bukkit 1.8.8 permissions API (org.bukkit.permissions), written for this plugin's calls.
package org.bukkit.permissions;

public class Permission {
    private final String name;

    public Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
