/*
 * Checks parsing and writing back of whole programs. Every elementType is mapped to its window
 * class, and the program serializes the same through toString and Gson. Output parses again to an
 * identical string, and unknown fields such as boxShadow survive. Also covers bad input giving an
 * empty program, records that relay their JSON unchanged, and how initPlayNumber fills in
 * durations and the checked window.
 */
package com.belrebex.player;

import static org.junit.Assert.*;

import com.belrebex.player.entity.Program;
import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.entity.window.*;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProgramModelTest {
    /**
     * Each elementType paired with the simple class name it must parse to; web and media share
     * NetVideoWindow, and shape falls back to BaseWindow.
     */
    private static final String[][] TYPES = {
            {"excel", "TableWindow"}, {"music", "MusicWindow"}, {"text", "TextWindow"}, {"file", "FileWindow"},
            {"web", "NetVideoWindow"}, {"media", "NetVideoWindow"}, {"digitalClock", "DigitalClockWindow"},
            {"dazzleText", "DazzleTextWindow"}, {"weather", "WeatherWindow"}, {"timing", "CountdownWindow"},
            {"foldscreen", "DazheWindow"}, {"background", "BackgroundWindow"}, {"analogTime", "AnalogClockWindow"},
            {"shape", "BaseWindow"}};

    /**
     * One window per TYPES entry, its zIndex set to its index, each with a boxShadow object the
     * model does not name and empty properties.
     */
    static String programJson() {
        StringBuilder sb = new StringBuilder("{\"uuid\":\"u1\",\"name\":\"p\",\"w\":128,\"h\":64,\"token\":\"t\",\"windows\":[");
        for (int i = 0; i < TYPES.length; i++) {
            if (i > 0) sb.append(',');
            sb.append("{\"elementType\":\"").append(TYPES[i][0]).append("\",\"zIndex\":").append(i)
                    .append(",\"boxShadow\":{\"x\":1,\"c\":\"#000\"},\"properties\":{}}");
        }
        return sb.append("]}").toString();
    }

    @Test
    public void everyWindowTypeParsesToItsClassAndWritesBack() {
        Program program = new Program.Builder().create(programJson());
        assertEquals(TYPES.length, program.getWindows().size());
        for (int i = 0; i < TYPES.length; i++) {
            // The elementType is the assertion message, so a failure names the type that parsed
            // wrong.
            assertEquals(TYPES[i][0], TYPES[i][1], program.getWindows().get(i).getClass().getSimpleName());
        }
        String json = program.toString();
        assertEquals(json, new Gson().toJson(program));
        Program again = new Program.Builder().create(json);
        // Writing, reparsing and writing again must give the same text, so nothing is lost or
        // reordered on a round trip.
        assertEquals(json, again.toString());
        assertEquals(128, again.getW());
        // boxShadow is compared as parsed JSON trees, so it must come back as the same object
        // rather than as a string.
        assertEquals(JsonParser.parseString("{\"x\":1,\"c\":\"#000\"}"),
                JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("windows").get(0).getAsJsonObject().get("boxShadow"));
    }

    @Test
    public void badInputGivesEmptyProgramAndNewWeatherHasItsModes() {
        // Null, empty, non-JSON and a JSON array all give an empty program rather than an
        // exception.
        for (String bad : new String[]{null, "", "not json", "[1]"}) {
            Program p = new Program.Builder().create(bad);
            assertEquals("", p.getUuid());
            assertTrue(p.getWindows().isEmpty());
        }
        // A newly made weather window already holds seven modes.
        assertEquals(7, new WeatherWindow().getProperties().getMode().size());
    }

    @Test
    public void relayedRecordsKeepTheirJson() {
        String user = "{\"role\":\"admin\",\"perm\":[1,2],\"x\":{\"y\":null}}";
        // User is compared as text, so key order, the array and the nested null must all come back
        // exactly.
        assertEquals(user, new Gson().toJson(new Gson().fromJson(user, com.belrebex.player.entity.account.User.class)));
        String bill = "{\"id\":\"b\",\"sync\":1,\"rows\":[{\"name\":\"p1\",\"uuid\":\"u1\",\"loop\":3}]}";
        com.belrebex.player.entity.guides.PlayBill pb = new Gson().fromJson(bill, com.belrebex.player.entity.guides.PlayBill.class);
        assertEquals("u1", pb.getRows().get(0).getUuid());
        // PlayBill is compared as parsed trees, so its fields must survive even where the bill's
        // typed rows do not name them.
        assertEquals(JsonParser.parseString(bill), JsonParser.parseString(new Gson().toJson(pb)));
    }

    @Test
    public void initPlayNumberAndCheckedWindow() {
        // The text window runs from 1000 to 4000 ms, a duration of 3000.
        Program program = new Program.Builder().create("{\"windows\":[{\"elementType\":\"text\",\"startTime\":1000,\"endTime\":4000}]}");
        FileWindow file = new FileWindow();
        FileItemStyle item = new FileItemStyle();
        item.setEndTime(9000);
        file.getProperties().getChildren().add(item);
        // The file window's only item ends at 9000 and the window starts at 2000, so it reaches
        // 11000 ms, past the text's 4000; the program duration of 11 agrees with that in seconds.
        file.setStart_time(2000);
        program.createWindow(file);
        program.initPlayNumber();
        assertEquals(11, program.getDuration());
        assertEquals(3000, program.getWindows().get(0).getDuration());
        assertSame(file, program.getCheckWindow());
        // createWindow makes the new window the checked one and gives it z index 1.
        assertEquals(1, file.getZ_index());
        program.checkWindow(program.getWindows().get(0));
        // Checking another window clears the previous one's check flag, so only one window is
        // checked at a time.
        assertFalse(file.isCheck());
    }
}
