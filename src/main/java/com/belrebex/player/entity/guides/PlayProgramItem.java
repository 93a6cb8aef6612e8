/*
 * Wraps one JSON object and reads name and uuid from it on demand; Gson uses the nested adapter,
 * which stores any parsed object as it is and writes it back, nulls included.
 */
package com.belrebex.player.entity.guides;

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
 * One program of a playlist. Only name and uuid are read; the whole JSON object is kept, so the
 * item is relayed between the page and the controller unchanged.
 */
@JsonAdapter(PlayProgramItem.Adapter.class)
public class PlayProgramItem {
    /**
     * Starts empty, so a new item's getters return null until read() replaces it.
     */
    private JsonObject raw = new JsonObject();

    public String getName() {
        return get("name");
    }

    public String getUuid() {
        return get("uuid");
    }

    private String get(String key) {
        JsonElement e = raw.get(key);
        // Missing keys and JSON nulls both give null.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static class Adapter extends TypeAdapter<PlayProgramItem> {
        @Override
        public void write(JsonWriter out, PlayProgramItem item) throws IOException {
            if (item == null) out.nullValue();
            else writeKeepingNulls(item.raw, out);
        }

        private static void writeKeepingNulls(JsonElement raw, JsonWriter out) throws IOException {
            boolean nulls = out.getSerializeNulls();
            // Forced on so that null members of raw are written out rather than dropped, then
            // restored for the rest of the document.
            out.setSerializeNulls(true);
            Streams.write(raw, out);
            out.setSerializeNulls(nulls);
        }

        @Override
        public PlayProgramItem read(JsonReader in) {
            JsonElement e = JsonParser.parseReader(in);
            // A JSON null, array or primitive yields a null item; for example, [1,2] reads as
            // null.
            if (!e.isJsonObject()) return null;
            PlayProgramItem item = new PlayProgramItem();
            item.raw = e.getAsJsonObject();
            return item;
        }
    }
}
