/*
 * Lists the players within 200 blocks of the sender on each axis, each with a colour-coded
 * distance. Players wearing the ghost mask, entities with NPC metadata and vanished users are left
 * out. The distances go into a map that SortUtils.sort orders, and if more than 30 players remain
 * the command sends only a warning. The sorted entries are reversed before being joined with
 * commas.
 */
package net.selvalor.crankedcore.commands;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedmasks.CrankedMasks;
import net.selvalor.crankedmasks.CrankedMasksAPI;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.EssentialsUtils;
import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.SortUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("near")
public class NearCommand extends CommandBase
{
    private final CrankedCore plugin;

    public NearCommand(CrankedCore plugin) {
        this.plugin = plugin;
    }

    @Default
    public void defaultCommand(CommandSender commandSender)
    {
        // Senders that are not players get no reply.
        if (!(commandSender instanceof Player)) return;
        Player sender = (Player) commandSender;
        Map<Player, Double> nearbyPlayers = new HashMap<>();
        // getNearbyEntities takes half-sizes, so the search covers a box reaching 200 blocks each
        // way. The stored value is the straight-line distance, which can exceed 200 toward the
        // corners of the box.
        sender.getNearbyEntities(200, 200, 200).stream()
                .filter(entity -> entity instanceof Player)
                .filter(entity -> !CrankedMasksAPI.hasMaskEquipped((Player) entity, CrankedMasks.getInstance().getMasksRegister().getMaskFromID("ghost")))
                .filter(entity -> !entity.hasMetadata("NPC"))
                .map(entity -> (Player) entity)
                .filter(player -> !EssentialsUtils.getEssentials().getUser(player).isVanished())
                .forEach(nearbyPlayer -> nearbyPlayers.put(nearbyPlayer, sender.getLocation().distance(nearbyPlayer.getLocation())));

        Map<Player, Double> sortedNearbyPlayers = SortUtils.sort(nearbyPlayers);
        // The size limit is checked after filtering, so hidden players do not count toward the 30.
        if (sortedNearbyPlayers.size() > 30) {
            Language.NEAR_TOO_MANY_PLAYERS.send(commandSender);
            return;
        }
        List<String> playersAndDistances = sortedNearbyPlayers.entrySet().stream().map(this::getStringByRadius).collect(Collectors.toList());
        Collections.reverse(playersAndDistances);
        String nearbyString = String.join(", ", playersAndDistances);
        commandSender.sendMessage(CC.translate("&c&l(!)&c Nearby Players: " + nearbyString));
    }

    private String getStringByRadius(Map.Entry<Player, Double> entry) {
        String name = "&e" + entry.getKey().getName();
        String color = "&f";
        // Each later check is stricter and overrides the one before it. Under 50 gives &4, under
        // 100 gives &c, under 150 gives &e, and anything else stays &f. For example, 72 passes the
        // 150 and 100 checks but fails the 50 check, so it ends as &c.
        if (entry.getValue() < 150) color = "&e";
        if (entry.getValue() < 100) color = "&c";
        if (entry.getValue() < 50)  color = "&4";

        String distance = "&f(" + color + NumberUtils.formatNum(entry.getValue()) + "m&f)";
        return name + distance;
    }
}
