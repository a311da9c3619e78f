// Stand-in for the FactionsUUID plugin itself: the /f command (create, join, claim; console warzone), kill counting,
// and no building in the WarZone or in another faction's land.
package com.massivecraft.factions;

import com.massivecraft.factions.event.LandClaimEvent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;

public class FactionsStandIn extends Command implements Listener {

    private FactionsStandIn() {
        super("f");
    }

    public static void enable(Plugin host) {
        FactionsStandIn standIn = new FactionsStandIn();
        Bukkit.getPluginManager().registerEvents(standIn, host);
        ((CraftServer) Bukkit.getServer()).getCommandMap().register("standin", standIn);
    }

    // MONITOR: counted after the other death handlers, as the vanilla kill statistic is.
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeath(PlayerDeathEvent event) {
        Player killer = event.getEntity().getKiller();
        if (killer != null) FPlayers.getInstance().getByPlayer(killer).kills++;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent event) {
        Faction at = Board.getInstance().getFactionAt(new FLocation(event.getBlock().getLocation()));
        if (at.isWilderness() || at == FPlayers.getInstance().getByPlayer(event.getPlayer()).getFaction()) return;
        event.setCancelled(true);
        event.getPlayer().sendMessage(at.isWarZone() ? "You can't build in a war zone." : "You can't build in the territory of " + at.getTag() + ".");
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        String sub = args.length > 0 ? args[0].toLowerCase() : "";
        if (sub.equals("warzone") && args.length == 4) {
            FLocation location = new FLocation(args[1], Integer.parseInt(args[2]), Integer.parseInt(args[3]));
            Board.getInstance().setFactionAt(Factions.getInstance().getWarZone(), location);
            sender.sendMessage("Chunk " + args[2] + ", " + args[3] + " in " + args[1] + " is now WarZone.");
            return true;
        }
        if (!(sender instanceof Player) || !(sub.equals("claim") || args.length == 2 && (sub.equals("create") || sub.equals("join")))) {
            sender.sendMessage("Usage: /f create <name>, /f join <name>, /f claim; console: f warzone <world> <chunkX> <chunkZ>");
            return true;
        }
        Player player = (Player) sender;
        FPlayer fplayer = FPlayers.getInstance().getByPlayer(player);
        Factions factions = Factions.getInstance();
        // A claim here checks only membership and the current owner; FactionsUUID also refuses it
        // once the faction's land count reaches its power, which this class does not track.
        if (sub.equals("claim")) {
            claim(player, fplayer);
        } else if (fplayer.hasFaction()) {
            player.sendMessage("You must leave your current faction first.");
        } else if (sub.equals("create")) {
            if (factions.getByTag(args[1]) != null) {
                player.sendMessage("That tag is already in use.");
            } else {
                // Any tag is accepted; FactionsUUID also enforces a tag length and allowed
                // characters.
                fplayer.setFaction(factions.createFaction(args[1]));
                player.sendMessage("You created the faction " + args[1] + ", you are its leader.");
            }
        } else {
            Faction faction = factions.getByTag(args[1]);
            if (faction == null || !faction.isNormal()) {
                player.sendMessage("No faction named " + args[1] + ".");
            } else {
                // Any player without a faction can join any normal faction; FactionsUUID requires
                // an invitation unless the faction is open.
                fplayer.setFaction(faction);
                player.sendMessage("You joined " + faction.getTag() + ".");
            }
        }
        return true;
    }

    private void claim(Player player, FPlayer fplayer) {
        Faction faction = fplayer.getFaction();
        if (!fplayer.hasFaction()) {
            player.sendMessage("You are not member of any faction.");
            return;
        }
        FLocation location = new FLocation(player.getLocation());
        Faction current = Board.getInstance().getFactionAt(location);
        if (current == faction) {
            player.sendMessage(faction.getTag() + " already owns this land.");
            return;
        }
        if (!current.isWilderness()) {
            player.sendMessage("This land is owned by " + current.getTag() + ".");
            return;
        }
        if (!new LandClaimEvent(location, faction, fplayer).callEvent()) return;
        Board.getInstance().setFactionAt(faction, location);
        for (Player member : faction.getOnlinePlayers()) {
            member.sendMessage(player.getName() + " claimed land for " + faction.getTag() + " from Wilderness.");
        }
    }
}
