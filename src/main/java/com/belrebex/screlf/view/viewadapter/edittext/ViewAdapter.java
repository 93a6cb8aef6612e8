/*
 * Binds an EditText so that each finished edit hands the whole current text to a command; with a
 * null command no watcher is attached.
 */
package com.belrebex.screlf.view.viewadapter.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.belrebex.screlf.binding.command.BindingCommand;

/**
 * Binding adapters for EditText.
 */
public class ViewAdapter {
    /**
     * Hands the text to the command after each change.
     */
    public static void addTextChangedListener(EditText editText, final BindingCommand<String> textChanged) {
        if (textChanged == null) {
            return;
        }
        // Each call adds one more watcher instead of replacing the old one, so binding twice runs
        // the command twice for every edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the Editable has changed, and the string holds the full text, not
                // just the part that changed.
                textChanged.execute(s.toString());
            }
        });
    }
}
