/*
 * Handles the invsee command. After checking the target, it builds an InvseeGUI for the sender and
 * target and opens it for the sender. The self-target check runs before the ghost-mask check, so a
 * sender who names themselves always gets the self message and sound.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.guis.InvseeGUI;
import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedmasks.CrankedMasks;
import net.selvalor.crankedmasks.CrankedMasksAPI;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

@Command("invsee")
public class InvseeCommand extends CommandBase
{
    private final CrankedCore plugin;

    public InvseeCommand(CrankedCore plugin)
    {
        this.plugin = plugin;
    }

    @Default
    @WrongUsage("&c/invsee <Player>")
    public void defaultCommand(Player sender, @Completion("#players") Player player)
    {
        // A null target ends the command with no message.
        if (player == null) return;
        // Players are compared by name, not by object identity.
        if (player.getName().equals(sender.getName()))
        {
            Language.CANNOT_INVSEE_YOURSELF.send(sender);
            sender.playSound(sender.getLocation(), Sound.ANVIL_LAND, 2, 2);
            return;
        }
        // The ghost-mask block applies only when the target lacks cranked.admin. A masked target
        // who has that permission can still be viewed.
        if (CrankedMasksAPI.hasMaskEquipped(player, CrankedMasks.getInstance().getMasksRegister().getMaskFromID("ghost")) && !player.hasPermission("cranked.admin"))
        {
            Language.CANNOT_INVSEE_GHOST_MASK.send(sender);
            return;
        }

        InvseeGUI invseeGUI = new InvseeGUI(sender, player);
        invseeGUI.getGui().open(sender);
    }
}
