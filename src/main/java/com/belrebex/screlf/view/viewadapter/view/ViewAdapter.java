package com.belrebex.screlf.view.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import com.belrebex.player.entity.ColorUtils;
import com.belrebex.screlf.binding.command.BindingCommand;

/**
 * Binding adapters for any view.
 */
public class ViewAdapter {
    private static final long THROTTLE_MS = 1000;

    /**
     * Runs the command on click; with isThrottleFirst, clicks within a second of the last one run
     * nothing.
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -THROTTLE_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && now - last < THROTTLE_MS) {
                    return;
                }
                last = now;
                clickCommand.execute();
            }
        });
    }

    public static void onLongClickCommand(View view, final BindingCommand clickCommand) {
        if (clickCommand == null) {
            return;
        }
        view.setOnLongClickListener(v -> {
            clickCommand.execute();
            return true;
        });
    }

    /**
     * Background from a colour text such as "#ff0000".
     */
    public static void backgroundColor(View view, String color) {
        if (color != null) {
            view.setBackgroundColor(ColorUtils.stringToHex(color));
        }
    }
}
