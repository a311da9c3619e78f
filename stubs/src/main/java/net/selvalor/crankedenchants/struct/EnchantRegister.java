// Stand-in for the maker's CrankedEnchants plugin: the custom enchantments by id. The table is the
// stand-in's own: lifesteal (Lifesteal, max 5), overload (Overload, max 3), featherweight (Featherweight, max 3).
package net.selvalor.crankedenchants.struct;

import java.util.LinkedHashMap;
import java.util.Map;
import net.selvalor.crankedenchants.struct.enchantstruct.Enchantment;

public class EnchantRegister {

    private final Map<String, Enchantment> enchantments = new LinkedHashMap<>();

    public EnchantRegister() {
        add(new Enchantment("lifesteal", "Lifesteal", 5));
        add(new Enchantment("overload", "Overload", 3));
        add(new Enchantment("featherweight", "Featherweight", 3));
    }

    private void add(Enchantment enchantment) {
        enchantments.put(enchantment.getId(), enchantment);
    }

    public Enchantment getEnchantmentFromID(String id) {
        return enchantments.get(id);
    }
}
