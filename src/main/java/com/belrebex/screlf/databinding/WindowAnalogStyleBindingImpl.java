/*
 * Concrete binding for window_analog_style. It collects the views that have IDs into an 18-slot
 * array via mapBindings, with slot 0 for the root, and casts them into the parent's fields. It
 * then tracks a single dirty flag that invalidateAll sets and executeBindings clears. The layout
 * has no variables or observed fields, so a binding pass has nothing to apply.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

public class WindowAnalogStyleBindingImpl extends WindowAnalogStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included binding layouts, so mapBindings has nothing extra to resolve.
        sIncludes = null;
        // Slots 1 to 17 are used with no gaps. The 18 passed to mapBindings must stay one more
        // than the highest slot, or the new slot would be out of range.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_right, 1);
        sViewsWithIds.put(R.id.check_date, 2);
        sViewsWithIds.put(R.id.group_year, 3);
        sViewsWithIds.put(R.id.radio_year_1, 4);
        sViewsWithIds.put(R.id.radio_year_2, 5);
        sViewsWithIds.put(R.id.layout_date_geshi, 6);
        sViewsWithIds.put(R.id.group_date, 7);
        sViewsWithIds.put(R.id.radio_date_1, 8);
        sViewsWithIds.put(R.id.radio_date_2, 9);
        sViewsWithIds.put(R.id.radio_date_3, 10);
        sViewsWithIds.put(R.id.radio_date_4, 11);
        sViewsWithIds.put(R.id.radio_date_5, 12);
        sViewsWithIds.put(R.id.radio_date_6, 13);
        sViewsWithIds.put(R.id.radio_date_7, 14);
        sViewsWithIds.put(R.id.radio_date_8, 15);
        sViewsWithIds.put(R.id.check_week, 16);
        sViewsWithIds.put(R.id.check_am_pm, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WindowAnalogStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped inside the this(...) argument because the parent's constructor
        // needs them first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WindowAnalogStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not slot order. For
        // example, checkAmPm comes first but reads slot 17, which is R.id.check_am_pm. A view
        // whose type differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            );
        // Slot 0 is the root LinearLayout, which gets no public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it again from that view.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1 and schedules the first pass once every
        // field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only dirty bit this binding uses. It is set under the lock shared with
        // hasPendingBindings and executeBindings, and the rebind is requested after the lock is
        // released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings resets the flag to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed. Returning false means no rebind is
        // requested.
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
