// Stand-in for ProtocolLib's ListeningWhitelist (com.comphenix.protocol.events): the packet types a listener wants, and its priority.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import java.util.Set;

public class ListeningWhitelist {

    private final ListenerPriority priority;
    private final Set<PacketType> types;

    public ListeningWhitelist(ListenerPriority priority, Set<PacketType> types) {
        this.priority = priority;
        this.types = types;
    }

    public ListenerPriority getPriority() {
        return priority;
    }

    public Set<PacketType> getTypes() {
        return types;
    }
}
