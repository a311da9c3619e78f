/*
 * Gives a copy of the sender's held item to every other online player, with a cap on how many
 * accounts that share one IP address can receive it. Without an alt limit the command only prints
 * usage. Each receiver gets a language-file message with the item's name and stack size, then the
 * item itself through PlayerUtils. Finally the sender is told how many players got it.
 */
package net.selvalor.crankedcore.commands;

import java.util.HashMap;
import java.util.Map;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.PlayerUtils;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Command("giveall")
public class GiveallCommand extends CommandBase {

    @Permission("cranked.admin")
    @Default
    public void onCommand(Player player, @Optional Integer altLimit) {
        if (altLimit == null) {
            player.sendMessage(CC.translate("&c&lGiveall Commands"));
            player.sendMessage(CC.translate("&c/giveall [Max Alts] &7- &fPut 0 for no alts allowed"));
            return;
        }
        if (player.getItemInHand() == null || player.getItemInHand().getType() == Material.AIR) {
            player.sendMessage(CC.translate("&c&l(!) &cYou must be holding an item to give all."));
            return;
        }
        // The held stack is cloned once before the loop, and that clone is what each receiver is
        // given.
        ItemStack itemToGive = player.getItemInHand().clone();
        // Number of players per IP address that already received the item
        Map<String, Integer> ipMap = new HashMap<>();
        int given = 0;
        // An item without a custom display name falls back to its material name, e.g.
        // DIAMOND_SWORD becomes "Diamond Sword".
        String displayName = itemToGive.hasItemMeta() ? itemToGive.getItemMeta().getDisplayName() : null;
        if (displayName == null) {
            displayName = WordUtils.capitalizeFully(itemToGive.getType().name().replace("_", " "));
        }
        for (Player p : Bukkit.getOnlinePlayers()) {
            // The sender is skipped and never counted toward any IP.
            if (p.getUniqueId().toString().equals(player.getUniqueId().toString())) {
                continue;
            }
            String ip = p.getAddress().getAddress().toString();
            // An IP is skipped once its count exceeds altLimit, so each address gets altLimit + 1
            // players. With 0, the first player gets the item (count 1), and a second player on
            // that IP sees 1 > 0 and is skipped. With 1, two players receive it.
            if (ipMap.containsKey(ip) && ipMap.get(ip) > altLimit) {
                continue;
            }

            String msg = Language.GIVEALL_RECEIVED.getMessage();
            msg = msg.replace("%item%", displayName);
            msg = msg.replace("%amount%", Integer.toString(itemToGive.getAmount()));
            p.sendMessage(CC.translate(msg));
            PlayerUtils.giveOrDropProtectedItem(p, itemToGive, 60);
            given++;
            // The count goes up only for players who actually received the item.
            ipMap.put(ip, ipMap.getOrDefault(ip, 0) + 1);
        }
        player.sendMessage(CC.translate("&a&l(!) &aSuccessfully gave all " + displayName + "&a to &f" + given + " &aplayers!"));
    }

}
