/*
 * Holds the seven id-mapped views of window_regulate_music and tracks one dirty bit, since the
 * layout declares no variables or observed fields. mapBindings fills an eight-slot array, with the
 * root LinearLayout at slot 0 and the mapped views at slots 1 to 7. The private constructor casts
 * slots 1 to 7 to their widget types and passes them to the superclass, then marks the binding
 * dirty. executeBindings only clears that mark, so later rebinds change no view.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * Binds window_regulate_music with no variables: views found by id only, plus one dirty bit.
 */
public class WindowRegulateMusicBindingImpl extends WindowRegulateMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each id to the slot the private constructor reads. For example, group_first_mode
        // goes to slot 1 and is cast to RadioGroup, and text_transparency goes to slot 7 and is
        // cast to TextView.
        sViewsWithIds.put(R.id.group_first_mode, 1);
        sViewsWithIds.put(R.id.group_show_frame, 2);
        sViewsWithIds.put(R.id.image_right, 3);
        sViewsWithIds.put(R.id.seek_rotate, 4);
        sViewsWithIds.put(R.id.seek_transparency, 5);
        sViewsWithIds.put(R.id.text_rotate, 6);
        sViewsWithIds.put(R.id.text_transparency, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WindowRegulateMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the root plus seven ids. A new id needs both a slot here and a higher count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WindowRegulateMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after it has been mapped, and setRootTag then stores this
        // binding on the root.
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
                // Any nonzero value means a pending rebind, and only bit 0 is ever set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id while storing nothing, because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole rebind, since nothing is bound to these views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
