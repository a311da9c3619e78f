/*
 * Admin command that maxes out the enchantments on a held armor piece or weapon. The item type
 * picks a list of enchantment ids from GodsetUtils. Each id is looked up in the CrankedEnchants
 * register, which the constructor fetches once. An EnchantedItemBuilder applies every enchantment
 * at its maximum level, sorts the lore and marks the item protected, and the result replaces the
 * held item.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.language.Language;
import net.selvalor.crankedenchants.CrankedEnchants;
import net.selvalor.crankedenchants.struct.EnchantRegister;
import net.selvalor.crankedenchants.struct.enchantstruct.Enchantment;
import net.selvalor.crankedenchants.struct.items.EnchantedItemBuilder;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.GodsetUtils;
import net.selvalor.crankedutils.utils.items.ItemUtils;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Command("godset")
@Alias("quickenchant")
public class GodsetCommand extends CommandBase {

    private final CrankedCore plugin;
    private final EnchantRegister enchantRegister;

    public GodsetCommand(CrankedCore plugin) {
        this.plugin = plugin;
        this.enchantRegister = CrankedEnchants.getInstance().getEnchantRegister();
    }

    @Default
    @Permission("cranked.admin")
    public void defaultCommand(CommandSender commandSender) {
        Player player = (Player) commandSender;
        ItemStack itemStack = player.getItemInHand();

        // Anything ItemUtils counts as neither armor nor a weapon stops here, before the builder
        // is created.
        if (!ItemUtils.isArmor(itemStack) && !ItemUtils.isWeapon(itemStack)) {
            player.sendMessage(CC.translate("&cThis is not an armor piece or a weapon"));
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 2, 2);
            return;
        }

        EnchantedItemBuilder enchantedItemBuilder = new EnchantedItemBuilder(player.getItemInHand());

        // Enchantments are looked up by the item kind, e.g. "sword" from DIAMOND_SWORD
        for (final String enchantName : GodsetUtils.enchantments.get(itemStack.getType().name().split("_")[1].toLowerCase())) {
            final Enchantment enchantment = enchantRegister.getEnchantmentFromID(enchantName);
            // Each enchantment is added at its own maximum level.
            enchantedItemBuilder.addEnchantment(enchantment, enchantment.getMax());
        }

        // The lore is sorted after every enchantment has been added, so the ordering covers the
        // full set.
        enchantedItemBuilder.sortEnchantLore();
        enchantedItemBuilder.setProtected(true);
        Language.GODSET_SUCCESS.send(player);
        // The built item replaces the one in hand, with the success message sent just before.
        player.getInventory().setItemInHand(enchantedItemBuilder.build());
        player.playSound(player.getLocation(), Sound.VILLAGER_YES, 2, 2);
    }

}
