/*
 * Shows one Wi-Fi row from a SystemItemViewModel: the ScanWifiInfo inside the model's entity
 * ObservableField fills the level icon and three TextViews, and itemClick goes on the root
 * LinearLayout. Besides setItemVM, the binding listens to that ObservableField through local field
 * 0. A newly set ScanWifiInfo marks bit 0, and the next executeBindings redraws the row.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.ui.system.SystemItemViewModel;

public class ItemSystemWifiBindingImpl extends ItemSystemWifiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No ids are listed, because every child view is found by its binding tag, as the setTag(null)
    // calls below show.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  // bit 0 (0x1L): itemVM.entity, bit 1 (0x2L): itemVM, bit 2 (0x4L): rebind everything
  private long mDirtyFlags = -1L;

  public ItemSystemWifiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 root, 1 imageWifiLevel, 2 wifiSsid, 3 wifiStatus, 4 wifiMessage, in the order
    // the casts read them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemSystemWifiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, slot 0, which holds itemVM.entity.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.imageWifiLevel.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.wifiMessage.setTag(null);
    this.wifiSsid.setTag(null);
    this.wifiStatus.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (1 == variableId) {
      setItemVM((SystemItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemVM(@Nullable SystemItemViewModel ItemVM) {
    this.mItemVM = ItemVM;
    synchronized(this) {
      // Bit 1 marks a new model. It refreshes every view and the click command, and lets
      // executeBindings move the entity listener to the new field.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the entity ObservableField registered in executeBindings, and no other slot
    // exists.
    switch (localFieldId) {
      case 0 :
        return onChangeItemVMEntity((androidx.databinding.ObservableField<com.belrebex.screlf.bean.wifi.ScanWifiInfo>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemVMEntity(androidx.databinding.ObservableField<com.belrebex.screlf.bean.wifi.ScanWifiInfo> ItemVMEntity, int fieldId) {
    // ObservableField reports fieldId 0 when its value is set. Returning true makes the base class
    // schedule a rebind for bit 0.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // intermediate declarations
    com.belrebex.screlf.bean.wifi.ScanWifiInfo itemVMEntityGet = null;
    java.lang.String itemVMEntityGetWifiState = null;
    int itemVMEntityGetWifiLevelIcon = 0;
    java.lang.String itemVMEntityGetSSID = null;
    com.belrebex.screlf.ui.system.SystemItemViewModel itemVM = mItemVM;
    androidx.databinding.ObservableField<com.belrebex.screlf.bean.wifi.ScanWifiInfo> itemVMEntity = null;
    com.belrebex.screlf.binding.command.BindingCommand itemVMItemClick = null;
    java.lang.String itemVMEntityGetMessage = null;

    if ((dirtyFlags & 0x7L) != 0) {

      // read itemVM.itemClick
      itemVMItemClick = ((dirtyFlags & 0x6L) != 0 && (itemVM) != null) ? itemVM.getItemClick() : null;
      // read itemVM.entity
      itemVMEntity = ((itemVM) != null) ? itemVM.getEntity() : null;


      // Must run on every pass: it moves the listener to the current entity field, or drops it
      // when the model or field is null.
      this.updateRegistration(0, itemVMEntity);


      if (itemVMEntity != null) {
        // read itemVM.entity.get()
        itemVMEntityGet = itemVMEntity.get();
      }


      // A null ScanWifiInfo leaves the three strings null and the icon id 0, and that 0 goes to
      // setImageSrc as is.
      if (itemVMEntityGet != null) {
        // read itemVM.entity.get().getSSID()
        itemVMEntityGetSSID = itemVMEntityGet.getSSID();
        // read itemVM.entity.get().getWifiState()
        itemVMEntityGetWifiState = itemVMEntityGet.getWifiState();
        // read itemVM.entity.get().getMessage()
        itemVMEntityGetMessage = itemVMEntityGet.getMessage();
        // read itemVM.entity.get().getWifiLevelIcon()
        itemVMEntityGetWifiLevelIcon = itemVMEntityGet.getWifiLevelIcon();
      }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      com.belrebex.screlf.view.viewadapter.image.ViewAdapter.setImageSrc(this.imageWifiLevel, itemVMEntityGetWifiLevelIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiMessage, itemVMEntityGetMessage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiSsid, itemVMEntityGetSSID);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiStatus, itemVMEntityGetWifiState);
    }
    // Example: entity.set(info) leaves flags at 0x1. 0x1 & 0x7 is nonzero, so the texts and icon
    // update. 0x1 & 0x6 is zero, so the click command stays as already bound.
    if ((dirtyFlags & 0x6L) != 0) {
      com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemVMItemClick, false);
    }
  }
}
