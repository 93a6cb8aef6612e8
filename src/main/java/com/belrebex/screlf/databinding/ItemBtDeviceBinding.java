/*
 * Binding for the item_bt_device layout. It exposes no view fields, only one bindable
 * BTItemViewModel named itemVM, so the views are reached through getRoot(). inflate and bind
 * locate the layout through ViewDataBinding, and a subclass implements setItemVM.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.local.bluetooth.BTItemViewModel;

public abstract class ItemBtDeviceBinding extends ViewDataBinding {
  /**
   * Null until setItemVM stores an item model; getItemVM returns the last value stored.
   */
  @Bindable
  protected BTItemViewModel mItemVM;

  /**
   * No views are passed, because this layout keeps no named view references.
   */
  protected ItemBtDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The annotation allows null, so the implementing subclass must handle an item without a model.
   */
  public abstract void setItemVM(@Nullable BTItemViewModel itemVM);

  @Nullable
  public BTItemViewModel getItemVM() {
    return mItemVM;
  }

  @NonNull
  public static ItemBtDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBtDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBtDeviceBinding>inflateInternal(inflater, R.layout.item_bt_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to its container.
   */
  @NonNull
  public static ItemBtDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBtDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBtDeviceBinding>inflateInternal(inflater, R.layout.item_bt_device, null, false, component);
  }

  /**
   * The cast in the two-argument overload assumes the view came from item_bt_device.
   */
  public static ItemBtDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBtDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBtDeviceBinding)bind(component, view, R.layout.item_bt_device);
  }
}
