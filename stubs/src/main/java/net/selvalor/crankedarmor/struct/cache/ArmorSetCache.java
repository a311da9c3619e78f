// Stand-in for the maker's CrankedArmor plugin: a player's "armor_set" cache, read from the armour the
// player wears: how many pieces of each set (custom NBT armorset=<set id>), and the set worn in full
// (all four pieces), or a set with no id and no name when there is none.
package net.selvalor.crankedarmor.struct.cache;

import de.tr7zw.nbtapi.NBTItem;
import java.util.LinkedHashMap;
import java.util.Map;
import net.selvalor.crankedarmor.struct.ArmorSet;
import net.selvalor.crankedarmor.struct.ArmorSetRegister;
import net.selvalor.crankedutils.utils.cache.Cache;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ArmorSetCache extends Cache {

    private final Player player;

    public ArmorSetCache(Player player) {
        super("armor_set");
        this.player = player;
    }

    public Map<ArmorSet, Integer> getArmorSets() {
        Map<ArmorSet, Integer> armorSets = new LinkedHashMap<>();
        for (ItemStack piece : player.getInventory().getArmorContents()) {
            if (piece == null || piece.getType() == Material.AIR) continue;
            ArmorSet set = ArmorSetRegister.getInstance().getArmorSetFromID(new NBTItem(piece).getString("armorset"));
            if (set != null) armorSets.merge(set, 1, Integer::sum);
        }
        return armorSets;
    }

    public ArmorSet getCurrentArmorSet() {
        for (Map.Entry<ArmorSet, Integer> entry : getArmorSets().entrySet()) {
            if (entry.getValue() == 4) return entry.getKey();
        }
        return new ArmorSet(null, null);
    }
}
