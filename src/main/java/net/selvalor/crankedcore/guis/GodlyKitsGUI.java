/*
 * Builds a one-row menu, separate for each player, of every kit with the isGkit flag set. Each kit
 * shows as locked, ready or cooling down, depending on the player's access and the cooldowns on
 * their CrankedUser record. A left-click on a ready item starts the cooldown, hands over the kit
 * and swaps that slot to the cooldown item. A right-click on any item opens a KitPreviewGUI. Its
 * back button builds a fresh GodlyKitsGUI for gkits, so access and cooldowns are read again on
 * return.
 */
package net.selvalor.crankedcore.guis;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import java.util.stream.Collectors;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.data.CrankedUser;
import net.selvalor.crankedcore.struct.kits.Kit;
import net.selvalor.crankedcore.struct.kits.KitManager;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.TimeUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GodlyKitsGUI {
    private final Player player;
    /**
     * Taken from the plugin singleton when the menu is constructed, and the constructor reads it
     * at once, so the singleton must already hold a KitManager by then.
     */
    private KitManager kitManager = CrankedCore.getInstance().getKitManager();
    private final Gui gui;
    public GodlyKitsGUI(Player player){
        this.player = player;
        this.gui = new Gui(1,"Godly Kits");
        // Every click is cancelled by default so the display items cannot be taken out of the
        // menu. The item handlers below only add behaviour on top of this.
        this.gui.setDefaultClickAction(event -> {
            event.setCancelled(true);
        });
        // Kits appear unsorted, in the cache's iteration order, and addItem fills the nine slots
        // of the single row from left to right.
        for(Kit kit : kitManager.getCacheValues().stream().filter(Kit::isGkit).collect(Collectors.toList())){
            if(kit.hasAccess(player)){

                // The user record is looked up once for each accessible kit. The click lambdas
                // below capture it, so a later click acts on the record fetched when the menu was
                // built.
                CrankedUser crankedUser = CrankedCore.getInstance().getCrankedUserManager().getCrankedUser(player.getUniqueId());
                if(crankedUser.hasCooldownOnKit(kit)){

                    // The remaining seconds are computed once, here. The lore keeps that fixed
                    // value until the menu is rebuilt.
                    this.gui.addItem(new GuiItem(getCooldownKit(kit, player, crankedUser.getSecondsTillKitAvailable(kit)), (event) -> {
                        if(event.isRightClick()){
                            KitPreviewGUI kitPreviewGUI = new KitPreviewGUI(player, kit);
                            kitPreviewGUI.getGui().open(player);
                        }
                    }));
                }else{
                    this.gui.addItem(new GuiItem(getAvailableKit(kit, player), (event) -> {
                        if(event.isLeftClick()){
                            // The cooldown is recorded before the kit is supplied and before the
                            // slot is redrawn. This way getSecondsTillKitAvailable, called during
                            // the redraw, already sees the new cooldown.
                            crankedUser.newCooldownOnKit(kit);
                            kit.supplyKit(player);
                            // Replacing the GuiItem also replaces its handler. Further left-clicks
                            // on this slot therefore no longer redeem the kit, and only the
                            // preview remains.
                            gui.updateItem(event.getSlot(), new GuiItem(getCooldownKit(kit, player, crankedUser.getSecondsTillKitAvailable(kit)), (clickEvent -> {
                                if(clickEvent.isRightClick()){
                                    KitPreviewGUI kitPreviewGUI = new KitPreviewGUI(player, kit);
                                    kitPreviewGUI.getGui().open(player);
                                }
                            })));
                        }
                        if(event.isRightClick()){
                            KitPreviewGUI kitPreviewGUI = new KitPreviewGUI(player, kit);
                            kitPreviewGUI.getGui().open(player);
                        }
                    }));
                }

            }else{
                // Players without access still see the kit, shown as locked, and can preview its
                // contents.
                this.gui.addItem(new GuiItem(getUnavailableKit(kit, player), (event) ->{
                    if(event.isRightClick()){
                        KitPreviewGUI kitPreviewGUI = new KitPreviewGUI(player, kit);
                        kitPreviewGUI.getGui().open(player);
                    }
                }));
            }
        }
    }

    /**
     * The red pane is built with the ItemStack constructor that takes a data value, and DyeColor
     * supplies that data byte.
     */
    public ItemStack getUnavailableKit(Kit kit, Player player){
        return new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.RED.getData()))
                .setName(CC.translate("&f&ki&r&c&lGKIT&f&ki&r &f&l") + kit.getDisplayName())
                .addLore("&7Right-Click to preview this gkit")
                .addLore("")
                .addLore("&c&lNO PERMISSION")
                .addLore("")
                .addLore("&7Unlocked @ &cstore.example")
                .colorize()
                .build();
    }

    public ItemStack getAvailableKit(Kit kit, Player player){
        return new ItemBuilder(Material.CHEST)
                .setName(CC.translate("&f&ki&r&c&lGKIT&f&ki&r &f&l") + kit.getDisplayName())
                .addLore("&7Left-Click to redeem this gkit")
                .addLore("&7Right-Click to preview this gkit")
                .addLore("")
                .addLore("&a&lAVAILABLE")
                .colorize()
                .build();
    }

    /**
     * secondsLeft is passed in by the caller rather than read from the user record, so the caller
     * decides when the value is taken: at build time or right after a redeem.
     */
    public ItemStack getCooldownKit(Kit kit, Player player, long secondsLeft){
        return new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.YELLOW.getData()))
                .setName(CC.translate("&f&ki&r&c&lGKIT&f&ki&r &f&l") + kit.getDisplayName())
                .addLore("&7Right-Click to preview this gkit")
                .addLore("")
                .addLore("&e&lON COOLDOWN &7(" + TimeUtils.formatSeconds(secondsLeft) + ")")
                .colorize()
                .build();
    }

    public Gui getGui(){
        return this.gui;
    }
}
