/*
 * Checks the factory of entry and exit effects. Every served id gives an in and an out effect of
 * matching name, and any other id throws IllegalArgumentException. Each effect is then run on a
 * laid-out view. It must leave the view's draw flags set and its listener uncalled while time
 * remains, and clear its flag and call its listener exactly once when its whole time is played.
 */
package com.belrebex.player;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belrebex.player.anim.IsDrawInterface;
import com.belrebex.player.anim.SpecialEffectsFactory;
import com.belrebex.player.anim.SpecialEffectsIn;
import com.belrebex.player.anim.SpecialEffectsOut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpecialEffectsTest {
    /**
     * The ids the factory serves, with gaps at 26 to 33 and 37 to 48; the ids tried at 218 lie
     * outside or between these.
     */
    private static final int[] IDS = {8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 34, 35, 36,
            49, 50, 51, 52, 53, 54, 55, 56};

    /**
     * A real View sized 120 by 60 to match the canvas, whose in and out flags an effect clears
     * when it finishes.
     */
    static class DrawView extends View implements IsDrawInterface {
        boolean in = true, out = true;

        DrawView(Context c) {
            super(c);
            // Laying out gives the view a nonzero size, which effects need to compute their
            // drawing.
            layout(0, 0, 120, 60);
        }

        public boolean isInDraw() { return in; }
        public void setInDraw(boolean d) { in = d; }
        public boolean isOutDraw() { return out; }
        public void setOutDraw(boolean d) { out = d; }
    }

    @Test
    public void everyKnownIdGivesItsEffectAndOthersFail() {
        SpecialEffectsFactory f = SpecialEffectsFactory.getInstance();
        for (int id : IDS) {
            String in = f.effectIn(id).getClass().getSimpleName(), out = f.effectOut(id).getClass().getSimpleName();
            // Removing "In" and "Out" from the class names must leave the same effect name, so
            // each id maps to a matched pair.
            assertEquals("id " + id, in.replaceAll("In", ""), out.replaceAll("Out", ""));
        }
        assertEquals("AroundToCenterCrossIn", f.effectIn(55).getClass().getSimpleName());
        // Values below, between and above the served ranges must be rejected by both effectIn and
        // effectOut.
        for (int id : new int[]{0, 7, 26, 37, 48, 57, 9999}) {
            try {
                f.effectIn(id);
                fail("in " + id);
            } catch (IllegalArgumentException expected) {
            }
            try {
                f.effectOut(id);
                fail("out " + id);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void effectsFinishWhenTheirTimeIsPlayedAndNotBefore() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888));
        SpecialEffectsFactory f = SpecialEffectsFactory.getInstance();
        for (int id : IDS) {
            DrawView v = new DrawView(RuntimeEnvironment.getApplication());
            // A one-element array so the lambdas can count listener calls.
            int[] done = {0};
            long now = System.currentTimeMillis();
            SpecialEffectsIn in = f.effectIn(id);
            // Started now with nothing played, a 1000 ms entry must still be running.
            in.effectIn(v, 1000, 0, () -> done[0]++, canvas, now, 0);
            SpecialEffectsOut out = f.effectOut(id);
            out.effectOut(v, 1000, 0, () -> done[0]++, canvas, now, 0);
            // Neither flag cleared and no listener called yet.
            assertTrue("early " + id, v.in && v.out && done[0] == 0);
            // An entry resumed with its whole time already played ends at once; so does an exit begun its whole time ago
            // (the players start exits with nothing played).
            f.effectIn(id).effectIn(v, 1000, 0, () -> done[0]++, canvas, now, 1000);
            // An exit whose start is given as 1000 ms ago has played its whole time.
            f.effectOut(id).effectOut(v, 1000, 0, () -> done[0]++, canvas, now - 1000, 0);
            assertFalse("in " + id, v.in);
            assertFalse("out " + id, v.out);
            // Each of the two finishing effects called its listener exactly once, and the two
            // started effects none.
            assertEquals("listener " + id, 2, done[0]);
        }
    }
}
