/*
 * Binds one LAN screen row. It writes the entity's name and ip into two text views, shows or hides
 * a third text view by the entity's added flag, and puts the view model's click command on the row
 * layout. setItemVM and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits under the object's lock and writes every
 * derived value to the views.
 */
package com.belrebex.screlf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLanScreenBindingImpl extends ItemLanScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemLanScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root layout at index 0 and the three text views at indexes 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLanScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Before any view model is set, name and ip are null and the
        // added marker is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops the all-ones start value. The 0x2 bit alone passes the
                // 0x3 test in executeBindings.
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
            // Throws ClassCastException for a non-null value of another type. Any id other than 1
            // returns false.
            setItemVM((com.belrebex.screlf.ui.local.lan.LanItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVM(@Nullable com.belrebex.screlf.ui.local.lan.LanItemViewModel ItemVM) {
        this.mItemVM = ItemVM;
        synchronized(this) {
            // ORing keeps a pending invalidate-all bit. 0x1 marks that itemVM changed.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id that setVariable routes to itemVM.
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
            // Copying and clearing under the lock lets a change made during binding set new bits
            // and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityName = null;
        com.belrebex.screlf.bean.local.LanScreen entity = null;
        boolean entityAdded = false;
        // The view model is read once, so every value in this pass comes from the same instance.
        com.belrebex.screlf.ui.local.lan.LanItemViewModel itemVM = mItemVM;
        com.belrebex.screlf.binding.command.BindingCommand itemClick = null;
        java.lang.String entityIp = null;
        int addedVisibility = 0;

        // Both bit 0x1 and bit 0x2 recompute everything. If neither is set, the views keep their
        // current values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemVM != null) {
                    // read itemVM.itemClick
                    itemClick = itemVM.getItemClick();
                    // read itemVM.entity
                    entity = itemVM.getEntity();
                }

                // A null entity, or a null itemVM, leaves name and ip null and added false.
                if (entity != null) {
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.ip
                    entityIp = entity.getIp();
                    // read entity.added
                    entityAdded = entity.getAdded();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(entityAdded) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // read entity.added ? View.VISIBLE : View.GONE
            addedVisibility = ((entityAdded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: an entity with added true shows the third text view. With added false or a null
        // entity, it gets GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The click command, which may be null, is attached to the row's root layout.
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityIp);
            this.mboundView3.setVisibility(addedVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: itemVM
        0x2L: invalidate all
        0x4L: itemVM.entity.added is false
        0x8L: itemVM.entity.added is true
    */
}
