/*
 * A single callback that receives the BaseWindow that was clicked.
 */
package com.belrebex.screlf.listener;

import com.belrebex.player.entity.window.BaseWindow;

public interface OnWindowClickListener {
    void onClickWindow(BaseWindow window);
}
