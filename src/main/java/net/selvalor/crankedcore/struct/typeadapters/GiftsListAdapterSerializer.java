/*
 * Writes a gift list as a JSON array in list order. An empty list gives an empty array.
 */
package net.selvalor.crankedcore.struct.typeadapters;

import java.lang.reflect.Type;
import java.util.List;

import net.selvalor.crankedcore.struct.gifts.Gift;
import net.selvalor.storageutils.gson.JsonArray;
import net.selvalor.storageutils.gson.JsonElement;
import net.selvalor.storageutils.gson.JsonSerializationContext;
import net.selvalor.storageutils.gson.JsonSerializer;

public class GiftsListAdapterSerializer implements JsonSerializer<List<Gift>> {

    @Override
    public JsonElement serialize(List<Gift> src, Type typeOfSrc, JsonSerializationContext context) {
        JsonArray jsonArray = new JsonArray();

        for(Gift gift : src) {
           // Passing Gift.class makes the context use the Gift serializer registered for that type
           // for every element.
           jsonArray.add(context.serialize(gift, Gift.class));
        }

        return jsonArray;
    }
}
