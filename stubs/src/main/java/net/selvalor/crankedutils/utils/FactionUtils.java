// Stand-in for CrankedUtils' FactionUtils: lookups through the FactionsUUID API.
package net.selvalor.crankedutils.utils;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;
import org.bukkit.entity.Player;

public class FactionUtils {
    public static FPlayer getFPlayer(Player player) { return FPlayers.getInstance().getByPlayer(player); }

    public static Faction getFactionAt(FLocation location) { return Board.getInstance().getFactionAt(location); }

    /** True when the player belongs to this faction (the Wilderness is nobody's faction). */
    public static boolean isFactionMember(Faction faction, FPlayer player) {
        return !faction.isWilderness() && faction.equals(player.getFaction());
    }
}
