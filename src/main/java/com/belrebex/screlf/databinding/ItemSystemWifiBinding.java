/*
 * Binds the item_system_wifi layout to a SystemItemViewModel and keeps four child views: the level
 * icon and three TextViews. Each inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.item_system_wifi, and fills in the default
 * component when none is passed. The concrete subclass returned implements setItemVM and writes
 * the model's values into these views.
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
import com.belrebex.screlf.ui.system.SystemItemViewModel;

public abstract class ItemSystemWifiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageWifiLevel;

  @NonNull
  public final TextView wifiMessage;

  @NonNull
  public final TextView wifiSsid;

  @NonNull
  public final TextView wifiStatus;

  /**
   * Stays null until setItemVM assigns it. getItemVM hands back the same reference.
   */
  @Bindable
  protected SystemItemViewModel mItemVM;

  /**
   * The views are already resolved from the inflated tree. _localFieldCount is the number of
   * observable fields the base class reserves listener slots for.
   */
  protected ItemSystemWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageWifiLevel, TextView wifiMessage, TextView wifiSsid, TextView wifiStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageWifiLevel = imageWifiLevel;
    this.wifiMessage = wifiMessage;
    this.wifiSsid = wifiSsid;
    this.wifiStatus = wifiStatus;
  }

  public abstract void setItemVM(@Nullable SystemItemViewModel itemVM);

  @Nullable
  public SystemItemViewModel getItemVM() {
    return mItemVM;
  }

  /**
   * Passing the parent lets the inflater build layout params for the root. Setting attachToRoot to
   * false leaves the row unattached.
   */
  @NonNull
  public static ItemSystemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSystemWifiBinding>inflateInternal(inflater, R.layout.item_system_wifi, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root has no container layout
   * params.
   */
  @NonNull
  public static ItemSystemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSystemWifiBinding>inflateInternal(inflater, R.layout.item_system_wifi, null, false, component);
  }

  /**
   * Valid only for the root view of an inflated item_system_wifi layout, since the result is cast
   * to this type.
   */
  public static ItemSystemWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemWifiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSystemWifiBinding)bind(component, view, R.layout.item_system_wifi);
  }
}
