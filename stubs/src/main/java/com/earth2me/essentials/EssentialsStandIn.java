// Stand-in for the server's EssentialsX and Vault plugins: enables them (and the LuckPerms, Citizens and
// fake-player stand-ins) and registers /vanish, /setwarp, /warp and /eco.
package com.earth2me.essentials;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.plugins.Economy_Essentials;
import net.selvalor.standin.citizens.CitizensStandIn;
import net.selvalor.standin.luckperms.LuckPermsStandIn;
import net.selvalor.standin.spoof.SpoofStandIn;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.ServicePriority;

public class EssentialsStandIn implements Listener {
    /** A stand-in command's body. */
    public interface Body {
        void run(CommandSender sender, String[] args);
    }

    /** Registers a command (players' /name and the console's name) that runs body. */
    public static void command(String name, List<String> aliases, Body body) {
        ((CraftServer) Bukkit.getServer()).getCommandMap().register("standin", new Command(name, "", "/" + name, aliases) {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                body.run(sender, args);
                return true;
            }
        });
    }

    public static void enable(Plugin host) {
        Essentials ess = Essentials.getInstance();
        Economy_Essentials economy = new Economy_Essentials();
        Bukkit.getServicesManager().register(Economy.class, economy, host, ServicePriority.Normal);
        Bukkit.getScheduler().runTaskTimer(host, ess.getTimer(), 0L, 20L);
        Bukkit.getPluginManager().registerEvents(new EssentialsStandIn(), host);

        command("vanish", Arrays.asList("v", "evanish"), (sender, args) -> {
            if (!(sender instanceof Player) || !allowed(sender, "essentials.vanish")) return;
            User user = ess.getUser((Player) sender);
            // Only the flag flips; EssentialsX also hides a vanishing player from online players
            // lacking essentials.vanish.see, while here hiding happens just for later joiners, in
            // onJoin.
            user.setVanished(!user.isVanished());
            sender.sendMessage("Vanish for " + sender.getName() + ": " + (user.isVanished() ? "enabled" : "disabled"));
        });
        command("setwarp", Collections.singletonList("esetwarp"), (sender, args) -> {
            if (!(sender instanceof Player) || !allowed(sender, "essentials.setwarp")) return;
            if (args.length < 1) {
                sender.sendMessage("Usage: /setwarp <warp>");
                return;
            }
            ess.getWarps().setWarp(args[0], ((Player) sender).getLocation());
            sender.sendMessage("Warp " + args[0] + " set.");
        });
        command("warp", Collections.singletonList("ewarp"), (sender, args) -> {
            if (args.length < 1 || !(sender instanceof Player)) {
                sender.sendMessage("Warps: " + String.join(", ", ess.getWarps().getList()));
                return;
            }
            Location loc = ess.getWarps().getWarp(args[0]);
            if (loc == null) {
                sender.sendMessage("That warp does not exist.");
                return;
            }
            sender.sendMessage("Warping to " + args[0] + ".");
            ((Player) sender).teleport(loc, TeleportCause.COMMAND);
        });
        command("eco", Collections.singletonList("economy"), (sender, args) -> {
            if (!allowed(sender, "essentials.eco")) return;
            // Only give, take and set are accepted; EssentialsX's /eco also has reset.
            if (args.length < 3 || !Arrays.asList("give", "take", "set").contains(args[0].toLowerCase())) {
                sender.sendMessage("Usage: /eco <give|take|set> <player> <amount>");
                return;
            }
            OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
            String name = target.getName();
            double amount = Double.parseDouble(args[2]);
            String action = args[0].toLowerCase();
            if (action.equals("give")) {
                economy.depositPlayer(target, amount);
                tell(target, economy.format(amount) + " has been added to your account.");
                sender.sendMessage(economy.format(amount) + " added to " + name + " account. New balance: " + economy.format(economy.getBalance(target)));
            } else if (action.equals("take")) {
                if (!economy.withdrawPlayer(target, amount).transactionSuccess()) {
                    sender.sendMessage(name + " does not have enough money.");
                    return;
                }
                tell(target, economy.format(amount) + " has been taken from your account.");
                sender.sendMessage(economy.format(amount) + " taken from " + name + " account. New balance: " + economy.format(economy.getBalance(target)));
            } else {
                economy.setBalance(target, amount);
                tell(target, "Your balance was set to " + economy.format(amount) + ".");
                sender.sendMessage("You set " + name + "'s balance to " + economy.format(amount) + ".");
            }
        });

        LuckPermsStandIn.enable(host);
        CitizensStandIn.enable(host);
        SpoofStandIn.enable(host);
    }

    private static boolean allowed(CommandSender sender, String permission) {
        if (sender.hasPermission(permission)) return true;
        sender.sendMessage("You do not have access to that command.");
        return false;
    }

    private static void tell(OfflinePlayer target, String message) {
        Player online = target.getPlayer();
        if (online != null) online.sendMessage(message);
    }

    /** A vanished player stays hidden from players who join later. */
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player joined = event.getPlayer();
        if (joined.hasPermission("essentials.vanish.see")) return;
        for (User user : Essentials.getInstance().getUsers())
            if (user.isVanished() && Bukkit.getPlayer(user.getBase().getUniqueId()) != null) joined.hidePlayer(user.getBase());
    }
}
