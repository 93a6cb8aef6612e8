/*
 * Builds the window_font binding by having mapBindings collect 25 views into an array once. It
 * casts slots 1–24 into the parent's fields and keeps slot 0, the root LinearLayout, privately.
 * After construction only mDirtyFlags changes: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. Each of these three works under this
 * object's lock. No variables or observable fields are bound, so a rebind changes no view.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * Binds window_font with no variables: views found by id only, plus one dirty bit.
 */
public class WindowFontBindingImpl extends WindowFontBinding {

    /**
     * Null, so mapBindings is given no included-layout table and creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the alphabetical order of the ids, matching the field order in
        // WindowFontBinding. A slot here and its cast below must agree: recycler_font is 18 and
        // bindings[18] is cast to RecyclerView.
        sViewsWithIds.put(R.id.check_jiacu, 1);
        sViewsWithIds.put(R.id.check_xiahuaxian, 2);
        sViewsWithIds.put(R.id.check_xieti, 3);
        sViewsWithIds.put(R.id.group_type, 4);
        sViewsWithIds.put(R.id.image_right, 5);
        sViewsWithIds.put(R.id.layout_font_style, 6);
        sViewsWithIds.put(R.id.layout_line_height, 7);
        sViewsWithIds.put(R.id.layout_text_a, 8);
        sViewsWithIds.put(R.id.layout_text_bg_color, 9);
        sViewsWithIds.put(R.id.radio_bottom, 10);
        sViewsWithIds.put(R.id.radio_center, 11);
        sViewsWithIds.put(R.id.radio_left, 12);
        sViewsWithIds.put(R.id.radio_middle, 13);
        sViewsWithIds.put(R.id.radio_right, 14);
        sViewsWithIds.put(R.id.radio_top, 15);
        sViewsWithIds.put(R.id.recycler_bg_color, 16);
        sViewsWithIds.put(R.id.recycler_color, 17);
        sViewsWithIds.put(R.id.recycler_font, 18);
        sViewsWithIds.put(R.id.seek_height, 19);
        sViewsWithIds.put(R.id.seek_size, 20);
        sViewsWithIds.put(R.id.text_height, 21);
        sViewsWithIds.put(R.id.text_size, 22);
        sViewsWithIds.put(R.id.view_bg_color, 23);
        sViewsWithIds.put(R.id.view_color, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WindowFontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is root slot 0 plus the 24 ids numbered 1 to 24. The array size must be at least the
        // highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private WindowFontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so there are no observables for onFieldChange to report on.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup from that view returns this instance
        // instead of building another.
        setRootTag(root);
        // Leaves the flag set, so hasPendingBindings is true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here because bit 0 is the only bit ever set after
                // construction.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as the writers makes a value written on another thread
            // visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id and value is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no field change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. hasPendingBindings reports false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
