/*
 * Contract for custom animations that take a view and system animations that take none.
 */
package com.belrebex.player.anim;

import android.view.View;

public interface AnimationInterface {
    void animCustomIn(View view);

    void animCustomOut(View view);

    void animSysIn();

    void animSysOut();
}
