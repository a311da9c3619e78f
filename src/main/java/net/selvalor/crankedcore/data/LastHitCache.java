/*
 * Shared static map from each victim player to the player who last hit them.
 */
package net.selvalor.crankedcore.data;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class LastHitCache {

    public static Map<Player, Player> lastHitMapVictimAttacker = new HashMap<>();
}
