// Stand-in for the server's fake-player plugin: console `spoof add|remove <name>` adds or removes a fake
// online player, to whom nothing sent is printed.
package net.selvalor.standin.spoof;

import java.util.Collections;

import com.earth2me.essentials.EssentialsStandIn;
import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class SpoofStandIn {
    public static void enable(Plugin host) {
        EssentialsStandIn.command("spoof", Collections.<String>emptyList(), (sender, args) -> {
            if (!sender.isOp()) return;
            if (args.length < 2) {
                sender.sendMessage("Usage: spoof <add|remove> <name>");
                return;
            }
            CraftServer server = (CraftServer) Bukkit.getServer();
            Player player = Bukkit.getPlayerExact(args[1]);
            if (args[0].equalsIgnoreCase("add") && player == null) {
                server.join(args[1], "127.0.0.1", true);
                sender.sendMessage("Spoofed player " + args[1] + " added.");
            } else if (args[0].equalsIgnoreCase("remove") && player != null) {
                server.quit(player);
                sender.sendMessage("Spoofed player " + args[1] + " removed.");
            } else {
                sender.sendMessage(args[0].equalsIgnoreCase("add") ? args[1] + " is already online." : args[1] + " is not online.");
            }
        });
    }
}
