package com.belrebex.screlf.view.viewadapter.checkbox;

import android.widget.CheckBox;

import com.belrebex.screlf.binding.command.BindingCommand;

/**
 * Binding adapters for CheckBox.
 */
public class ViewAdapter {
    /**
     * Hands the new checked state to the command.
     */
    public static void setCheckedChanged(CheckBox checkBox, final BindingCommand<Boolean> bindingCommand) {
        if (bindingCommand != null) {
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> bindingCommand.execute(isChecked));
        }
    }
}
