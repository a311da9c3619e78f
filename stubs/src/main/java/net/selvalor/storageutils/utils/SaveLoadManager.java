// Stand-in for the maker's StorageUtils library: a NewSaveLoadManager whose String key is its own file
// name (<key>.json) in a folder of the plugin's data folder.
package net.selvalor.storageutils.utils;

import com.google.gson.Gson;
import net.selvalor.storageutils.struct.NewSaveLoadManager;
import org.bukkit.plugin.Plugin;

public class SaveLoadManager<T extends KeyToSave> extends NewSaveLoadManager<String, T> {

    public SaveLoadManager(Plugin plugin, Gson gson, String folder, Class<T> type) {
        super(plugin, gson, folder, type);
    }

    @Override
    public String serialize(String key) {
        return key;
    }

    @Override
    public String deserialize(String key) {
        return key;
    }
}
