/*
 * Admin /checknbt prints the NBT data of the item in the player's hand. It makes two passes over
 * the item's top-level keys. The first pass lists each compound with its inner keys; the second
 * lists every non-compound key under a single "No Compound Keys" heading. A helper renders each
 * value by trying types in a fixed order and returns a typed label or an empty string.
 */
package net.selvalor.crankedcore.commands;

import de.tr7zw.nbtapi.NBTItem;
import de.tr7zw.nbtapi.NBTType;

import java.util.Objects;
import java.util.StringJoiner;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemUtils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Command("checknbt")
@Alias({"nbtcheck", "printnbt"})
public class CheckNBTCommand extends CommandBase {

    @Default
    @Permission("cranked.admin")
    public void defaultCommand(Player player) {
        ItemStack itemStack = player.getItemInHand();
        // Air, a null item, or an item without NBT data ends the command with no message.
        if (ItemUtils.isAirOrNull(itemStack))
            return;

        NBTItem nbtItem = new NBTItem(itemStack);
        if (!nbtItem.hasNBTData())
            return;

        player.sendMessage(CC.translate("&dNBT Tag Checker"));

        for (String key : nbtItem.getKeys()) {
            // A key counts as a compound when getCompound returns non-null for it. Only that
            // compound's direct child keys are printed, so nesting is shown one level deep.
            if (nbtItem.getCompound(key) != null) {
                //For compounds
                player.sendMessage(CC.translate(" &5* &fCompound: " + key));
                for (String key2 : nbtItem.getCompound(key).getKeys()) {
                    player.sendMessage(CC.translate("  &d➥ &fKey: "
                            + key2 + " &8| &f" + getStringOfWhateverDataTypeTheNbtTagIs(nbtItem, key, key2)
                    ));
                }
            }
        }

        // The heading is printed even when the item has no plain keys.
        player.sendMessage(CC.translate(" &5* &fNo Compound Keys"));
        for (String key : nbtItem.getKeys()) {
            if (nbtItem.getCompound(key) != null)
                continue;
            player.sendMessage(CC.translate("  &d➥ &fKey: "
                    + key + " &8| &f" + getStringOfWhateverDataTypeTheNbtTagIs(nbtItem, null, key)
            ));
        }
    }

    // A null compoundKey means key is read at the top level; otherwise key is read inside the
    // named compound. Checks run in this order: non-empty string, byte (shown as Boolean), int,
    // float, long, then list (read as strings). A key of any other type, such as double, short or
    // a nested compound, falls through to "".
    private String getStringOfWhateverDataTypeTheNbtTagIs(NBTItem nbtItem, String compoundKey, String key) {
        // Non compound items
        if (compoundKey == null) {
            if (!nbtItem.hasKey(key))
                return "";

            //Checking for String
            if (nbtItem.getString(key) != null && !Objects.equals(nbtItem.getString(key), ""))
                return "String: " + nbtItem.getString(key);
            //Checking for Boolean
            else if (nbtItem.getType(key) == NBTType.NBTTagByte)
                return "Boolean:" + nbtItem.getBoolean(key);
            //Checking for Integer
            else if (nbtItem.getType(key) == NBTType.NBTTagInt)
                return "Integer:" + nbtItem.getInteger(key);
            //Checking for Float
            else if (nbtItem.getType(key) == NBTType.NBTTagFloat)
                return "Float:" + nbtItem.getFloat(key);
                //Checking for Long
            else if (nbtItem.getType(key) == NBTType.NBTTagLong)
                return "Long:" + nbtItem.getLong(key);
            else if (nbtItem.getType(key) == NBTType.NBTTagList) {
                // A list tag is read as a string list and joined with ", "; e.g. entries a and b
                // print "String List: a, b".
                StringJoiner stringJoiner = new StringJoiner(", ");
                for (String s : nbtItem.getStringList(key)) {
                    stringJoiner.add(s);
                }
                return "String List: " + stringJoiner;
            }
        } else {
            // This branch runs the same ordered checks as the top-level branch, but reads through
            // the named compound.
            if (!nbtItem.getCompound(compoundKey).hasKey(key))
                return "";

            if (nbtItem.getCompound(compoundKey).getString(key) != null && !Objects.equals(nbtItem.getCompound(compoundKey).getString(key), ""))
                return "String:" + nbtItem.getCompound(compoundKey).getString(key);
            else if (nbtItem.getCompound(compoundKey).getType(key) == NBTType.NBTTagByte)
                return "Boolean:" + nbtItem.getCompound(compoundKey).getBoolean(key);
            else if (nbtItem.getCompound(compoundKey).getType(key) == NBTType.NBTTagInt)
                return "Integer:" + nbtItem.getCompound(compoundKey).getInteger(key);
            else if (nbtItem.getCompound(compoundKey).getType(key) == NBTType.NBTTagFloat)
                return "Float:" + nbtItem.getCompound(compoundKey).getFloat(key);
            else if (nbtItem.getCompound(compoundKey).getType(key) == NBTType.NBTTagLong)
                return "Long:" + nbtItem.getCompound(compoundKey).getLong(key);
            else if (nbtItem.getCompound(compoundKey).getType(key) == NBTType.NBTTagList) {
                StringJoiner stringJoiner = new StringJoiner(", ");
                for (String s : nbtItem.getCompound(compoundKey).getStringList(key)) {
                    stringJoiner.add(s);
                }
                return "String List: " + stringJoiner;
            }
        }

        // Reached when a key's type matches none of the checks above.
        return "";
    }

}
