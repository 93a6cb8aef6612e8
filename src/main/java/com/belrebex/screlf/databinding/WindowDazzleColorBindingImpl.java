/*
 * Builds the window_dazzle_color binding by walking the inflated tree once. mapBindings fills an
 * 11-slot array using sViewsWithIds, and the private constructor hands slots 1 to 10 to the
 * superclass fields and keeps slot 0, the root LinearLayout. The layout binds no variables or
 * observables, so the dirty-flag cycle is the only state: invalidateAll sets a bit and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 * mDirtyFlags is read and written only under the instance lock.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * Binds window_dazzle_color with no variables: views found by id only, plus one dirty bit.
 */
public class WindowDazzleColorBindingImpl extends WindowDazzleColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slot numbers must match the
        // indices cast in the private constructor, and the size passed to mapBindings is the
        // highest slot plus one (10 + 1 = 11).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_right, 1);
        sViewsWithIds.put(R.id.layout_color, 2);
        sViewsWithIds.put(R.id.spinner_dazzle, 3);
        sViewsWithIds.put(R.id.text_img, 4);
        sViewsWithIds.put(R.id.view_color_1, 5);
        sViewsWithIds.put(R.id.view_color_2, 6);
        sViewsWithIds.put(R.id.view_color_3, 7);
        sViewsWithIds.put(R.id.view_color_4, 8);
        sViewsWithIds.put(R.id.view_color_5, 9);
        sViewsWithIds.put(R.id.view_color_6, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WindowDazzleColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WindowDazzleColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with
        // 0x1, so a fresh binding reports pending work until its first executeBindings.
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
