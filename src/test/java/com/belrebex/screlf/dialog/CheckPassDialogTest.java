/*
 * Exercises CheckPassDialog on a plain Application, so the app's own application class does not
 * run and Utils.init is called by hand. A recording OnConfirmListener collects each password
 * handed on. The test clicks confirm with an empty field and then with 888888, checking what was
 * handed on and whether confirm stays enabled.
 */
package com.belrebex.screlf.dialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.belrebex.player.utils.Utils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.listener.OnConfirmListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The box's password check: it cannot be cancelled, so an empty try must leave confirm usable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckPassDialogTest {
    @Test
    public void emptyPasswordKeepsConfirmUsableAndASentOneWaitsForTheAnswer() {
        Utils.init(RuntimeEnvironment.getApplication());
        List<String> sent = new ArrayList<>();
        CheckPassDialog dialog = new CheckPassDialog(Robolectric.setupActivity(Activity.class), new OnConfirmListener() {
            public void onConfirm(String result) { sent.add(result); }
            public void onCancel() { }
        });
        dialog.show();
        View confirm = dialog.getDialog().findViewById(R.id.text_dialog_confirm);
        // An empty field must hand nothing on and leave confirm enabled, since the dialog cannot
        // be cancelled and the user needs another try.
        confirm.performClick();
        assertTrue(sent.isEmpty());
        assertTrue(confirm.isEnabled());
        ((EditText) dialog.getDialog().findViewById(R.id.edit_pass)).setText("888888");
        confirm.performClick();
        assertEquals(List.of("888888"), sent);
        // Confirm is disabled once the password has gone out, to wait for the answer.
        assertFalse(confirm.isEnabled());
    }
}
