/*
 * Shows the colour under the picker's selector as hex text and as a colour swatch, both taken from
 * the layout given to the constructor.
 */
package com.belrebex.screlf.view;

import android.content.Context;
import android.widget.TextView;

import com.belrebex.screlf.R;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.flag.FlagView;

/**
 * The colour picker's flag: shows the colour under the selector and its hex code.
 */
public class CustomFlag extends FlagView {
    private final TextView textView;
    private final android.view.View colorView;

    public CustomFlag(Context context, int layout) {
        super(context, layout);
        // Both ids must exist in the given layout, because onRefresh uses these views on every
        // call.
        textView = findViewById(R.id.flag_hex);
        colorView = findViewById(R.id.flag_color);
    }

    @Override
    public void onRefresh(ColorEnvelope colorEnvelope) {
        textView.setText("#" + colorEnvelope.getHexCode());
        colorView.setBackgroundColor(colorEnvelope.getColor());
    }
}
