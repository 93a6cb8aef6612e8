/*
 * Connects the window_weather_style layout to its binding without bound variables. mapBindings
 * fills an eighteen-slot array: slot 0 is the root LinearLayout, and slots 1 to 17 hold the views
 * whose ids sViewsWithIds lists. The private constructor casts each slot to its widget type and
 * passes them in order to WindowWeatherStyleBinding. The one piece of state, mDirtyFlags, is set
 * by invalidateAll, reported by hasPendingBindings and cleared by executeBindings, and no view is
 * ever written.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * Binds window_weather_style with no variables: views found by id only, plus one dirty bit.
 */
public class WindowWeatherStyleBindingImpl extends WindowWeatherStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are array slots. For example, R.id.radio_36_hour is slot 13, which the
        // constructor casts to RadioButton and passes as radio36Hour. Each number must match the
        // position of its cast below.
        sViewsWithIds.put(R.id.check_style_1, 1);
        sViewsWithIds.put(R.id.check_style_2, 2);
        sViewsWithIds.put(R.id.check_style_3, 3);
        sViewsWithIds.put(R.id.check_style_4, 4);
        sViewsWithIds.put(R.id.check_style_5, 5);
        sViewsWithIds.put(R.id.check_style_6, 6);
        sViewsWithIds.put(R.id.check_style_7, 7);
        sViewsWithIds.put(R.id.edit_address, 8);
        sViewsWithIds.put(R.id.image_right, 9);
        sViewsWithIds.put(R.id.layout_style_2, 10);
        sViewsWithIds.put(R.id.radio_12_hour, 11);
        sViewsWithIds.put(R.id.radio_24_hour, 12);
        sViewsWithIds.put(R.id.radio_36_hour, 13);
        sViewsWithIds.put(R.id.radio_48_hour, 14);
        sViewsWithIds.put(R.id.radio_style_1, 15);
        sViewsWithIds.put(R.id.radio_style_2, 16);
        sViewsWithIds.put(R.id.text_confirm, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WindowWeatherStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot in sViewsWithIds, because slot 0 holds the root, so
        // adding an id means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WindowWeatherStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Because invalidateAll runs here, the dirty flag is 1 and hasPendingBindings returns true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
