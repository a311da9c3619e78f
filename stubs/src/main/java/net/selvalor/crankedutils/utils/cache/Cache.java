// Stand-in for CrankedUtils' per-player cache entry type, kept in a CachedPlayer under getName().
package net.selvalor.crankedutils.utils.cache;

public abstract class Cache {
    private final String name;

    protected Cache(String name) { this.name = name; }

    public String getName() { return name; }
}
