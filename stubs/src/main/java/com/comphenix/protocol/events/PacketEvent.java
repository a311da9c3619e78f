// Stand-in for ProtocolLib's PacketEvent (com.comphenix.protocol.events).
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import org.bukkit.entity.Player;

public class PacketEvent {

    private PacketContainer packet;
    private final Player player;
    private boolean cancelled;

    /**
     * serverPacket is ignored; ProtocolLib's PacketEvent reports it through isServerPacket.
     */
    public PacketEvent(PacketContainer packet, Player player, boolean serverPacket) {
        this.packet = packet;
        this.player = player;
    }

    public PacketContainer getPacket() {
        return packet;
    }

    public PacketType getPacketType() {
        return packet.getType();
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
