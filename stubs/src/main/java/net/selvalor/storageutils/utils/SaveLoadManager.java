// Stand-in for the maker's StorageUtils library: a cache of values by their String key, saved as one
// JSON file per key (<key>.json) in a folder of the plugin's data folder.
package net.selvalor.storageutils.utils;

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

public class SaveLoadManager<T extends KeyToSave> {

    private final Map<String, T> cache = new LinkedHashMap<>();
    private final Gson gson;
    private final File folder;
    private final Class<T> type;

    public SaveLoadManager(Plugin plugin, Gson gson, String folder, Class<T> type) {
        this.gson = gson;
        this.folder = new File(plugin.getDataFolder(), folder);
        this.type = type;
    }

    public void loadAll() {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            try {
                T value = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
                value.setKey(file.getName().substring(0, file.getName().length() - 5));
                cache.put(value.getKey(), value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void saveAll() {
        folder.mkdirs();
        for (T value : cache.values()) {
            try {
                Files.write(new File(folder, value.getKey() + ".json").toPath(), gson.toJson(value, type).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void addToCache(T value) {
        cache.put(value.getKey(), value);
    }

    public T getFromCache(String key) {
        return cache.get(key);
    }

    public boolean containsKey(String key) {
        return cache.containsKey(key);
    }

    public Collection<T> getCacheValues() {
        return cache.values();
    }
}
