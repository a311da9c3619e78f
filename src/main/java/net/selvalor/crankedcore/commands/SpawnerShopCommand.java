/*
 * Opens a spawner shop GUI built for the amount the player enters, but only after checking that
 * the amount lies between 1 and 100,000 inclusive.
 */
package net.selvalor.crankedcore.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedcore.guis.SpawnerShopGUI;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.entity.Player;

@Command("spawnershop")
@Alias("spawnersshop")
public class SpawnerShopCommand extends CommandBase {

    @Default
    @WrongUsage("&cUsage: /spawnershop <amount>")
    public void onDefault(Player player, Integer amount) {
        // A missing value, zero or a negative amount is rejected with a message before any GUI is
        // built.
        if(amount == null || amount <= 0) {
            player.sendMessage(CC.translate("&c&l(!)&c Please enter a valid amount!"));
            return;
        }
        // The check is strictly greater than, so 100,000 itself is accepted.
        if(amount > 100000) {
            player.sendMessage(CC.translate("&c&l(!)&c Please enter an amount below 100,000!"));
            return;
        }
        // A new GUI is built on each call, using the validated amount.
        final SpawnerShopGUI spawnerShopGUI = new SpawnerShopGUI(amount);
        spawnerShopGUI.getSpawnerGUI().open(player);
    }
}
