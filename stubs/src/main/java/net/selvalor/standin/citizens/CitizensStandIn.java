// Stand-in for the server's Citizens plugin: console `citizens reload`, and `npc create <name>`, a player
// NPC tagged with the metadata "NPC" as Citizens tags its entities (to whom nothing sent is printed).
package net.selvalor.standin.citizens;

import java.util.Collections;

import com.earth2me.essentials.EssentialsStandIn;
import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;

public class CitizensStandIn {
    public static void enable(Plugin host) {
        EssentialsStandIn.command("citizens", Collections.<String>emptyList(), (sender, args) -> {
            if (args.length > 0 && args[0].equalsIgnoreCase("reload") && sender.isOp()) sender.sendMessage("Citizens reloaded.");
        });
        EssentialsStandIn.command("npc", Collections.<String>emptyList(), (sender, args) -> {
            if (args.length < 2 || !args[0].equalsIgnoreCase("create") || !sender.isOp()) {
                sender.sendMessage("Usage: npc create <name>");
                return;
            }
            CraftPlayer npc = ((CraftServer) Bukkit.getServer()).join(args[1], "127.0.0.1", true);
            npc.setMetadata("NPC", new FixedMetadataValue(host, true));
            if (sender instanceof Player) npc.teleport(((Player) sender).getLocation());
            sender.sendMessage("Created " + args[1] + ".");
        });
    }
}
