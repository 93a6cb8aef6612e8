/*
 * Gson deserializer that turns a JSON window object into the BaseWindow subclass named by its
 * "elementType" member. The string constants are the accepted type names. deserialize compares the
 * member against them and hands the whole element to a fresh Gson for the chosen class, so nested
 * fields are filled by Gson's default reflection. Types with no match still deserialize, as a
 * plain BaseWindow.
 */
package com.belrebex.player.entity.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.belrebex.player.entity.window.AnalogClockWindow;
import com.belrebex.player.entity.window.BackgroundWindow;
import com.belrebex.player.entity.window.BaseWindow;
import com.belrebex.player.entity.window.CountdownWindow;
import com.belrebex.player.entity.window.DazheWindow;
import com.belrebex.player.entity.window.DazzleTextWindow;
import com.belrebex.player.entity.window.DigitalClockWindow;
import com.belrebex.player.entity.window.FileWindow;
import com.belrebex.player.entity.window.MusicWindow;
import com.belrebex.player.entity.window.NetVideoWindow;
import com.belrebex.player.entity.window.TableWindow;
import com.belrebex.player.entity.window.TextWindow;
import com.belrebex.player.entity.window.WeatherWindow;

import java.lang.reflect.Type;

public class WindowInfoDeserializer implements JsonDeserializer<BaseWindow> {
    public static final String TEXT = "text";
    public static final String TABLE = "excel";
    public static final String MUSIC = "music";
    public static final String MEDIA = "file";
    public static final String WEB = "web";
    public static final String NET_VIDEO = "media";
    public static final String DIGITAL_CLOCK = "digitalClock";
    public static final String DAZZLE_TEXT = "dazzleText";
    public static final String WEATHER = "weather";
    public static final String COUNTDOWN = "timing";
    public static final String FOLD_SCREEN = "foldscreen";
    public static final String BACKGROUND = "background";
    public static final String ANALOG_CLOCK = "analogTime";

    @Override
    public BaseWindow deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The element must be a JSON object holding an "elementType" string. Otherwise
        // getAsJsonObject throws IllegalStateException, and if the member is missing, get returns
        // null and getAsString throws NullPointerException.
        String eleType = json.getAsJsonObject().get("elementType").getAsString();
        // Matching is exact and case-sensitive, so "Text" falls to the default branch.
        switch (eleType) {
            case TABLE:
                // A new Gson has no adapters registered, so this deserializer is not re-entered
                // for the same element. Passing BaseWindow through context would reach it again if
                // it is registered for that type.
                return new Gson().fromJson(json, TableWindow.class);
            case MUSIC:
                return new Gson().fromJson(json, MusicWindow.class);
            case TEXT:
                return new Gson().fromJson(json, TextWindow.class);
            case MEDIA:
                return new Gson().fromJson(json, FileWindow.class);
            // "web" and "media" both map to NetVideoWindow, so the two element types share one
            // model.
            case WEB:
                return new Gson().fromJson(json, NetVideoWindow.class);
            case NET_VIDEO:
                return new Gson().fromJson(json, NetVideoWindow.class);
            case DIGITAL_CLOCK:
                return new Gson().fromJson(json, DigitalClockWindow.class);
            case DAZZLE_TEXT:
                return new Gson().fromJson(json, DazzleTextWindow.class);
            case WEATHER:
                return new Gson().fromJson(json, WeatherWindow.class);
            case COUNTDOWN:
                return new Gson().fromJson(json, CountdownWindow.class);
            case FOLD_SCREEN:
                return new Gson().fromJson(json, DazheWindow.class);
            case BACKGROUND:
                return new Gson().fromJson(json, BackgroundWindow.class);
            case ANALOG_CLOCK:
                return new Gson().fromJson(json, AnalogClockWindow.class);
            default:
                // Unknown types keep only the fields BaseWindow declares, and Gson ignores any
                // extra JSON members.
                return new Gson().fromJson(json, BaseWindow.class);
        }
    }
}
