// Stand-in for ProtocolLib's PacketListener (com.comphenix.protocol.events).
package com.comphenix.protocol.events;

/**
 * Lacks ProtocolLib's getPlugin method.
 */
public interface PacketListener {

    void onPacketSending(PacketEvent event);

    void onPacketReceiving(PacketEvent event);

    ListeningWhitelist getSendingWhitelist();

    ListeningWhitelist getReceivingWhitelist();
}
