// Stand-in for CrankedUtils' WorldGuardUtils: region PvP flags through the WorldGuard 6 API.
package net.selvalor.crankedutils.utils;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class WorldGuardUtils {
    private static ApplicableRegionSet regions(Location l) {
        return WorldGuardPlugin.inst().getRegionManager(l.getWorld()).getApplicableRegions(new Vector(l.getX(), l.getY(), l.getZ()));
    }

    public static boolean canPvPInRegion(Player player) { return canPvPInRegion(player.getLocation()); }

    /** True inside a region with pvp allow (and none with pvp deny); false outside regions. */
    public static boolean canPvPInRegion(Location location) {
        boolean allow = false;
        for (ProtectedRegion region : regions(location)) {
            StateFlag.State pvp = region.getFlag(DefaultFlag.PVP);
            if (pvp == StateFlag.State.DENY) return false;
            if (pvp == StateFlag.State.ALLOW) allow = true;
        }
        return allow;
    }

    /** Id of the first region at the location, "" when none. */
    public static String getRegionName(Location location) {
        for (ProtectedRegion region : regions(location)) return region.getId();
        return "";
    }
}
