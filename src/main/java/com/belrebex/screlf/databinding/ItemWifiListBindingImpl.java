/*
 * Fills one Wi-Fi list row from an ItemWifiViewModel: the ScanWifiInfo held in the entity
 * ObservableField drives the icon, SSID, state and message, and itemClick is set on the root
 * LinearLayout. Two paths mark the row dirty: setItemVM, and a value set on the observed entity
 * field. Both end in executeBindings, which takes the flags under the lock and pushes the new
 * values.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.ui.wifi.ItemWifiViewModel;

public class ItemWifiListBindingImpl extends ItemWifiListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // All children are found by binding tags, so no id table is needed.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  // bit 0 (0x1L): itemVM.entity, bit 1 (0x2L): itemVM, bit 2 (0x4L): rebind everything
  private long mDirtyFlags = -1L;

  public ItemWifiListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots: 0 root, 1 imageWifiLevel, 2 wifiSsid, 3 wifiStatus, 4 wifiMessage.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemWifiListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1: slot 0 tracks the entity ObservableField.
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
      setItemVM((ItemWifiViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemVM(@Nullable ItemWifiViewModel ItemVM) {
    this.mItemVM = ItemVM;
    synchronized(this) {
      // Setting a model raises bit 1, which covers the views, the click command and re-registering
      // the entity listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is ever registered, so every other id is ignored.
        return onChangeItemVMEntity((androidx.databinding.ObservableField<com.belrebex.screlf.bean.wifi.ScanWifiInfo>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemVMEntity(androidx.databinding.ObservableField<com.belrebex.screlf.bean.wifi.ScanWifiInfo> ItemVMEntity, int fieldId) {
    // fieldId 0 is what ObservableField sends when its value changes. Bit 0 then refreshes the
    // texts and icon.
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
    java.lang.String itemVMEntityGetSSID = null;
    java.lang.String itemVMEntityGetWifiState = null;
    int itemVMEntityGetWifiLevelIcon = 0;
    com.belrebex.screlf.binding.command.BindingCommand itemVMItemClick = null;
    com.belrebex.screlf.ui.wifi.ItemWifiViewModel itemVM = mItemVM;
    com.belrebex.screlf.bean.wifi.ScanWifiInfo itemVMEntityGet = null;
    java.lang.String itemVMEntityGetMessage = null;
    androidx.databinding.ObservableField<com.belrebex.screlf.bean.wifi.ScanWifiInfo> itemVMEntity = null;

    if ((dirtyFlags & 0x7L) != 0) {

      // read itemVM.itemClick
      itemVMItemClick = ((dirtyFlags & 0x6L) != 0 && (itemVM) != null) ? itemVM.getItemClick() : null;
      // read itemVM.entity
      itemVMEntity = ((itemVM) != null) ? itemVM.getEntity() : null;


      // Re-registering each pass keeps the listener on the current model's field, and releases it
      // when the field is null.
      this.updateRegistration(0, itemVMEntity);


      if (itemVMEntity != null) {
        // read itemVM.entity.get()
        itemVMEntityGet = itemVMEntity.get();
      }


      // With no ScanWifiInfo, the TextViews get null and setImageSrc gets 0.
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
    // Runs only for bits 1 and 2: for flags 0x1, 0x1 & 0x6 equals 0, so the existing click command
    // is kept.
    if ((dirtyFlags & 0x6L) != 0) {
      com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemVMItemClick, false);
    }
  }
}
