/*
 * Binds the item_wifi_list layout to an ItemWifiViewModel and holds its level icon and three
 * TextViews. All static factories route to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_wifi_list, and take the default component when the caller omits one. The concrete
 * subclass they return provides setItemVM and the code that copies model values into the views.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.wifi.ItemWifiViewModel;

public abstract class ItemWifiListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageWifiLevel;

  @NonNull
  public final TextView wifiMessage;

  @NonNull
  public final TextView wifiSsid;

  @NonNull
  public final TextView wifiStatus;

  /**
   * Null until setItemVM is called. getItemVM simply returns what was stored.
   */
  @Bindable
  protected ItemWifiViewModel mItemVM;

  /**
   * Receives views already located in the inflated hierarchy. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ItemWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageWifiLevel, TextView wifiMessage, TextView wifiSsid, TextView wifiStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageWifiLevel = imageWifiLevel;
    this.wifiMessage = wifiMessage;
    this.wifiSsid = wifiSsid;
    this.wifiStatus = wifiStatus;
  }

  public abstract void setItemVM(@Nullable ItemWifiViewModel itemVM);

  @Nullable
  public ItemWifiViewModel getItemVM() {
    return mItemVM;
  }

  /**
   * The parent supplies layout params for the root. attachToRoot decides whether the row is added
   * to it right away.
   */
  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWifiListBinding>inflateInternal(inflater, R.layout.item_wifi_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is neither attached nor given a container's layout params.
   */
  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWifiListBinding>inflateInternal(inflater, R.layout.item_wifi_list, null, false, component);
  }

  /**
   * The view has to be the root of an item_wifi_list layout, because the returned binding is cast
   * to this type.
   */
  public static ItemWifiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWifiListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWifiListBinding)bind(component, view, R.layout.item_wifi_list);
  }
}
