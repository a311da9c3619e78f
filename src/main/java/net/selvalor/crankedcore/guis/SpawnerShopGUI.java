/*
 * Builds a one-row chest menu that lists each item of the shop handler's "Spawnershop" category as
 * a spawner stack of one fixed size, and sells that stack when it is clicked. The constructor
 * fixes the amount, so the title, every stack size and every price follow from it, and each amount
 * needs its own instance.
 */
package net.selvalor.crankedcore.guis;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.EconomyUtils;
import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.PlayerUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.shop.ShopPlugin;
import net.selvalor.shop.handlers.ShopItem;
import net.selvalor.spawners.items.ItemSpawner;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SpawnerShopGUI {

    private Gui spawnerGUI;
    private int amount;
    public SpawnerShopGUI(int amount) {
        this.amount = amount;

        spawnerGUI = new Gui(1, "Spawner Shop" + " (" + amount + ")");
        // Cancelling every click keeps players from taking the display items out of the menu.
        spawnerGUI.setDefaultClickAction(e -> e.setCancelled(true));

        for(ShopItem shopItem : ShopPlugin.getShopHandler().getItems("Spawnershop")) {
            spawnerGUI.addItem(getSpawnerGuiItem(shopItem));
        }
    }

    private GuiItem getSpawnerGuiItem(ShopItem shopItem) {
        // The price scales with the stack size: a buy price of 50000 with amount 3 gives 150000.
        double totalPrice = shopItem.getBuyPrice() * amount;
        // EntityType.valueOf needs the entry's spawner string to match an enum constant name
        // exactly; otherwise it throws IllegalArgumentException out of the constructor.
        ItemStack spawner = ItemSpawner.getItem(EntityType.valueOf(shopItem.getSpawner()), amount);

        // The lore goes on a clone, so the stack later handed to the buyer carries no price lines.
        ItemStack item = new ItemBuilder(spawner.clone()).addLore("&a" + "Buy Price").addLore("&a $" + NumberUtils.formatMoney(totalPrice)).colorize().build();
        return new GuiItem(item, e -> {
            Player player = (Player)  e.getWhoClicked();

            if(EconomyUtils.hasBalance(player, totalPrice)) {
                PlayerUtils.giveOrDropProtectedItem(player, spawner.clone(), 60);
                EconomyUtils.withdrawBalance(player, totalPrice);
                player.sendMessage(CC.translate("&a&l- $" + NumberUtils.formatMoney(totalPrice)));
            } else {
                player.sendMessage(CC.translate("&c&l(!)&c You do not have enough money to buy this!"));
            }
        });
    }


    public Gui getSpawnerGUI() {
        return spawnerGUI;
    }
    public int getAmount() {
        return amount;
    }

}
