/*
 * Concrete binding for window_analog_color: it finds each view that has an ID in the inflated
 * tree, hands it to the abstract parent's constructor and tracks whether a binding pass is
 * pending. A static table maps each view ID to an array slot. mapBindings walks the tree once and
 * fills an array of 38 slots, with slot 0 for the root. The private constructor casts the slots
 * into the parent's fields, then invalidateAll schedules the first pass. The layout has no
 * variables or observed fields, so executeBindings only clears the dirty flag.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

public class WindowAnalogColorBindingImpl extends WindowAnalogColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 37 with no gaps. The size passed to mapBindings must stay one more
        // than the highest slot, so adding a view means slot 38 and a size of 39.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_right, 1);
        sViewsWithIds.put(R.id.radio_color_text, 2);
        sViewsWithIds.put(R.id.radio_color_pointer, 3);
        sViewsWithIds.put(R.id.radio_color_timeScale, 4);
        sViewsWithIds.put(R.id.radio_color_border, 5);
        sViewsWithIds.put(R.id.layout_color_number, 6);
        sViewsWithIds.put(R.id.view_number_color, 7);
        sViewsWithIds.put(R.id.recycler_number_color, 8);
        sViewsWithIds.put(R.id.layout_color_text, 9);
        sViewsWithIds.put(R.id.view_text_color, 10);
        sViewsWithIds.put(R.id.recycler_text_color, 11);
        sViewsWithIds.put(R.id.layout_color_hour, 12);
        sViewsWithIds.put(R.id.view_hour_color, 13);
        sViewsWithIds.put(R.id.recycler_hour_color, 14);
        sViewsWithIds.put(R.id.layout_color_minute, 15);
        sViewsWithIds.put(R.id.view_minute_color, 16);
        sViewsWithIds.put(R.id.recycler_minute_color, 17);
        sViewsWithIds.put(R.id.layout_color_second, 18);
        sViewsWithIds.put(R.id.view_sec_color, 19);
        sViewsWithIds.put(R.id.recycler_sec_color, 20);
        sViewsWithIds.put(R.id.layout_color_timeScale, 21);
        sViewsWithIds.put(R.id.view_timescale_color, 22);
        sViewsWithIds.put(R.id.recycler_timescale_color, 23);
        sViewsWithIds.put(R.id.layout_timeScale_type, 24);
        sViewsWithIds.put(R.id.group_timescale_type, 25);
        sViewsWithIds.put(R.id.radio_type1, 26);
        sViewsWithIds.put(R.id.radio_type2, 27);
        sViewsWithIds.put(R.id.radio_type3, 28);
        sViewsWithIds.put(R.id.layout_border_1, 29);
        sViewsWithIds.put(R.id.view_border1_color, 30);
        sViewsWithIds.put(R.id.recycler_border1_color, 31);
        sViewsWithIds.put(R.id.layout_border_2, 32);
        sViewsWithIds.put(R.id.view_border2_color, 33);
        sViewsWithIds.put(R.id.recycler_border2_color, 34);
        sViewsWithIds.put(R.id.layout_border_3, 35);
        sViewsWithIds.put(R.id.view_border3_color, 36);
        sViewsWithIds.put(R.id.recycler_border3_color, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The views are mapped inside the this(...) argument because the parent's constructor needs
     * them, and nothing else may run before that constructor.
     */
    public WindowAnalogColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private WindowAnalogColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the static table gave that ID, in the parent's parameter order
        // rather than slot order. For example, groupTimescaleType is the first argument but comes
        // from slot 25, which is R.id.group_timescale_type. If a view's type in the layout differs
        // from its cast, a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[22]
            );
        // Slot 0 is the layout's root LinearLayout, which has no public field in the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings relied on to recognise the root, leaving the
        // tag free for app code.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that DataBindingUtil can return it later for
        // that view.
        setRootTag(root);
        // Runs after all fields are set. It replaces the all-ones initial flag value with 1 and
        // schedules the first binding pass.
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
