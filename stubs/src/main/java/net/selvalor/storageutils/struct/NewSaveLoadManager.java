// Stand-in for the maker's StorageUtils library: a cache of values by key, saved as one JSON file
// per key (<serialize(key)>.json) in a folder of the plugin's data folder.
package net.selvalor.storageutils.struct;

import com.google.gson.Gson;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.plugin.Plugin;

public abstract class NewSaveLoadManager<K, V extends NewKeyToSave<K>> {

    private final Map<K, V> cache = new LinkedHashMap<>();
    private final Gson gson;
    private final File folder;
    private final Class<V> type;

    public NewSaveLoadManager(Plugin plugin, Gson gson, String folder, Class<V> type) {
        this.gson = gson;
        this.folder = new File(plugin.getDataFolder(), folder);
        this.type = type;
    }

    public abstract String serialize(K key);

    public abstract K deserialize(String key);

    public void loadAll() {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            K key = deserialize(file.getName().substring(0, file.getName().length() - 5));
            try {
                V value = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
                value.setKey(key);
                cache.put(value.getKey(), value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void saveAll() {
        folder.mkdirs();
        for (Map.Entry<K, V> entry : cache.entrySet()) {
            try {
                Files.write(new File(folder, serialize(entry.getKey()) + ".json").toPath(),
                        gson.toJson(entry.getValue(), type).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Deletes the files of keys that are no longer in the cache. */
    public void purge() {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) return;
        for (File file : files) {
            if (!cache.containsKey(deserialize(file.getName().substring(0, file.getName().length() - 5)))) file.delete();
        }
    }

    public void addToCache(V value) {
        cache.put(value.getKey(), value);
    }

    public void removeFromCache(K key) {
        cache.remove(key);
    }

    public V getFromCache(K key) {
        return cache.get(key);
    }

    public boolean containsKey(K key) {
        return cache.containsKey(key);
    }

    public Collection<V> getCacheValues() {
        return cache.values();
    }
}
