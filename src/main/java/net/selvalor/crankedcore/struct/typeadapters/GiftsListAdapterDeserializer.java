/*
 * Reads a JSON array back into a new ArrayList of gifts in array order. Each element is handed to
 * the context as Gift.class, so whatever Gift adapter is registered does the per-gift work.
 */
package net.selvalor.crankedcore.struct.typeadapters;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.selvalor.crankedcore.struct.gifts.Gift;
import net.selvalor.storageutils.gson.JsonArray;
import net.selvalor.storageutils.gson.JsonDeserializationContext;
import net.selvalor.storageutils.gson.JsonDeserializer;
import net.selvalor.storageutils.gson.JsonElement;

public class GiftsListAdapterDeserializer implements JsonDeserializer<List<Gift>> {
    @Override
    public List<Gift> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A direct cast, so a non-array element throws ClassCastException instead of giving an
        // empty list.
        JsonArray jsonArray = (JsonArray) json;

        List<Gift> gifts = new ArrayList<>();

        for(JsonElement element : jsonArray) {
            try {
                gifts.add(context.deserialize(element.getAsJsonObject(), Gift.class));
            } catch (IllegalStateException exception) {
                exception.printStackTrace();
            }
        }

        return gifts;
    }
}
