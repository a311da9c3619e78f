// Stand-in for the maker's CrankedArmor plugin: the armour sets by id. The table is the stand-in's own:
// one set, "spectre" (Spectre).
package net.selvalor.crankedarmor.struct;

import java.util.LinkedHashMap;
import java.util.Map;

public class ArmorSetRegister {

    private static final ArmorSetRegister INSTANCE = new ArmorSetRegister();

    private final Map<String, ArmorSet> sets = new LinkedHashMap<>();

    private ArmorSetRegister() {
        sets.put("spectre", new ArmorSet("spectre", "Spectre"));
    }

    public static ArmorSetRegister getInstance() {
        return INSTANCE;
    }

    public ArmorSet getArmorSetFromID(String id) {
        return sets.get(id);
    }
}
