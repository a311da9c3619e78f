package net.selvalor.crankedcore.struct.typeadapters;

import java.lang.reflect.Type;

import net.selvalor.crankedcore.struct.gifts.Gift;
import net.selvalor.storageutils.StorageUtils;
import net.selvalor.storageutils.gson.JsonDeserializationContext;
import net.selvalor.storageutils.gson.JsonDeserializer;
import net.selvalor.storageutils.gson.JsonElement;

public class GiftAdapterDeserializer implements JsonDeserializer<Gift> {

    @Override
    public Gift deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Fails early when the element is not a JSON object
        json.getAsJsonObject();

        // StorageUtils' own Gson, which lacks this adapter, so the call does not come back here.
        return StorageUtils.getInstance().getGson().fromJson(json, typeOfT);
    }
}
