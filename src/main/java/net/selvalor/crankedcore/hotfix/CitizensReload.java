/*
 * Fires a console "citizens reload" command event at once, then fires the same event object again
 * two ticks later through the plugin's scheduler.
 */
package net.selvalor.crankedcore.hotfix;

import net.selvalor.crankedcore.CrankedCore;

import org.bukkit.Bukkit;
import org.bukkit.event.server.ServerCommandEvent;

public class CitizensReload {

    public static void reloadCitizens() {
        ServerCommandEvent serverCommandEvent = new ServerCommandEvent(Bukkit.getConsoleSender(), "citizens reload");
        serverCommandEvent.callEvent();
        Bukkit.getScheduler().runTaskLater(CrankedCore.getInstance(), serverCommandEvent::callEvent, 2);
    }

}
