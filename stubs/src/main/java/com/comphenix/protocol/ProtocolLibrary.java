// Stand-in for ProtocolLib's ProtocolLibrary (com.comphenix.protocol), written for this plugin's calls.
package com.comphenix.protocol;

public class ProtocolLibrary {

    private static final ProtocolManager MANAGER = new ProtocolManager();

    public static ProtocolManager getProtocolManager() {
        return MANAGER;
    }
}
