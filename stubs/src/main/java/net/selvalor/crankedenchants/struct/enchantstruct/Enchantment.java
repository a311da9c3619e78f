// Stand-in for the maker's CrankedEnchants plugin: a custom enchantment (id, name, highest level).
package net.selvalor.crankedenchants.struct.enchantstruct;

public class Enchantment {

    private final String id;
    private final String name;
    private final int max;

    public Enchantment(String id, String name, int max) {
        this.id = id;
        this.name = name;
        this.max = max;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMax() {
        return max;
    }
}
