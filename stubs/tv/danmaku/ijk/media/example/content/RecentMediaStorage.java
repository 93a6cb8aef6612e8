// Stand-in for ijkplayer example's RecentMediaStorage (not served by any registry): the file name a media URL ends with.
package tv.danmaku.ijk.media.example.content;

import android.net.Uri;
import android.text.TextUtils;

public class RecentMediaStorage {
    /** Last path segment of the URL ("http://h/a/b.apk?x=1" gives "b.apk"), else defaultName. */
    public static String getNameOfUrl(String url, String defaultName) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? defaultName : name;
    }
}
