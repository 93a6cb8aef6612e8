/*
 * Binds one Bluetooth device row. It copies the device name and address from the view model's
 * entity into two text views, shows or hides a third text view by the entity's added flag, and
 * puts the view model's click command on the row layout. setItemVM and invalidateAll only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes those bits, clears them under
 * the object's lock, and pushes the derived values to the views.
 */
package com.belrebex.screlf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBtDeviceBindingImpl extends ItemBtDeviceBinding  {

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

    public ItemBtDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array that mapBindings fills: index 0 is the root LinearLayout and
        // indexes 1 to 3 are the three text views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBtDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has
        // nothing to handle and returns false.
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
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Schedules the first bind. With no view model set yet, it leaves both texts null and the
        // added marker GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value and any older bits are
                // dropped. 0x2 alone is enough because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value a new instance starts
            // with.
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
            // A value of another type makes this cast throw ClassCastException. Null is accepted
            // and binds the row as empty.
            setItemVM((com.belrebex.screlf.ui.local.bluetooth.BTItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVM(@Nullable com.belrebex.screlf.ui.local.bluetooth.BTItemViewModel ItemVM) {
        this.mItemVM = ItemVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires property id 1, the same id that setVariable maps to itemVM.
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
            // The flags are copied and cleared under the lock. A setItemVM that arrives during
            // this pass therefore sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemVMAdded = false;
        java.lang.String javaLangStringItemVMDeviceName = null;
        android.bluetooth.BluetoothDevice itemVMDevice = null;
        // Reading mItemVM once means the whole pass uses one view model even if the field changes
        // meanwhile.
        com.belrebex.screlf.ui.local.bluetooth.BTItemViewModel itemVM = mItemVM;
        com.belrebex.screlf.bean.local.BTDevice itemVMEntity = null;
        com.belrebex.screlf.binding.command.BindingCommand itemVMItemClick = null;
        java.lang.String javaLangStringItemVMDeviceAddress = null;
        int addedVisibility = 0;

        // Either 0x1 (itemVM set) or 0x2 (invalidate all) leads to a full recompute. With neither
        // bit set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each step of itemVM.entity.device is null-checked. A null itemVM leaves the
                // click command null and added false.
                if (itemVM != null) {
                    // read itemVM.itemClick
                    itemVMItemClick = itemVM.getItemClick();
                    // read itemVM.entity
                    itemVMEntity = itemVM.getEntity();
                }

                if (itemVMEntity != null) {
                    // read itemVM.entity.device
                    itemVMDevice = itemVMEntity.getDevice();
                    // read itemVM.entity.added
                    itemVMAdded = itemVMEntity.getAdded();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(itemVMAdded) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // A null device leaves name and address null, so both text views are set to null
                // text.
                if (itemVMDevice != null) {
                    // read itemVM.entity.device.name
                    javaLangStringItemVMDeviceName = itemVMDevice.getName();
                    // read itemVM.entity.device.address
                    javaLangStringItemVMDeviceAddress = itemVMDevice.getAddress();
                }
            // read itemVM.entity.added ? View.VISIBLE : View.GONE
            addedVisibility = ((itemVMAdded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: added true makes the third text view VISIBLE. Added false, or a null anywhere
        // along itemVM.entity, makes it GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The click command goes on the whole row layout, and a null command is passed through
            // as is.
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemVMItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringItemVMDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringItemVMDeviceAddress);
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
