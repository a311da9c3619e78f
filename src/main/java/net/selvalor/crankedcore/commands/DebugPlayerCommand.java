/*
 * Prints an admin report on a player's armor sets, cached star items and helmet masks to the
 * player who ran /debugplayer. The default handler picks the target and hands it to checkPlayer
 * along with the sender. checkPlayer reads the target's per-player cache from CrankedUtils and
 * queries the star item and mask APIs. It sends each section between two divider lines.
 */
package net.selvalor.crankedcore.commands;

import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedarmor.struct.ArmorSet;
import net.selvalor.crankedarmor.struct.cache.ArmorSetCache;
import net.selvalor.crankedmasks.CrankedMasksAPI;
import net.selvalor.crankedmasks.struct.Mask;
import net.selvalor.crankedutils.CrankedUtils;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.cache.CachedPlayer;
import net.selvalor.staritems.StarItemsAPI;
import net.selvalor.staritems.struct.StarItem;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Command("debugplayer")
public class DebugPlayerCommand extends CommandBase {

    @Default
    @Permission("cranked.admin")
    public void defaultCommand(Player sender, @Optional @Completion("#players") Player player) {
        // With no player argument, the sender is both the player checked and the one who receives
        // the report.
        if (player == null) {
            checkPlayer(sender, sender);
        } else {
            checkPlayer(player, sender);
        }
    }

    public void checkPlayer(Player toCheck, Player sender) {
        CachedPlayer armorSetPlayer = CrankedUtils.getInstance().getCacheManager().getCachedPlayer(toCheck);

        // The armor set cache is created and registered the first time it is needed, so checking a
        // player who has none yet adds an empty cache instead of failing. Later checks reuse it
        // under the "armor_set" key.
        ArmorSetCache cache = (ArmorSetCache) (armorSetPlayer.hasCache("armor_set") ? armorSetPlayer.getCache("armor_set") : armorSetPlayer.registerCache(new ArmorSetCache(toCheck)));

        sender.sendMessage(CC.translate("&8----------------------------"));
        // A current set whose name is null is shown as "none".
        String set = cache.getCurrentArmorSet().getName() != null ? cache.getCurrentArmorSet().getName() : "none";

        sender.sendMessage(CC.translate("&dSet Information: &f" + set));
        // Each entry in the set map prints as one line, with the set name followed by its integer
        // value, e.g. a set mapped to 3 ends in ": 3".
        for (Map.Entry<ArmorSet, Integer> entry : cache.getArmorSets().entrySet()) {
            sender.sendMessage(CC.translate("&d * &f" + entry.getKey().getName() + " &8: &7" + entry.getValue()));
        }

        // The whole star item section, header included, appears only when the star item cache
        // holds the target.
        if (StarItemsAPI.playerHasStarItemInCache(toCheck)) {
            sender.sendMessage(CC.translate("&cStar Items"));
            for (StarItem starItem : StarItemsAPI.getStarItemFromCache(toCheck)) {
                sender.sendMessage(CC.translate(" &c* &f" + starItem.getName()));
            }
        }

        ItemStack helmet = toCheck.getInventory().getHelmet();

        // The mask line appears only for a non-air helmet that itemHasMaskEquipped accepts, with
        // the mask names joined by commas.
        if (helmet != null && helmet.getType() != Material.AIR) {
            if (CrankedMasksAPI.itemHasMaskEquipped(helmet)) {
                sender.sendMessage(CC.translate("&bMask: &f" + Objects.requireNonNull(CrankedMasksAPI.getMasksOnItem(helmet)).stream()
                        .map(Mask::getName).collect(Collectors.joining(", "))));
            }
        }

        sender.sendMessage(CC.translate("&8----------------------------"));
    }
}
