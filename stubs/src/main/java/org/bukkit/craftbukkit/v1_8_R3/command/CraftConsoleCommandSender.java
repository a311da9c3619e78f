// Stand-in for CraftBukkit's console sender: prints plain lines, is op and has every permission.
package org.bukkit.craftbukkit.v1_8_R3.command;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class CraftConsoleCommandSender implements ConsoleCommandSender {
    private final CraftServer server;

    public CraftConsoleCommandSender(CraftServer server) {
        this.server = server;
    }

    public void sendMessage(String message) {
        for (String line : message.split("\n", -1)) server.print(ChatColor.stripColor(line));
    }

    public String getName() { return "CONSOLE"; }

    public boolean isOp() { return true; }

    /**
     * Every node counts as set here; CraftBukkit's console reports only nodes actually set.
     */
    public boolean isPermissionSet(String name) { return true; }

    public boolean hasPermission(String name) { return true; }
}
