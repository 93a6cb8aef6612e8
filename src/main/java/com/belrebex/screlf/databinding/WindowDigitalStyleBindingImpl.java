/*
 * Builds the window_digital_style binding from an inflated tree. mapBindings fills a 28-slot
 * array, putting the root LinearLayout in slot 0 and the views whose ids appear in sViewsWithIds
 * in slots 1 to 27. The private constructor then casts each slot and passes it up by position. No
 * variables or observable fields are bound, so a binding pass only does bookkeeping on
 * mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and executeBindings clears, each
 * under the instance lock.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * Binds window_digital_style with no variables: views found by id only, plus one dirty bit.
 */
public class WindowDigitalStyleBindingImpl extends WindowDigitalStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the alphabetical order of the ids and the constructor's argument
        // order. The array size passed below must be 27 + 1 = 28 so that slot 0 can hold the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_date, 1);
        sViewsWithIds.put(R.id.check_time, 2);
        sViewsWithIds.put(R.id.check_week, 3);
        sViewsWithIds.put(R.id.group_hours, 4);
        sViewsWithIds.put(R.id.group_year, 5);
        sViewsWithIds.put(R.id.image_right, 6);
        sViewsWithIds.put(R.id.layout_date_geshi, 7);
        sViewsWithIds.put(R.id.layout_time_geshi, 8);
        sViewsWithIds.put(R.id.radio_date_1, 9);
        sViewsWithIds.put(R.id.radio_date_2, 10);
        sViewsWithIds.put(R.id.radio_date_3, 11);
        sViewsWithIds.put(R.id.radio_date_4, 12);
        sViewsWithIds.put(R.id.radio_date_5, 13);
        sViewsWithIds.put(R.id.radio_date_6, 14);
        sViewsWithIds.put(R.id.radio_date_7, 15);
        sViewsWithIds.put(R.id.radio_date_8, 16);
        sViewsWithIds.put(R.id.radio_hour_1, 17);
        sViewsWithIds.put(R.id.radio_hour_2, 18);
        sViewsWithIds.put(R.id.radio_line_1, 19);
        sViewsWithIds.put(R.id.radio_line_2, 20);
        sViewsWithIds.put(R.id.radio_time_1, 21);
        sViewsWithIds.put(R.id.radio_time_2, 22);
        sViewsWithIds.put(R.id.radio_time_3, 23);
        sViewsWithIds.put(R.id.radio_time_4, 24);
        sViewsWithIds.put(R.id.radio_time_5, 25);
        sViewsWithIds.put(R.id.radio_year_1, 26);
        sViewsWithIds.put(R.id.radio_year_2, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WindowDigitalStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private WindowDigitalStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, so no field listeners are set up for onFieldChange to
        // answer.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[27]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException during
        // construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from that view; setting the tag
        // to null first drops the value read during mapBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 instead of OR-ing is enough, because this binding uses only one
                // dirty bit.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, it asks the library to schedule executeBindings
        // instead of running it here.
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
        // This layout has no variables, so the id and value are ignored and true is returned for
        // any input.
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
