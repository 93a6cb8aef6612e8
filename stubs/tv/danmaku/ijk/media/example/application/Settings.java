// Stand-in for ijkplayer example's Settings (not served by any registry): which player the next video view uses (0 auto, 1 Android MediaPlayer, 2 IjkMediaPlayer).
package tv.danmaku.ijk.media.example.application;

public class Settings {
    private static int player;

    public static void setPlayer(int player) {
        Settings.player = player;
    }

    public static int getPlayer() {
        return player;
    }
}
