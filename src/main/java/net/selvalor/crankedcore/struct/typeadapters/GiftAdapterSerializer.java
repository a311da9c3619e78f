/*
 * Writes a Gift as a flat JSON object with sender, senderName, itemStack, message and time. The
 * sender is stored with toString, and the item stack is turned into a single string by
 * ItemStackSerializer.
 */
package net.selvalor.crankedcore.struct.typeadapters;

import java.io.IOException;
import java.lang.reflect.Type;

import net.selvalor.crankedcore.struct.gifts.Gift;
import net.selvalor.lootboxes.utils.ItemStackSerializer;
import net.selvalor.storageutils.gson.JsonElement;
import net.selvalor.storageutils.gson.JsonObject;
import net.selvalor.storageutils.gson.JsonSerializationContext;
import net.selvalor.storageutils.gson.JsonSerializer;

public class GiftAdapterSerializer implements JsonSerializer<Gift> {

    @Override
    public JsonElement serialize(Gift src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject obj = new JsonObject();

        obj.addProperty("sender", src.getSender().toString());
        obj.addProperty("senderName", src.getSenderName());
        try {
            // ItemStackSerializer can throw a checked IOException, which serialize cannot declare.
            // It is rethrown unchecked, so one bad item fails the whole write.
            obj.addProperty("itemStack", ItemStackSerializer.serialize(src.getItemStack()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        obj.addProperty("message", src.getMessage());
        obj.addProperty("time", src.getTime());

        return obj;
    }
}
