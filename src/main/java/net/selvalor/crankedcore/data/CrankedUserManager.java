/*
 * Keeps CrankedUser records through SaveLoadManager under the data path, serialised with the
 * plugin's Gson instance.
 */
package net.selvalor.crankedcore.data;

import java.util.UUID;

import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.storageutils.utils.SaveLoadManager;

public class CrankedUserManager extends SaveLoadManager<CrankedUser> {
    public CrankedUserManager(CrankedCore plugin) {
        super(plugin, plugin.getGson(), "/data", CrankedUser.class);
    }

    public CrankedUser getCrankedUser(UUID uuid) {
        // A lookup never misses, because an unknown UUID first gets a fresh default user added to
        // the cache.
        if (!containsKey(uuid.toString())) {
            CrankedUser crankedUser = new CrankedUser(uuid);
            addToCache(crankedUser);
        }
        return getFromCache(uuid.toString());
    }
}
