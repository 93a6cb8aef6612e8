package com.belrebex.player.entity.account;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A user/role record relayed between the page and the controller. Its fields are not read here,
 * so the JSON is kept as it came and written back unchanged.
 */
@JsonAdapter(User.Adapter.class)
public class User {
    private JsonElement raw;

    public static class Adapter extends TypeAdapter<User> {
        @Override
        public void write(JsonWriter out, User user) throws IOException {
            if (user == null || user.raw == null) out.nullValue();
            else writeKeepingNulls(user.raw, out);
        }

        private static void writeKeepingNulls(JsonElement raw, JsonWriter out) throws IOException {
            boolean nulls = out.getSerializeNulls();
            out.setSerializeNulls(true);
            Streams.write(raw, out);
            out.setSerializeNulls(nulls);
        }

        @Override
        public User read(JsonReader in) {
            User user = new User();
            user.raw = JsonParser.parseReader(in);
            return user.raw.isJsonNull() ? null : user;
        }
    }
}
