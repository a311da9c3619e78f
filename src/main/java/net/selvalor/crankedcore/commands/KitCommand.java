/*
 * Lets a player open the global kits GUI, or claim one kit by name. A claim by name must pass
 * three checks in order: the kit is in the KitManager cache, the player has access, and no
 * cooldown is running. The command then starts the cooldown and supplies the kit.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.data.CrankedUser;
import net.selvalor.crankedcore.guis.GlobalKitsGUI;
import net.selvalor.crankedcore.struct.kits.Kit;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.entity.Player;

@Command("kit")
@Alias({"ekit", "kits", "ekits", "gkit"})
public class KitCommand extends CommandBase
{

    @Default
    public void defaultCommand(Player player, @Optional String kitName)
    {
        // With no kit name, only the GUI opens and nothing is claimed.
        if (kitName == null)
        {
            GlobalKitsGUI globalKitsGUI = new GlobalKitsGUI(player);
            globalKitsGUI.getGui().open(player);
            return;
        }

        // The lookup reads only the KitManager's cache, so a kit missing from it is reported as
        // not valid.
        Kit kit = CrankedCore.getInstance().getKitManager().getFromCache(kitName);
        if (kit == null)
        {
            player.sendMessage(CC.translate("&cThat is not a valid kit name"));
            return;
        }

        if (!kit.hasAccess(player))
        {
            player.sendMessage(CC.translate("&cYou do not have permission to access this kit"));
            return;
        }

        CrankedUser crankedUser = CrankedCore.getInstance().getCrankedUserManager().getCrankedUser(player.getUniqueId());
        if (crankedUser.hasCooldownOnKit(kit))
        {
            player.sendMessage(CC.translate("&cYou are currently on coolkdown for this kit"));
            return;
        }

        // The cooldown is recorded before the kit items are handed out.
        crankedUser.newCooldownOnKit(kit);
        kit.supplyKit(player);
    }
}
