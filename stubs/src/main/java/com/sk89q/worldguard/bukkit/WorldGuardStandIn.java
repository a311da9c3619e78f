// Stand-in for the WorldGuard plugin's command: console `rg define <name> <world> <x1> <y1> <z1> <x2> <y2> <z2> [pvp] <allow|deny>`.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public class WorldGuardStandIn extends Command {

    private WorldGuardStandIn() {
        super("rg");
    }

    public static void enable(Plugin host) {
        ((CraftServer) Bukkit.getServer()).getCommandMap().register("standin", new WorldGuardStandIn());
    }

    /**
     * WorldGuard's own rg define takes the player's WorldEdit selection, and flags are set through
     * rg flag; here the world, both corners and the pvp flag come from the arguments, and the
     * console can run it.
     */
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        World world = args.length >= 9 ? Bukkit.getWorld(args[2]) : null;
        if (world == null || !args[0].equalsIgnoreCase("define")) {
            sender.sendMessage("Usage: rg define <name> <world> <x1> <y1> <z1> <x2> <y2> <z2> [pvp] <allow|deny>");
            return true;
        }
        int[] c = new int[6];
        for (int i = 0; i < 6; i++) c[i] = Integer.parseInt(args[3 + i]);
        ProtectedCuboidRegion region = new ProtectedCuboidRegion(args[1], new BlockVector(c[0], c[1], c[2]), new BlockVector(c[3], c[4], c[5]));
        String pvp = args[args.length - 1];
        if (args.length > 9 && (pvp.equalsIgnoreCase("allow") || pvp.equalsIgnoreCase("deny"))) {
            region.setFlag(DefaultFlag.PVP, StateFlag.State.valueOf(pvp.toUpperCase()));
        }
        WorldGuardPlugin.inst().getRegionManager(world).addRegion(region);
        sender.sendMessage("A new region has been made named '" + region.getId() + "'.");
        return true;
    }
}
