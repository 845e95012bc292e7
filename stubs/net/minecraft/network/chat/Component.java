// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.ChatFormatting;

public interface Component {

    /** The text of this component and its siblings. */
    String getString();

    ChatFormatting getColor();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    class Serializer {

        /**
         * fromJson: a JSON text is a string, an object with "text" and optional "extra", or an
         * array whose first element holds the rest as siblings. JSON null gives null.
         */
        public static MutableComponent m_130701_(String json) {
            return fromJson(JsonParser.parseString(json));
        }

        private static MutableComponent fromJson(JsonElement json) {
            if (json.isJsonNull()) return null;
            if (json.isJsonPrimitive()) return m_237113_(json.getAsString());
            if (json.isJsonArray()) {
                MutableComponent first = fromJson(json.getAsJsonArray().get(0));
                for (int i = 1; i < json.getAsJsonArray().size(); i++) first.append(fromJson(json.getAsJsonArray().get(i)));
                return first;
            }
            JsonObject object = json.getAsJsonObject();
            if (!object.has("text")) throw new com.google.gson.JsonParseException("Don't know how to turn " + json + " into a Component");
            MutableComponent component = m_237113_(object.get("text").getAsString());
            if (object.has("extra")) object.getAsJsonArray("extra").forEach(extra -> component.append(fromJson(extra)));
            return component;
        }
    }
}
