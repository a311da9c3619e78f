// Stand-in for CrankedUtils' LuckpermUtils: users and rank display names through the LuckPerms API.
package net.selvalor.crankedutils.utils;

import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import org.bukkit.entity.Player;

public class LuckpermUtils {
    public static User getLpUser(Player player) { return LuckPermsProvider.get().getUserManager().getUser(player.getUniqueId()); }

    /** "&7Name" for the default group, else "&7[Group] &fName", colours translated. */
    public static String getDisplayName(Player player) {
        String group = getLpUser(player).getPrimaryGroup();
        return CC.translate(group.equals("default") ? "&7" + player.getName()
                : "&7[" + StringUtils.toNiceString(group) + "] &f" + player.getName());
    }
}
