// Stand-in for ProtocolLib's PacketAdapter (com.comphenix.protocol.events): server packet types go to the
// sending whitelist, client packet types to the receiving one.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import java.util.HashSet;
import java.util.Set;
import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter implements PacketListener {

    private final ListeningWhitelist sending;
    private final ListeningWhitelist receiving;

    /**
     * plugin is ignored here; ProtocolLib's PacketAdapter stores it and returns it from getPlugin.
     */
    public PacketAdapter(Plugin plugin, ListenerPriority listenerPriority, PacketType... types) {
        Set<PacketType> server = new HashSet<>(), client = new HashSet<>();
        for (PacketType type : types) (type.isServer() ? server : client).add(type);
        sending = new ListeningWhitelist(listenerPriority, server);
        receiving = new ListeningWhitelist(listenerPriority, client);
    }

    public void onPacketSending(PacketEvent event) {
    }

    public void onPacketReceiving(PacketEvent event) {
    }

    public ListeningWhitelist getSendingWhitelist() {
        return sending;
    }

    public ListeningWhitelist getReceivingWhitelist() {
        return receiving;
    }
}
