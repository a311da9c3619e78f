// The stand-in server's list of stand-in plugins to enable at start, before the real plugins load.
package org.bukkit.craftbukkit.v1_8_R3;

import com.comphenix.protocol.ProtocolLibStandIn;
import com.earth2me.essentials.EssentialsStandIn;
import com.massivecraft.factions.FactionsStandIn;
import com.sk89q.worldguard.bukkit.WorldGuardStandIn;
import net.selvalor.collect.CollectPlugin;
import net.selvalor.combatlog.CombatLogStandIn;
import net.selvalor.crankedutils.CrankedUtilsStandIn;
import org.bukkit.plugin.Plugin;

public class StandIns {
    public static void enableAll(Plugin host) {
        ProtocolLibStandIn.enable(host);
        // Also Vault's economy, LuckPerms, Citizens and the fake-player plugin.
        EssentialsStandIn.enable(host);
        FactionsStandIn.enable(host);
        WorldGuardStandIn.enable(host);
        CombatLogStandIn.enable(host);
        CrankedUtilsStandIn.enable(host);
        CollectPlugin.enable(host);
    }
}
