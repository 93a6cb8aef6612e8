// Stand-in for ijkplayer's IjkMediaPlayer (not served by any registry): loading of its native libraries (not shipped here) and its profiler hook.
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {
    private static boolean loaded;

    public interface IjkLibLoader {
        void loadLibrary(String name);
    }

    /** Loads ijkffmpeg, ijksdl and ijkplayer once, through the loader or System.loadLibrary. */
    public static synchronized void loadLibrariesOnce(IjkLibLoader loader) {
        if (loaded) return;
        for (String lib : new String[]{"ijkffmpeg", "ijksdl", "ijkplayer"}) {
            if (loader != null) loader.loadLibrary(lib);
            else System.loadLibrary(lib);
        }
        loaded = true;
    }

    public static native void native_profileBegin(String libName);
}
