/*
 * Builds a one-row menu of every kit that does not have the gkit flag, sorted, each shown as
 * locked, available or cooling down for the given player. A left-click on an available kit starts
 * its cooldown on the player's CrankedUser, supplies the kit and redraws that slot as a cooldown
 * item. A right-click on any kit opens KitPreviewGUI, whose back button builds a fresh
 * RankedKitsGUI for non-gkit kits. The item builders are static and read only the kit and a
 * seconds value.
 */
package net.selvalor.crankedcore.guis;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import java.util.List;
import java.util.stream.Collectors;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.data.CrankedUser;
import net.selvalor.crankedcore.struct.kits.Kit;
import net.selvalor.crankedcore.struct.kits.KitManager;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.TimeUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.kyori.adventure.text.Component;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class RankedKitsGUI {
    /**
     * Static, so the KitManager is taken from the singleton once, when this class is first
     * initialized, and every menu shares it. The singleton must be set up before any RankedKitsGUI
     * is created.
     */
    private static final KitManager KIT_MANAGER = CrankedCore.getInstance().getKitManager();
    private final Gui gui;

    public RankedKitsGUI(Player player){
        // rows(1) gives nine slots, which addItem fills from left to right in sorted order.
        this.gui = Gui.gui()
                .rows(1)
                .title(Component.text("Rank Kits"))
                .create();

        this.gui.setDefaultClickAction(event -> {
            event.setCancelled(true);
        });

        for(Kit kit : getAllRankKits()){
            if(kit.hasAccess(player)){

                // Fetched once for each accessible kit and captured by that kit's click handlers,
                // so clicks act on this record.
                CrankedUser crankedUser = CrankedCore.getInstance().getCrankedUserManager().getCrankedUser(player.getUniqueId());
                if(crankedUser.hasCooldownOnKit(kit)){

                    // The remaining time is computed at build time and is not refreshed while the
                    // menu stays open.
                    this.gui.addItem(new GuiItem(getCooldownKit(kit, crankedUser.getSecondsTillKitAvailable(kit)), (event) -> {
                        if(event.isRightClick()){
                            KitPreviewGUI kitPreviewGUI = new KitPreviewGUI(player, kit);
                            kitPreviewGUI.getGui().open(player);
                        }
                    }));
                }else{
                    this.gui.addItem(new GuiItem(getAvailableKit(kit), (event) -> {
                        if(event.isLeftClick()){
                            // The cooldown starts before the redraw, so getSecondsTillKitAvailable
                            // in the replacement item reports the fresh cooldown.
                            crankedUser.newCooldownOnKit(kit);
                            kit.supplyKit(player);
                            // The replacement item carries only a preview handler, so the slot
                            // cannot be redeemed twice from the same open menu.
                            gui.updateItem(event.getSlot(), new GuiItem(getCooldownKit(kit, crankedUser.getSecondsTillKitAvailable(kit)), (clickEvent -> {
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
                // Locked kits stay previewable, so their contents can be inspected without access.
                this.gui.addItem(new GuiItem(getUnavailableKit(kit), (event) ->{
                    if(event.isRightClick()){
                        KitPreviewGUI kitPreviewGUI = new KitPreviewGUI(player, kit);
                        kitPreviewGUI.getGui().open(player);
                    }
                }));
            }
        }
    }

    private List<Kit> getAllRankKits(){
        // sorted() uses Kit's natural ordering, so Kit must be Comparable, or collect throws
        // ClassCastException when it runs the sort.
        return KIT_MANAGER.getCacheValues().stream().filter((kit) -> !kit.isGkit()).sorted().collect(Collectors.toList());
    }

    /**
     * Locked kits use a red pane built with the ItemStack constructor that takes a data value, and
     * DyeColor supplies that data byte.
     */
    private static ItemStack getUnavailableKit(final Kit kit){
        return new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.RED.getData()))
                .setName(CC.translate("&a&l") + kit.getDisplayName() + " Kit")
                .addLore("&7Right-Click to preview this kit")
                .addLore("")
                .addLore("&c&lNO PERMISSION")
                .addLore("")
                .addLore("&7Unlocked @ &cstore.example")
                .colorize()
                .build();
    }

    private static ItemStack getAvailableKit(final Kit kit){
        return new ItemBuilder(Material.CHEST)
                .setName(CC.translate("&a&l") + kit.getDisplayName() + " Kit")
                .addLore("&7Left-Click to redeem this kit")
                .addLore("&7Right-Click to preview this kit")
                .addLore("")
                .addLore("&a&lAVAILABLE")
                .colorize()
                .build();
    }

    /**
     * A yellow pane marks a kit on cooldown. The name format matches the other two builders, so a
     * slot keeps its title when its item is swapped after a redeem.
     */
    private static ItemStack getCooldownKit(final Kit kit, final long secondsLeft){
        return new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.YELLOW.getData()))
                .setName(CC.translate("&a&l") + kit.getDisplayName() + " Kit")
                .addLore("&7Right-Click to preview this kit")
                .addLore("")
                .addLore("&e&lON COOLDOWN &7(" + TimeUtils.formatSeconds(secondsLeft) + ")")
                .colorize()
                .build();
    }

    public Gui getGui(){
        return this.gui;
    }
}
