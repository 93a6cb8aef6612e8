/*
 * Binds the item_report_collect layout to an AdReportItemViewModel and keeps the three child views
 * found in that layout. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_report_collect, and uses the default component when the caller gives none. The
 * object returned is a concrete subclass, which supplies setItemVM and the view updates.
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
import com.belrebex.screlf.ui.adreport.AdReportItemViewModel;

public abstract class ItemReportCollectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView wifiSsid;

  @NonNull
  public final TextView wifiStatus;

  /**
   * Null until setItemVM runs. The subclass writes it, and getItemVM returns it unchanged.
   */
  @Bindable
  protected AdReportItemViewModel mItemVM;

  /**
   * The view arguments arrive already located in the inflated hierarchy. _localFieldCount tells
   * the base class how many observable fields it must track.
   */
  protected ItemReportCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageRight, TextView wifiSsid, TextView wifiStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRight = imageRight;
    this.wifiSsid = wifiSsid;
    this.wifiStatus = wifiStatus;
  }

  public abstract void setItemVM(@Nullable AdReportItemViewModel itemVM);

  @Nullable
  public AdReportItemViewModel getItemVM() {
    return mItemVM;
  }

  /**
   * The parent goes to the inflater so the root can take layout params from it. With attachToRoot
   * false, the row is not added to that parent.
   */
  @NonNull
  public static ItemReportCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportCollectBinding>inflateInternal(inflater, R.layout.item_report_collect, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ItemReportCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReportCollectBinding>inflateInternal(inflater, R.layout.item_report_collect, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_report_collect layout, because the result is
   * cast to this type.
   */
  public static ItemReportCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReportCollectBinding)bind(component, view, R.layout.item_report_collect);
  }
}
