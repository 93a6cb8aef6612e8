/*
 * Checks the playlist side of the model. Materials added to a file or music window's style are
 * chained one after another on a timeline, typed by their numeric type, pointed at Material.url,
 * and picked as the due item for a given time. A program's media sources are gathered in a fixed
 * order and can be repointed to local paths everywhere they occur.
 */
package com.belrebex.player;

import static org.junit.Assert.*;

import com.belrebex.player.entity.Material;
import com.belrebex.player.entity.Program;
import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.entity.style.FileStyle;
import com.belrebex.player.entity.window.DazzleTextWindow;
import com.belrebex.player.entity.window.FileWindow;
import com.belrebex.player.entity.window.MusicWindow;
import com.belrebex.player.utils.ProgramUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaylistTest {

    /**
     * Parses JSON through Gson so every field is set without setters; the name is "n" followed by
     * the md5, and hour is the item's length in ms.
     */
    static Material material(String md5, String suffix, int type, int hour) {
        return new Gson().fromJson("{\"name\":\"n" + md5 + "\",\"md5\":\"" + md5 + "\",\"suffix\":\"" + suffix
                + "\",\"type\":" + type + ",\"hour\":" + hour + "}", Material.class);
    }

    @Test
    public void addedMaterialsChainAndTheDueItemIsPicked() {
        FileWindow window = new FileWindow();
        window.setStart_time(1000);
        FileStyle style = window.getProperties();
        // The two addItems calls chain on: a lasts 8000 (0 to 8000), b has hour 0 yet is given
        // 5000 (8000 to 13000), and c, added later, follows at 13000 and ends at 13000 + 3000 =
        // 16000.
        style.addItems(Arrays.asList(material("a", "mp4", 1, 8000), material("b", "png", 0, 0)));
        style.addItems(Arrays.asList(material("c", "jpg", 0, 3000)));
        List<FileItemStyle> items = style.getChildren();
        assertEquals(Arrays.asList(0, 8000, 13000), Arrays.asList(items.get(0).getStartTime(), items.get(1).getStartTime(), items.get(2).getStartTime()));
        assertEquals(16000, items.get(2).getEndTime());
        assertEquals("video", items.get(0).getType());
        assertEquals("picture", items.get(1).getType());
        assertEquals(Material.url + "a.mp4", items.get(0).getSrc());
        // The window's end is its own start plus the last item's end: 1000 + 16000 = 17000.
        window.mathEndTime();
        assertEquals(17000, window.getEnd_time());

        // At 7850, 150 ms before b starts at 8000, b already counts as due, while at 7700 nothing
        // does; 9000 falls inside b, and 99999 is past every item.
        assertSame(items.get(1), style.getNowItemStyle(1, 7850));
        assertNull(style.getNowItemStyle(1, 7700));
        assertSame(items.get(1), style.getNowItemStyle(1, 9000));
        assertNull(style.getNowItemStyle(3, 99999));

        MusicWindow music = new MusicWindow();
        // Music items chain the same way, so n starts at 2000 and is already returned at 1900, 100
        // ms early.
        music.getProperties().addItems(Arrays.asList(material("m", "mp3", 3, 2000), material("n", "mp3", 3, 2000)));
        assertEquals("music", music.getProperties().getChildren().get(1).getType());
        assertSame(music.getProperties().getChildren().get(1), music.getProperties().getNowItemStyle(1, 1900));
    }

    @Test
    public void programMediaAreCollectedAndRepointed() {
        // Two dazzleText windows differ only in dazzle type, so that the one with type 1 is
        // collected and the one with type 2 is not; the text window has no media.
        Program program = new Program.Builder().create("{\"music\":{\"src\":\"x.mp3\"},\"windows\":["
                + "{\"elementType\":\"file\",\"properties\":{\"children\":[{\"src\":\"x.mp3\",\"md5\":\"1\"},{\"src\":\"b.png\"}]}},"
                + "{\"elementType\":\"music\",\"properties\":{\"children\":[{\"src\":\"c.mp3\"}]}},"
                + "{\"elementType\":\"dazzleText\",\"properties\":{\"imgSrc\":\"d.png\",\"dazzle\":{\"type\":1}}},"
                + "{\"elementType\":\"dazzleText\",\"properties\":{\"imgSrc\":\"e.png\",\"dazzle\":{\"type\":2}}},"
                + "{\"elementType\":\"text\"}]}");
        // Windows are walked in order and the program's own music comes last, which is why x.mp3
        // appears twice; e.png is not in the list.
        assertEquals(Arrays.asList("x.mp3", "b.png", "c.mp3", "d.png", "x.mp3"), ProgramUtils.getProgramFileSrc(program));
        List<FileItemStyle> media = ProgramUtils.getProgramMaterial(program);
        assertEquals(5, media.size());
        // Items built from the parsed program keep their md5, here "1" on the first file child.
        assertEquals("1", media.get(0).getMd5());

        // One call repoints every item with the same src, both the file child and the program
        // music.
        ProgramUtils.updateFileSrc("x.mp3", "/local/x.mp3", program);
        ProgramUtils.updateFileSrc("d.png", "/local/d.png", program);
        assertEquals(Arrays.asList("/local/x.mp3", "b.png", "c.mp3", "/local/d.png", "/local/x.mp3"), ProgramUtils.getProgramFileSrc(program));
        // The new src is written through to the window's own imgSrc, not only to a collected copy.
        assertEquals("/local/d.png", ((DazzleTextWindow) program.getWindows().get(2)).getProperties().getImgSrc());
    }
}
