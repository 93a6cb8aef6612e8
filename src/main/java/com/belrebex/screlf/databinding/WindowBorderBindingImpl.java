/*
 * Concrete binding for window_border. It maps the views that have IDs into a 10-slot array, with
 * slot 0 for the root, and casts them into the parent's fields. It then keeps one dirty flag:
 * construction and invalidateAll set it, and executeBindings clears it. The layout has no
 * variables or observed fields, so a pass only resets that flag.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

public class WindowBorderBindingImpl extends WindowBorderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included binding layouts for mapBindings to resolve.
        sIncludes = null;
        // Slots 1 to 9 are used. The size 10 passed to mapBindings must stay one more than the
        // highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_right, 1);
        sViewsWithIds.put(R.id.radio_border_none, 2);
        sViewsWithIds.put(R.id.radio_border_1, 3);
        sViewsWithIds.put(R.id.view_color, 4);
        sViewsWithIds.put(R.id.recycler_color, 5);
        sViewsWithIds.put(R.id.seek_size, 6);
        sViewsWithIds.put(R.id.text_size, 7);
        sViewsWithIds.put(R.id.seek_radian, 8);
        sViewsWithIds.put(R.id.text_radian, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WindowBorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped inside the this(...) argument because the parent's constructor
        // needs them first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WindowBorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // radioBorder1 reads slot 3 while radioBorderNone reads slot 2, and seekRadian (slot 8)
        // comes before seekSize (slot 6). A type mismatch with the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Slot 0 is the root LinearLayout, which has no public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock shared with the other flag methods, then
        // requests the rebind after releasing the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings resets the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed because the local field count is 0, so no change can trigger a
        // rebind.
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
