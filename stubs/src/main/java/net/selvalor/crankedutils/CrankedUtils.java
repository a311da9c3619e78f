// Stand-in for the maker's CrankedUtils library (net.selvalor.crankedutils), written from this plugin's calls.
package net.selvalor.crankedutils;

import net.selvalor.crankedutils.utils.cache.CacheManager;

public class CrankedUtils {
    private static final CrankedUtils INSTANCE = new CrankedUtils();
    private final CacheManager cacheManager = new CacheManager();
    private final DamageHandler damageHandler = new DamageHandler();

    public static CrankedUtils getInstance() { return INSTANCE; }

    public CacheManager getCacheManager() { return cacheManager; }

    public DamageHandler getDamageHandler() { return damageHandler; }
}
