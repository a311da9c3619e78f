// Stand-in for the maker's AdminWeapons plugin: a menu of the admin weapons; a click gives a copy. The
// weapons are the stand-in's own table (custom NBT adminitem=<id>):
//   reaper_scythe  DIAMOND_SWORD "Reaper Scythe", Sharpness V
//   storm_bow      BOW "Storm Bow", Power V
package net.selvalor.adminweapons.inventory;

import de.tr7zw.nbtapi.NBTItem;
import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdminWeaponsInventory {

    private final Gui ui = new Gui(1, "Admin Weapons");

    public AdminWeaponsInventory() {
        ui.setDefaultClickAction(event -> event.setCancelled(true));
        add("reaper_scythe", Material.DIAMOND_SWORD, "Reaper Scythe", Enchantment.DAMAGE_ALL);
        add("storm_bow", Material.BOW, "Storm Bow", Enchantment.ARROW_DAMAGE);
    }

    private void add(String id, Material material, String name, Enchantment enchantment) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + name);
        meta.addEnchant(enchantment, 5, true);
        item.setItemMeta(meta);
        NBTItem nbt = new NBTItem(item);
        nbt.setString("adminitem", id);
        ItemStack built = nbt.getItem();
        ui.addItem(new GuiItem(built, event -> event.getWhoClicked().getInventory().addItem(built.clone())));
    }

    public Gui getUI() {
        return ui;
    }
}
