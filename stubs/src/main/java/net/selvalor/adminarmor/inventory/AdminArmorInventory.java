// Stand-in for the maker's AdminArmor plugin: a menu of the admin armour; a click gives a copy. The
// pieces are the stand-in's own table: the four Spectre pieces (DIAMOND_HELMET, _CHESTPLATE, _LEGGINGS,
// _BOOTS named "Spectre <Piece>", Protection V, custom NBT armorset=spectre and adminitem=spectre_<piece>).
package net.selvalor.adminarmor.inventory;

import de.tr7zw.nbtapi.NBTItem;
import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdminArmorInventory {

    private final Gui ui = new Gui(1, "Admin Armor");

    public AdminArmorInventory() {
        ui.setDefaultClickAction(event -> event.setCancelled(true));
        for (String piece : new String[]{"HELMET", "CHESTPLATE", "LEGGINGS", "BOOTS"}) {
            ItemStack item = new ItemStack(Material.valueOf("DIAMOND_" + piece));
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "Spectre " + piece.charAt(0) + piece.substring(1).toLowerCase());
            meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 5, true);
            item.setItemMeta(meta);
            NBTItem nbt = new NBTItem(item);
            nbt.setString("armorset", "spectre");
            nbt.setString("adminitem", "spectre_" + piece.toLowerCase());
            ItemStack built = nbt.getItem();
            ui.addItem(new GuiItem(built, event -> event.getWhoClicked().getInventory().addItem(built.clone())));
        }
    }

    public Gui getUI() {
        return ui;
    }
}
