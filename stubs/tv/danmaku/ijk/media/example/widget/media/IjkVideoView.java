// Stand-in for ijkplayer example's IjkVideoView (not served by any registry): a video view playing through android.media.MediaPlayer.
package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.example.application.Settings;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.utils.OnVideoFinishListener;

/**
 * Plays the path set last; start/pause/seek asked before the player is prepared are applied
 * once it is. Aspect index: 0 fit inside, 1 fill (cropped), 2 at most the video's own size,
 * 3 stretched to the view.
 */
public class IjkVideoView extends FrameLayout {
    private static final String TAG = "IjkVideoView";
    private final SurfaceView surface;
    private SurfaceHolder holder;
    private Player player;
    private boolean prepared, playWhenReady;
    private int pendingSeek = -1, videoWidth, videoHeight, aspectRatio;
    private float volume = 1f;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private OnVideoFinishListener finishListener;

    /** The player handed to the listeners. */
    private static class Player extends MediaPlayer implements IMediaPlayer {
    }

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Video always renders to a plain SurfaceView here, while the ijkplayer example picks a
        // SurfaceView- or TextureView-based render view from its settings.
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder h) {
                holder = h;
                if (player != null) player.setDisplay(h);
            }

            @Override
            public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder h) {
                holder = null;
                if (player != null) player.setDisplay(null);
            }
        });
    }

    public void setAspectRatioIndex(int index) {
        aspectRatio = index;
        requestLayout();
    }

    public void setFinishListener(OnVideoFinishListener listener) {
        finishListener = listener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setVideoPath(String path) {
        release(false);
        // Settings.getPlayer() is only logged: this stub always plays through
        // android.media.MediaPlayer, unlike the ijkplayer example, which builds its player
        // (IjkMediaPlayer, Android's or another) from that setting.
        Log.i(TAG, "player type " + Settings.getPlayer() + " asked, android.media.MediaPlayer used: " + path);
        Player mp = new Player();
        player = mp;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            mp.setVolume(volume, volume);
            if (pendingSeek >= 0) mp.seekTo(pendingSeek);
            pendingSeek = -1;
            if (onPreparedListener != null) onPreparedListener.onPrepared(mp);
            if (playWhenReady && player == mp && !mp.isPlaying()) mp.start();
        });
        mp.setOnVideoSizeChangedListener((p, w, h) -> {
            videoWidth = w;
            videoHeight = h;
            requestLayout();
        });
        mp.setOnCompletionListener(p -> {
            playWhenReady = false;
            if (finishListener != null) finishListener.onVideoFinishListener(0);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            Log.w(TAG, "error " + what + "/" + extra + " playing " + path);
            playWhenReady = false;
            // When no listener handles the error this stub just returns false, whereas the
            // ijkplayer example then pops up an error dialog if the view is attached to a window.
            return onErrorListener != null && onErrorListener.onError(mp, what, extra);
        });
        try {
            mp.setDataSource(getContext(), Uri.parse(path));
            if (holder != null) mp.setDisplay(holder);
            mp.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + path, e);
            if (onErrorListener != null) onErrorListener.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void start() {
        playWhenReady = true;
        if (player != null && prepared) player.start();
    }

    public void pause() {
        playWhenReady = false;
        if (player != null && prepared && player.isPlaying()) player.pause();
    }

    public void seekTo(int msec) {
        if (player != null && prepared) player.seekTo(msec);
        else pendingSeek = msec;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) player.setVolume(volume, volume);
    }

    public void stopPlayback() {
        if (player != null && prepared) player.stop();
        release(true);
    }

    public void release(boolean clearTargetState) {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        prepared = false;
        pendingSeek = -1;
        if (clearTargetState) playWhenReady = false;
    }

    /** This view keeps no player alive for background play, so there is nothing left to stop. */
    public void stopBackgroundPlay() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        if (videoWidth > 0 && videoHeight > 0 && aspectRatio != 3) {
            float fit = Math.min(width / (float) videoWidth, height / (float) videoHeight);
            float scale = aspectRatio == 1 ? Math.max(width / (float) videoWidth, height / (float) videoHeight)
                    : aspectRatio == 2 ? Math.min(1f, fit) : fit;
            width = Math.round(videoWidth * scale);
            height = Math.round(videoHeight * scale);
        }
        surface.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
