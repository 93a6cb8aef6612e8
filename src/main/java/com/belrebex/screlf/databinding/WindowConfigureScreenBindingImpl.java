/*
 * Connects window_configure_screen to its binding superclass. The static table gives each id view
 * a slot, and mapBindings fills a 12-slot array from the root. The private constructor casts each
 * slot to the type its superclass parameter expects. No view takes a value from an expression, so
 * the single dirty bit only records that a pass is due, and executeBindings clears it.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * Binds window_configure_screen with no variables: views found by id only, plus one dirty bit.
 */
public class WindowConfigureScreenBindingImpl extends WindowConfigureScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow the superclass constructor's parameter order, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.edit_admin_pass, 1);
        sViewsWithIds.put(R.id.edit_device_name, 2);
        sViewsWithIds.put(R.id.edit_wifi_ap_name, 3);
        sViewsWithIds.put(R.id.edit_wifi_pass, 4);
        sViewsWithIds.put(R.id.frp_from, 5);
        sViewsWithIds.put(R.id.image_eye, 6);
        sViewsWithIds.put(R.id.layout_edit_wifi_name, 7);
        sViewsWithIds.put(R.id.layout_wifi_name, 8);
        sViewsWithIds.put(R.id.spinner_wifi_name, 9);
        sViewsWithIds.put(R.id.text_window_cancel, 10);
        sViewsWithIds.put(R.id.text_window_confirm, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WindowConfigureScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the eleven id views; a smaller size would put bindings[11] out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WindowConfigureScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so no observable object is ever registered.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared once the root is stored.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Overwrites the all-ones start value with the pending bit; hasPendingBindings stays true
        // until executeBindings runs.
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
        // Accepts any id and ignores the value, since there is no variable to hold it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending bit; no view is changed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
