package com.belrebex.player.entity.window.shadow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The window's CSS box shadow as the page edits it. No value is read natively, so the JSON is
 * kept as it came and written back unchanged (a new one is empty).
 */
@JsonAdapter(BoxShadow.Adapter.class)
public class BoxShadow {
    private JsonElement raw = new JsonObject();

    public static class Adapter extends TypeAdapter<BoxShadow> {
        @Override
        public void write(JsonWriter out, BoxShadow shadow) throws IOException {
            if (shadow == null) out.nullValue();
            else writeKeepingNulls(shadow.raw, out);
        }

        private static void writeKeepingNulls(JsonElement raw, JsonWriter out) throws IOException {
            boolean nulls = out.getSerializeNulls();
            out.setSerializeNulls(true);
            Streams.write(raw, out);
            out.setSerializeNulls(nulls);
        }

        @Override
        public BoxShadow read(JsonReader in) {
            BoxShadow shadow = new BoxShadow();
            shadow.raw = JsonParser.parseReader(in);
            return shadow.raw.isJsonNull() ? null : shadow;
        }
    }
}
