/*
 * /cstats sends the player one line, name and current value, for each untyped Bukkit statistic.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.base.CommandBase;

import org.bukkit.Statistic;
import org.bukkit.entity.Player;

@Command("cstats")
public class CrankedStatsCommand extends CommandBase {

    @Default
    @Permission("cranked.admin")
    public void defaultCommand(Player player) {

        for (Statistic value : Statistic.values()) {
            // Typed statistics need a block, item or entity argument, so only untyped ones can be
            // read with the one-argument getStatistic.
            if (value.getType() != Statistic.Type.UNTYPED) continue;
            player.sendMessage(value.name() + ": " + player.getStatistic(value));
        }

    }

}
