// Stand-in for the maker's StorageUtils library (net.selvalor.storageutils), written from this plugin's calls.
// Its Gson is gson 2.10.1, relocated to net.selvalor.storageutils.gson by the stubs pom's shade plugin.
package net.selvalor.storageutils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import net.selvalor.lootboxes.utils.ItemStackSerializer;
import org.bukkit.inventory.ItemStack;

public class StorageUtils {

    private static final StorageUtils INSTANCE = new StorageUtils();

    // Writes every ItemStack as the string ItemStackSerializer makes, and reads that string back.
    private final Gson gson = new GsonBuilder().disableHtmlEscaping()
            .registerTypeHierarchyAdapter(ItemStack.class, new TypeAdapter<ItemStack>() {
                @Override
                public void write(JsonWriter out, ItemStack item) throws IOException {
                    out.value(ItemStackSerializer.serialize(item));
                }

                @Override
                public ItemStack read(JsonReader in) throws IOException {
                    return ItemStackSerializer.deserialize(in.nextString());
                }
            }.nullSafe())
            .create();

    public static StorageUtils getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }
}
