/*
 * Admin command that gives a magical water bucket with the given number of uses, built by
 * MagicalWaterBucketItem.createMagicalWaterBucket. The item goes to the named player if one is
 * given, otherwise to the sender when the sender is a player.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.items.MagicalWaterBucketItem;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("mwb")
@Alias(value = "magicalwaterbucket")
public class MagicalWaterBucketCommand extends CommandBase
{
    @Default
    @WrongUsage("&cUsage: /mwb <uses> [player]")
    @Permission("cranked.admin")
    public void onCommand(CommandSender sender, Integer uses, @Completion("#players") @Optional Player player)
    {
        // With no target and a sender that is not a player, such as the console, nothing is given
        // and no message is sent.
        if (player != null)
        {
            player.getInventory().addItem(MagicalWaterBucketItem.createMagicalWaterBucket(uses));
        }
        else if (sender instanceof Player)
        {
            ((Player) sender).getInventory().addItem(MagicalWaterBucketItem.createMagicalWaterBucket(uses));
        }

    }
}
