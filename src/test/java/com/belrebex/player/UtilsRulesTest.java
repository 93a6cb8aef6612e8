/*
 * Checks Utils rules: big-endian int and long byte codecs both ways; the file MD5 as lowercase hex
 * with "" for a missing file; extension-based file types; the file name without extension; lenient
 * int parsing; and removal of line breaks and tabs while spaces stay.
 */
package com.belrebex.player;

import static org.junit.Assert.*;

import com.belrebex.player.utils.Utils;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UtilsRulesTest {

    @Test
    public void tcpCodecsAreBigEndianBothWays() {
        // 258 is 0x0102, so the high bytes are zero and the last two are 1 and 2.
        assertArrayEquals(new byte[]{0, 0, 1, 2}, Utils.int2byte(258));
        assertEquals(-2, Utils.byte2int(Utils.int2byte(-2)));
        // 0x100000002 has high word 1 and low word 2, each written big-endian.
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0, 0, 0, 2}, Utils.LongToBytes(0x100000002L));
        assertEquals(5_000_000_000L, Utils.BytesToLong(Utils.LongToBytes(5_000_000_000L)));
    }

    @Test
    public void fileAndTextRules() throws Exception {
        File f = File.createTempFile("md5", ".txt");
        Files.write(f.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.getFileMD5(f));
        assertEquals("", Utils.getFileMD5(new File(f.getPath() + ".missing")));
        // The extension is matched without regard to case: "TXT" gives 2.
        assertEquals(2, Utils.getFileType(Utils.getExtensionName("/a/b.TXT")));
        assertEquals(4, Utils.getFileType("lic"));
        assertEquals(1, Utils.getFileType("mp4"));
        // A dot in a directory name is not an extension, so a file without one gives -1.
        assertEquals(-1, Utils.getFileType(Utils.getExtensionName("/a.b/noext")));
        assertEquals("b", Utils.getFileNameNoEx("/a/b.mp3"));
        assertEquals(0, Utils.parseInt(null));
        // Leading digits are read and the rest ignored; null or no leading digit gives 0.
        assertEquals(12, Utils.parseInt("12px"));
        assertEquals(0, Utils.parseInt("abc"));
        // Newlines, tabs and carriage returns are removed, while the space inside the value stays.
        assertEquals("{\"c\":\"a b\"}", Utils.replaceBlank("{\n\t\"c\":\"a b\"\r\n}"));
    }
}
