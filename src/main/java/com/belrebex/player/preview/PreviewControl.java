/*
 * Lifecycle shared by previews and their parts: init attaches to a container, then play, pause,
 * resume, stop and destroy.
 */
package com.belrebex.player.preview;

import android.widget.FrameLayout;

public interface PreviewControl {

    void init(FrameLayout frameLayout);

    void play();
    void stop();

    void resume();

    void pause();

    void destroy();

}
