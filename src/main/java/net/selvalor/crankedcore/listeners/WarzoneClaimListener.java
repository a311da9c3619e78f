/*
 * When a faction claims a chunk next to a PvP-enabled warzone region listed in regions, checks how
 * many chunks it already owns inside that warzone's claim-limiter WorldGuard region. It cancels
 * the claim once the configured maximum is reached, and otherwise tells the claimer and the
 * faction's other online members. checkChunk stores the matched warzone and limiter names in
 * fields. onLandClaim then reads them back through getFixedRegionName and
 * getClaimLimiterRegionName, so the check must run first. The fields are never reset and keep the
 * last match.
 */
package net.selvalor.crankedcore.listeners;

import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.event.LandClaimEvent;
import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.HashMap;
import java.util.Map;

import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.FactionUtils;
import net.selvalor.crankedutils.utils.WorldGuardUtils;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class WarzoneClaimListener implements Listener {

    /**
     * Maps each warzone region name to the name of its claim-limiter region. Only these three
     * warzones trigger the limit.
     */
    private Map<String, String> regions = new HashMap<>();

    /**
     * Written by checkChunk and read after it within the same claim.
     */
    private String warzoneRegionName;

    private String claimLimiterRegionName;

    public void setWarzoneRegionName(String warzoneRegionName) {
        this.warzoneRegionName = warzoneRegionName;
    }

    public String getWarzoneRegionName() {
        return warzoneRegionName;
    }

    public void setClaimLimiterRegionName(String claimLimiterRegionName) {
        this.claimLimiterRegionName = claimLimiterRegionName;
    }

    public String getClaimLimiterRegionName() {
        return claimLimiterRegionName;
    }

    public WarzoneClaimListener () {
        regions.put("spawn_warzone", "spawnwarzoneclaimlimiter");
        regions.put("desert_warzone", "desertwarzoneclaimlimiter");
        regions.put("demonic_warzone", "demonicwarzoneclaimlimiter");
    }

    @EventHandler
    public void onLandClaim(LandClaimEvent event) {
        World w = event.getLocation().getWorld();
        FLocation fl = event.getLocation();

        // The FLocation's X and Z are passed to getChunkAt as chunk coordinates.
        if(isCloseToWarzone(w.getChunkAt((int)fl.getX(), (int)fl.getZ()))) {
            String rn = getFixedRegionName();
            if(!canClaim(event.getFaction(), getClaimLimiterRegionName(), Bukkit.getWorld(w.getName()))) {
                // %max% is filled from the message text of max_warzone_claims, while canClaim
                // parses its value.
                String msg = Language.CLAIM_MAX_REACHED.getMessage().replace("%max%", Language.max_warzone_claims.getMessage());
                msg = msg.replace("%region%", rn);
                event.getPlayer().sendMessage(CC.translate(msg));
                event.setCancelled(true);
                return;
            }
            event.getPlayer().sendMessage(CC.translate(Language.CLAIM_OBTAINED.getMessage().replace("%region%", rn)));
            // The claimer is skipped by reference comparison and gets the personal message above
            // instead.
            event.getFaction().getOnlinePlayers().forEach(p -> {
                if(p != event.getPlayer()) {
                    String msg = Language.CLAIM_OBTAINED_OTHER.getMessage().replace("%claimer%", event.getPlayer().getName());
                    msg = msg.replace("%region%", rn);
                    p.sendMessage(CC.translate(msg));
                }
            });
        }
    }

    private boolean canClaim(Faction faction, String region, World world) {

        // The warzone faction itself is never limited.
        if(faction.isWarZone()) {
            return true;
        }
        else {
            // The comparison is strict: with a maximum of 5 and 5 chunks already claimed in the
            // region, this returns false and the sixth claim is refused. A non-numeric value makes
            // parseInt throw NumberFormatException.
            return getClaimsInRadius(faction, region, world) < Integer.parseInt(Language.max_warzone_claims.getValue());
        }
    }

    private int getClaimsInRadius(Faction faction, String regionName, World world) {
        WorldGuardPlugin worldGaurd = WorldGuardPlugin.inst();
        RegionManager manager = worldGaurd.getRegionManager(world);
        ProtectedRegion region = manager.getRegion(regionName);
        BlockVector topLeft = region.getMaximumPoint();
        BlockVector bottom = region.getMinimumPoint();

        // >> 4 turns block coordinates into chunk coordinates, flooring negatives: block 31 maps
        // to chunk 1, and block -1 maps to chunk -1.
        int maxChunkX = topLeft.getBlockX() >> 4;
        int maxChunkZ = topLeft.getBlockZ() >> 4;
        int minChunkX = bottom.getBlockX() >> 4;
        int minChunkZ = bottom.getBlockZ() >> 4;

        int claims = 0;

        // Both bounds are inclusive, so every chunk the region's bounding box touches is checked,
        // including partly covered edge chunks.
        for(int x = minChunkX; x <= maxChunkX; x++)
        {
            for(int z = minChunkZ; z <= maxChunkZ; z++)
            {
                FLocation flocation = new FLocation(world.getName(), x, z);
                Faction at = FactionUtils.getFactionAt(flocation);
                // Chunks count only when the owning Faction is the same object as the claiming
                // one.
                if(at == faction) {
                    claims++;
                }
            }
        }
        return claims;
    }

    private boolean isCloseToWarzone(Chunk c) {
        if(checkChunk(c)) {
            return true;
        }
        return checkChunk(c);
    }

    // Looks at the eight chunks around c for a PvP-enabled warzone region
    private boolean checkChunk(Chunk c) {
        // Visits the 3x3 block of chunks around c, and the test below skips c itself.
        for(int x = -1; x <= 1; x++) {
            for(int z = -1; z <= 1; z++) {
                if(x != 0 || z != 0) {
                    Chunk ch = c.getWorld().getChunkAt(c.getX() + x, c.getZ() + z);
                    // Samples the block at chunk offset 8,8 and height 8. A region is only found
                    // if it covers that point.
                    Location l = ch.getBlock(8, 8, 8).getLocation();
                    FLocation fl = new FLocation(l);
                    if(FactionUtils.getFactionAt(fl).isWarZone() && WorldGuardUtils.canPvPInRegion(l)) {
                        String regionName = WorldGuardUtils.getRegionName(l);
                        // Only a warzone region with a claim limiter sets the names.
                        if (regions.containsKey(regionName)) {
                            setWarzoneRegionName(regionName);
                            setClaimLimiterRegionName(regions.get(regionName));
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // Cuts the name at the first "w"; "spawn" is cut to "Spa" and restored below
    private String getFixedRegionName() {
        String regionName;
        if(getWarzoneRegionName() != null) {
            // Example: "desert_warzone" has its first "w" at index 7, giving "desert_". The next
            // lines turn that into "Desert".
            int endoff = getWarzoneRegionName().indexOf("w");
            regionName = getWarzoneRegionName().substring(0, endoff);
            // replace changes every occurrence of the first letter, not only the first character.
            regionName = regionName.replace(regionName.substring(0, 1), regionName.substring(0, 1).toUpperCase());
        }
        else {
            regionName = "UNKNOWN";
        }
        if(regionName.equalsIgnoreCase("Spa")) {
            regionName = "Spawn";
        }
        // Removes the underscore left before "warzone", so "Desert_" becomes "Desert".
        regionName = regionName.replace("_", "");
        return regionName;
    }
}
