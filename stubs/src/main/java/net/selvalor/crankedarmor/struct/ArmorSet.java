// Stand-in for the maker's CrankedArmor plugin: an armour set. A worn piece belongs to a set when its
// custom NBT has armorset=<set id>. Heroic upgrades are NETHER_STARs with NBT heroicupgrade=<set id>,
// upgradetype=armor|weapon and chance=<percent>.
package net.selvalor.crankedarmor.struct;

import de.tr7zw.nbtapi.NBTItem;
import java.util.Arrays;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ArmorSet {

    private final String id;
    private final String name;

    public ArmorSet(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ItemStack buildHeroicArmorUpgrade(int chance) {
        return buildUpgrade("armor", "Armor", chance);
    }

    public ItemStack buildHeroicWeaponUpgrade(int chance) {
        return buildUpgrade("weapon", "Weapon", chance);
    }

    private ItemStack buildUpgrade(String type, String label, int chance) {
        ItemStack item = new ItemStack(Material.NETHER_STAR);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&d&lHeroic " + name + " " + label + " Upgrade"));
        meta.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Success chance: &f" + chance + "%")));
        item.setItemMeta(meta);
        NBTItem nbt = new NBTItem(item);
        nbt.setString("heroicupgrade", id);
        nbt.setString("upgradetype", type);
        nbt.setInteger("chance", chance);
        return nbt.getItem();
    }
}
