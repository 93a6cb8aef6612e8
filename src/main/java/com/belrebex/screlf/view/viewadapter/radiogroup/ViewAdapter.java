package com.belrebex.screlf.view.viewadapter.radiogroup;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belrebex.screlf.binding.command.BindingCommand;

/**
 * Binding adapters for RadioGroup.
 */
public class ViewAdapter {
    /**
     * Hands the text of the button just checked to the command.
     */
    public static void onCheckedChangedCommand(RadioGroup radioGroup, final BindingCommand<String> bindingCommand) {
        if (bindingCommand == null) {
            return;
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = group.findViewById(checkedId);
            if (button != null && button.isChecked()) {
                bindingCommand.execute(button.getText().toString());
            }
        });
    }
}
