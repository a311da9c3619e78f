/*
 * Sells level-2 splash healing potions to fill every empty slot of the player's inventory, at 75
 * each through EconomyUtils. If the balance is too low, nothing is withdrawn, and the player hears
 * a sound and sees the count and the price.
 */
package net.selvalor.crankedcore.commands;

import java.util.Arrays;
import java.util.Objects;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.EconomyUtils;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

@Command("pots")
@Alias({"potfill", "potions", "pot"})
public class PotsCommand extends CommandBase
{
    @Default
    public void defaultCommand(Player sender)
    {
        // Counts the slots in getContents() that are not null and not air, then subtracts that
        // from 36. For example, 30 filled slots give 6 potions at a price of 450.
        long potsToFill = 36L - Arrays.stream(sender.getInventory().getContents())
                .filter(Objects::nonNull)
                .filter(itemStack -> itemStack.getType() != Material.AIR)
                .count();
        long price = potsToFill * 75;
        if (!EconomyUtils.hasBalance(sender, price))
        {
            sender.playSound(sender.getLocation(), Sound.ANVIL_LAND, 2, 2);
            sender.sendMessage(CC.translate(Language.POTS_TOO_EXPENSIVE.getValue().replace("%amount%", String.valueOf(potsToFill)).replace("%price%", String.valueOf(price))));
            return;
        }
        EconomyUtils.withdrawBalance(sender, price);
        // One potion is added per pass, each as a stack of 1.
        for (int i = 0; i < potsToFill; i++) sender.getInventory().addItem(getPotion());
        sender.sendMessage(CC.translate(Language.POTS_RECEIVED.getValue().replace("%amount%", String.valueOf(potsToFill)).replace("%price%", String.valueOf(price))));
        sender.playSound(sender.getLocation(), Sound.SUCCESSFUL_HIT, 2, 2);
    }

    private ItemStack getPotion()
    {
        // The level-2 instant-heal potion is made splash before it becomes a single item.
        Potion splash = new Potion(PotionType.INSTANT_HEAL, 2);
        splash.setSplash(true);
        return splash.toItemStack(1);
    }

}
