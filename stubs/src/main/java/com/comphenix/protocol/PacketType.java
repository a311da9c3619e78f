// Stand-in for ProtocolLib's PacketType (com.comphenix.protocol), written for this plugin's calls.
package com.comphenix.protocol;

public class PacketType {

    /**
     * Only four packet types exist here; ProtocolLib's Play classes hold every packet type of the
     * protocol.
     */
    public static class Play {
        public static class Client {
            public static final PacketType TAB_COMPLETE = new PacketType("TAB_COMPLETE", false);
        }

        public static class Server {
            public static final PacketType ENTITY_EQUIPMENT = new PacketType("ENTITY_EQUIPMENT", true);
            public static final PacketType WINDOW_ITEMS = new PacketType("WINDOW_ITEMS", true);
            public static final PacketType SET_SLOT = new PacketType("SET_SLOT", true);
        }
    }

    private final String name;
    private final boolean server;

    private PacketType(String name, boolean server) {
        this.name = name;
        this.server = server;
    }

    public String name() {
        return name;
    }

    public boolean isServer() {
        return server;
    }

    @Override
    public String toString() {
        return name;
    }
}
