/*
 * Connects the window_text_edit layout to its binding without any bound variables. mapBindings
 * fills a six-slot array: slot 0 is the root LinearLayout, and slots 1 to 5 are the ids listed in
 * sViewsWithIds. The private constructor casts those slots and passes them in order to
 * WindowTextEditBinding. mDirtyFlags is the only state: invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings tests it for non-zero, and executeBindings zeroes it without changing
 * any view.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * Binds window_text_edit with no variables: views found by id only, plus one dirty bit.
 */
public class WindowTextEditBindingImpl extends WindowTextEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.radio_line_2 maps to slot 5, which the private constructor casts to RadioButton and
        // passes as radioLine2. Changing a number here without changing the cast order below
        // attaches views to the wrong fields.
        sViewsWithIds.put(R.id.edit_description, 1);
        sViewsWithIds.put(R.id.image_right, 2);
        sViewsWithIds.put(R.id.material_import, 3);
        sViewsWithIds.put(R.id.radio_line_1, 4);
        sViewsWithIds.put(R.id.radio_line_2, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WindowTextEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WindowTextEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Accepts any variable id and ignores the value, because this layout has no variables to set.
     */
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
