/*
 * Binds one play info row. It writes an ad log entry's program name and play time into the two
 * text views that the base class exposes, and puts the view model's click command on the row
 * layout. setItemVM and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears the bits under the object's lock, then reads the entity and
 * sets the views.
 */
package com.belrebex.screlf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPlayInfoBindingImpl extends ItemPlayInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPlayInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root layout at index 0 and the two text views at indexes 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPlayInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two text views go to the superclass, which stores them as wifiSsid and wifiStatus. A
        // local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag is cleared through the superclass fields, since this class keeps only the root
        // view itself.
        this.wifiSsid.setTag(null);
        this.wifiStatus.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Before a view model is set, both texts are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops the all-ones start value. The 0x2 bit alone satisfies the 0x3
                // test in executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 1 is the variable id of itemVM
        if (1 == variableId) {
            // A non-null value of another type throws ClassCastException. Ids other than 1 return
            // false.
            setItemVM((com.belrebex.screlf.ui.adreport.playinfo.PlayInfoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVM(@Nullable com.belrebex.screlf.ui.adreport.playinfo.PlayInfoItemViewModel ItemVM) {
        this.mItemVM = ItemVM;
        synchronized(this) {
            // ORing keeps a pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a view model change during binding request
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String entityPlayTime = null;
        com.belrebex.screlf.bean.adreport.PlayAdLog entity = null;
        // Read once so that this pass works from a single view model.
        com.belrebex.screlf.ui.adreport.playinfo.PlayInfoItemViewModel itemVM = mItemVM;
        com.belrebex.screlf.binding.command.BindingCommand itemClick = null;
        java.lang.String entityProgram_name = null;

        // Example: a null itemVM or a null entity leaves both strings and the click command null,
        // so both text views get null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemVM != null) {
                    // read itemVM.itemClick
                    itemClick = itemVM.getItemClick();
                    // read itemVM.entity
                    entity = itemVM.getEntity();
                }

                if (entity != null) {
                    // read entity.playTime
                    entityPlayTime = entity.getPlayTime();
                    // read entity.program_name
                    entityProgram_name = entity.getProgram_name();
                }
        }
        // Bits 0x1 and 0x2 are the only flags this binding uses, and either one rewrites all three
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemClick, false);
            // wifiSsid receives the entity's program name and wifiStatus receives its play time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiSsid, entityProgram_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiStatus, entityPlayTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: itemVM
        0x2L: invalidate all
    */
}
