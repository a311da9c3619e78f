// Stand-in for the maker's CrankedMasks plugin: masks equipped on an item are listed in its custom NBT
// as the string masks=<id>[,<id>...].
package net.selvalor.crankedmasks;

import de.tr7zw.nbtapi.NBTItem;
import java.util.ArrayList;
import java.util.List;
import net.selvalor.crankedmasks.struct.Mask;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CrankedMasksAPI {

    public static boolean hasMaskEquipped(Player player, Mask mask) {
        return getMasksOnItem(player.getInventory().getHelmet()).contains(mask);
    }

    public static boolean itemHasMaskEquipped(ItemStack item) {
        return !getMasksOnItem(item).isEmpty();
    }

    public static List<Mask> getMasksOnItem(ItemStack item) {
        List<Mask> masks = new ArrayList<>();
        if (item == null || item.getType() == Material.AIR) return masks;
        for (String id : new NBTItem(item).getString("masks").split(",")) {
            Mask mask = CrankedMasks.getInstance().getMasksRegister().getMaskFromID(id.trim());
            if (mask != null && !masks.contains(mask)) masks.add(mask);
        }
        return masks;
    }
}
