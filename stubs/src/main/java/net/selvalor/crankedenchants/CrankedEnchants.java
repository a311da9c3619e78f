// Stand-in for the maker's CrankedEnchants plugin, written from this plugin's calls.
package net.selvalor.crankedenchants;

import net.selvalor.crankedenchants.struct.EnchantRegister;

public class CrankedEnchants {

    private static final CrankedEnchants INSTANCE = new CrankedEnchants();

    private final EnchantRegister enchantRegister = new EnchantRegister();

    public static CrankedEnchants getInstance() {
        return INSTANCE;
    }

    public EnchantRegister getEnchantRegister() {
        return enchantRegister;
    }
}
