// Stand-in for the ProtocolLib plugin itself: registers the console lines `tab <name> <text>` (the client
// sends TAB_COMPLETE) and `packet <viewer> <equipment <target>|window|slot>` (the server sends that item
// packet; prints what the client gets).
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import java.util.Arrays;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class ProtocolLibStandIn {

    public static void enable(Plugin host) {
        ((CraftServer) Bukkit.getServer()).getCommandMap().register("standin", new Command("tab") {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                Player player = args.length == 0 ? null : Bukkit.getPlayerExact(args[0]);
                if (player == null) {
                    sender.sendMessage("Usage: tab <online player> <text>");
                    return true;
                }
                String text = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
                PacketContainer packet = new PacketContainer(PacketType.Play.Client.TAB_COMPLETE);
                packet.getStrings().write(0, text);
                // ProtocolLib runs receiving listeners on packets read from a client's connection;
                // here the console builds the packet and only the listeners' verdict is printed.
                PacketEvent event = ProtocolLibrary.getProtocolManager().fire(player, packet, false);
                sender.sendMessage("TAB_COMPLETE " + text + (event.isCancelled() ? " cancelled" : " passed"));
                return true;
            }
        });
        ((CraftServer) Bukkit.getServer()).getCommandMap().register("standin", new Command("packet") {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                Player viewer = args.length < 2 ? null : Bukkit.getPlayerExact(args[0]);
                Player target = args.length < 3 ? null : Bukkit.getPlayerExact(args[2]);
                PacketContainer packet;
                if (viewer != null && args[1].equals("window")) {
                    packet = PacketContainer.windowItems(viewer);
                } else if (viewer != null && args[1].equals("slot")) {
                    packet = new PacketContainer(PacketType.Play.Server.SET_SLOT);
                    packet.getIntegers().write(0, ((CraftPlayer) viewer).getHandle().defaultContainer.windowId).write(1, 5);
                    packet.getItemModifier().write(0, copy(viewer.getInventory().getHelmet()));
                } else if (viewer != null && args[1].equals("equipment") && target != null) {
                    packet = new PacketContainer(PacketType.Play.Server.ENTITY_EQUIPMENT);
                    packet.getIntegers().write(0, target.getEntityId()).write(1, 4);
                    packet.getItemModifier().write(0, copy(target.getInventory().getHelmet()));
                } else {
                    sender.sendMessage("Usage: packet <viewer> <equipment <target>|window|slot>");
                    return true;
                }
                // Nothing reaches a client here, unlike ProtocolLib, which writes the packet to
                // the player's connection after sending listeners run; the packet the listeners
                // leave is only printed.
                PacketEvent event = ProtocolLibrary.getProtocolManager().fire(viewer, packet, true);
                packet = event.getPacket();
                if (event.isCancelled()) {
                    sender.sendMessage(packet.getType().name() + " cancelled");
                } else if (packet.getType() == PacketType.Play.Server.WINDOW_ITEMS) {
                    sender.sendMessage("WINDOW_ITEMS window " + packet.getIntegers().read(0));
                    ItemStack[] items = packet.getItemArrayModifier().read(0);
                    for (int i = 0; i < items.length; i++)
                        if (items[i] != null && items[i].getType() != Material.AIR)
                            sender.sendMessage("slot " + i + ": " + CraftItemStack.describe(items[i]));
                } else {
                    sender.sendMessage(packet.getType().name() + " slot " + packet.getIntegers().read(1) + ": "
                            + CraftItemStack.describe(packet.getItemModifier().read(0)));
                }
                return true;
            }
        });
    }

    private static ItemStack copy(ItemStack item) {
        return item == null ? new ItemStack(Material.AIR) : item.clone();
    }
}
