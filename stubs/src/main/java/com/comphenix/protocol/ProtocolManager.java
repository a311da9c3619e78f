// Stand-in for ProtocolLib's ProtocolManager (com.comphenix.protocol): holds packet listeners and runs
// them, by priority, on the packets the stand-in server sends to or receives from a player.
package com.comphenix.protocol;

import com.comphenix.protocol.events.ListeningWhitelist;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.bukkit.entity.Player;

public class ProtocolManager {

    private final List<PacketListener> listeners = new ArrayList<>();

    public void addPacketListener(PacketListener listener) {
        listeners.add(listener);
    }

    public void removePacketListener(PacketListener listener) {
        listeners.remove(listener);
    }

    public void sendServerPacket(Player receiver, PacketContainer packet) {
        fire(receiver, packet, true);
    }

    /** Stand-in extra: runs the listeners on the packet and answers the event (the packet the other side gets, unless cancelled). */
    public PacketEvent fire(Player player, PacketContainer packet, final boolean sending) {
        PacketEvent event = new PacketEvent(packet, player, sending);
        List<PacketListener> matching = new ArrayList<>();
        for (PacketListener l : listeners) {
            ListeningWhitelist w = sending ? l.getSendingWhitelist() : l.getReceivingWhitelist();
            if (w.getTypes().contains(packet.getType())) matching.add(l);
        }
        matching.sort(Comparator.comparing(l -> (sending ? l.getSendingWhitelist() : l.getReceivingWhitelist()).getPriority()));
        for (PacketListener l : matching) {
            try {
                if (sending) l.onPacketSending(event);
                else l.onPacketReceiving(event);
            } catch (RuntimeException e) {
                // ProtocolLib reports a failing listener and goes on with the others.
                e.printStackTrace();
            }
        }
        return event;
    }
}
