/*
 * Binding helpers that push a checked state into a Switch and pass the user's toggles on to a
 * command.
 */
package com.belrebex.screlf.view.viewadapter.mswitch;

import android.widget.Switch;

import com.belrebex.screlf.binding.command.BindingCommand;

/**
 * Binding adapters for Switch.
 */
public class ViewAdapter {
    public static void setSwitchState(Switch mSwitch, boolean state) {
        // When the state really changes, setChecked also fires the listener set by
        // onCheckedChangeCommand, so the command runs for states pushed in here as well.
        mSwitch.setChecked(state);
    }

    /**
     * Hands the new checked state to the command.
     */
    public static void onCheckedChangeCommand(Switch mSwitch, final BindingCommand<Boolean> changeListener) {
        if (changeListener != null) {
            mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> changeListener.execute(isChecked));
        }
    }
}
