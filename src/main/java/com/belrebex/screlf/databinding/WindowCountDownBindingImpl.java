/*
 * Connects window_count_down to its binding superclass without any bound expressions. The static
 * table gives each of the twenty-nine id views a slot from 1 to 29, and mapBindings fills a
 * 30-slot array from the root. The private constructor casts every slot to the type its superclass
 * parameter expects. A single dirty bit tracks whether a pass is due: invalidateAll sets it, and
 * executeBindings clears it without touching any view.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * Binds window_count_down with no variables: views found by id only, plus one dirty bit.
 */
public class WindowCountDownBindingImpl extends WindowCountDownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the cast at the same index in the private constructor. For
        // example, slot 13 (image_right) is cast to ImageView, so giving it a slot whose cast is
        // EditText would throw ClassCastException during construction.
        sViewsWithIds.put(R.id.edit_count_down_d, 1);
        sViewsWithIds.put(R.id.edit_count_down_h, 2);
        sViewsWithIds.put(R.id.edit_count_down_m, 3);
        sViewsWithIds.put(R.id.edit_count_down_s, 4);
        sViewsWithIds.put(R.id.edit_description, 5);
        sViewsWithIds.put(R.id.edit_description1, 6);
        sViewsWithIds.put(R.id.edit_jiezhi_end, 7);
        sViewsWithIds.put(R.id.edit_jishi_end, 8);
        sViewsWithIds.put(R.id.edit_timing_d, 9);
        sViewsWithIds.put(R.id.edit_timing_h, 10);
        sViewsWithIds.put(R.id.edit_timing_m, 11);
        sViewsWithIds.put(R.id.edit_timing_s, 12);
        sViewsWithIds.put(R.id.image_right, 13);
        sViewsWithIds.put(R.id.jishijiezhi, 14);
        sViewsWithIds.put(R.id.jishikaishi, 15);
        sViewsWithIds.put(R.id.layout_daojishi, 16);
        sViewsWithIds.put(R.id.layout_description, 17);
        sViewsWithIds.put(R.id.layout_description1, 18);
        sViewsWithIds.put(R.id.layout_jiezhi, 19);
        sViewsWithIds.put(R.id.layout_jiezhi_show, 20);
        sViewsWithIds.put(R.id.layout_jishi, 21);
        sViewsWithIds.put(R.id.layout_jishi_show, 22);
        // Slots 16 to 23 hold the eight LinearLayouts, in the order the superclass declares them.
        sViewsWithIds.put(R.id.layout_jishizhi, 23);
        sViewsWithIds.put(R.id.radio_absolute, 24);
        sViewsWithIds.put(R.id.radio_down, 25);
        sViewsWithIds.put(R.id.radio_positive, 26);
        sViewsWithIds.put(R.id.radio_relative, 27);
        sViewsWithIds.put(R.id.text_daojishi_tishi, 28);
        sViewsWithIds.put(R.id.text_jishi_tishi, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WindowCountDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the root slot plus slots 1 to 29; a smaller size would put bindings[29] out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private WindowCountDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so no observable object is registered and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a lookup tag to clear; the other twenty-nine views were found by
        // id.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Overwrites the all-ones start value with the single pending bit and schedules a pass.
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
            // Returns true from construction until the first executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with the locked write in invalidateAll, so
            // hasPendingBindings reads a consistent value from any thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
