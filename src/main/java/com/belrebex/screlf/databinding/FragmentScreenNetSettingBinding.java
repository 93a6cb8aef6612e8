/*
 * Holds typed references to the views of the fragment_screen_net_setting layout and two bindable
 * variables, a ScreenWifiSettingViewModel and a LinearLayoutManager, which a concrete subclass
 * applies to those views. Callers get an instance through inflate or bind, and every overload ends
 * in ViewDataBinding with this layout's resource id. After that, callers set the variables. The
 * getters only return whatever value the subclass's setter last stored.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.wifi.ScreenWifiSettingViewModel;

public abstract class FragmentScreenNetSettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkNet;

  @NonNull
  public final CheckBox checkTethering;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycleWifi;

  @NonNull
  public final Switch switchDhcp;

  @NonNull
  public final Switch switchWifi;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvCover;

  /**
   * Written only by a subclass's setViewModel; getViewModel returns it unchanged, so it reads null
   * until a model is set.
   */
  @Bindable
  protected ScreenWifiSettingViewModel mViewModel;

  /**
   * Null until a subclass's setLinearLayoutManager stores a manager; getLinearLayoutManager hands
   * back that same reference.
   */
  @Bindable
  protected LinearLayoutManager mLinearLayoutManager;

  /**
   * The views come already resolved from the inflated hierarchy and are kept in final fields, so
   * they stay fixed for the life of the binding. The parameters are ordered by field name, and a
   * subclass must pass its views in that same order. _localFieldCount is passed up unchanged for
   * the base class's observable tracking.
   */
  protected FragmentScreenNetSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkNet, CheckBox checkTethering, ImageView ivBack, RecyclerView recycleWifi,
      Switch switchDhcp, Switch switchWifi, TextView textTitle, RelativeLayout titleBar,
      TextView tvCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkNet = checkNet;
    this.checkTethering = checkTethering;
    this.ivBack = ivBack;
    this.recycleWifi = recycleWifi;
    this.switchDhcp = switchDhcp;
    this.switchWifi = switchWifi;
    this.textTitle = textTitle;
    this.titleBar = titleBar;
    this.tvCover = tvCover;
  }

  /**
   * Abstract so that the implementing subclass decides how storing a model schedules a rebind; the
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable ScreenWifiSettingViewModel viewModel);

  @Nullable
  public ScreenWifiSettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLinearLayoutManager(@Nullable LinearLayoutManager linearLayoutManager);

  @Nullable
  public LinearLayoutManager getLinearLayoutManager() {
    return mLinearLayoutManager;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null. With a non-null root and
   * attachToRoot true, the inflated hierarchy is added to root.
   */
  @NonNull
  public static FragmentScreenNetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenNetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenNetSettingBinding>inflateInternal(inflater, R.layout.fragment_screen_net_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static FragmentScreenNetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScreenNetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenNetSettingBinding>inflateInternal(inflater, R.layout.fragment_screen_net_setting, null, false, component);
  }

  /**
   * Wraps a view that was already inflated. The cast in the two-argument overload assumes the view
   * came from fragment_screen_net_setting.
   */
  public static FragmentScreenNetSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenNetSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentScreenNetSettingBinding)bind(component, view, R.layout.fragment_screen_net_setting);
  }
}
