/*
 * Rewrites a bare command equal to an Essentials warp name, such as "/name", into "/warp name".
 * Names in the ignored list are skipped. So is any message that, with slashes removed, is a
 * registered Bukkit command alias.
 */
package net.selvalor.crankedcore.listeners;

import java.util.ArrayList;
import java.util.List;

import net.selvalor.crankedutils.utils.EssentialsUtils;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class WarpAliasListener implements Listener {


    /**
     * Lower-case warp names that are never turned into warp commands.
     */
    private List<String> ignored = new ArrayList<>();

    public WarpAliasListener(){
        ignored.add("koth");
        ignored.add("arcade");
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerPreProcessCommand(PlayerCommandPreprocessEvent e){
        for(String warp : EssentialsUtils.getEssentials().getWarps().getList()) {
            // This check does not depend on warp, so a matching alias returns on the first pass.
            // replace removes every slash, not just the leading one.
            if(Bukkit.getCommandAliases().containsKey(e.getMessage().replace("/", ""))) {
                return;
            }
            // The comparison ignores case, but the rewritten command uses the warp's stored
            // spelling.
            if(e.getMessage().toLowerCase().equals("/" + warp.toLowerCase()) && !(ignored.contains(warp.toLowerCase())))
                e.setMessage("/warp " + warp);
        }
    }

}
