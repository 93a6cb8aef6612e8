/*
 * Binds the fragment_system_setting layout. Its final fields are check boxes, switches, a
 * RecyclerView, status and version text views and title-bar views, and it holds two bindable
 * variables, a SystemSettingViewModel and a LinearLayoutManager. The view set matches
 * FragmentScreenNetSettingBinding's plus textDefaultVersion, textLanStatus and textWebStatus. The
 * two classes are separate types, so one cannot be cast to the other. inflate and bind resolve the
 * layout through ViewDataBinding, and a subclass implements both setters.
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
import com.belrebex.screlf.ui.system.SystemSettingViewModel;

public abstract class FragmentSystemSettingBinding extends ViewDataBinding {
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
  public final TextView textDefaultVersion;

  @NonNull
  public final TextView textLanStatus;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textWebStatus;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvCover;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns that value as is.
   */
  @Bindable
  protected SystemSettingViewModel mViewModel;

  /**
   * Held for the layout's bindings. It stays null until setLinearLayoutManager is implemented and
   * called.
   */
  @Bindable
  protected LinearLayoutManager mLinearLayoutManager;

  /**
   * Twelve views arrive ordered by field name, and a subclass must pass its array entries in that
   * order. Swapping two TextView arguments compiles but misroutes fields such as textLanStatus and
   * textWebStatus.
   */
  protected FragmentSystemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkNet, CheckBox checkTethering, ImageView ivBack, RecyclerView recycleWifi,
      Switch switchDhcp, Switch switchWifi, TextView textDefaultVersion, TextView textLanStatus,
      TextView textTitle, TextView textWebStatus, RelativeLayout titleBar, TextView tvCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkNet = checkNet;
    this.checkTethering = checkTethering;
    this.ivBack = ivBack;
    this.recycleWifi = recycleWifi;
    this.switchDhcp = switchDhcp;
    this.switchWifi = switchWifi;
    this.textDefaultVersion = textDefaultVersion;
    this.textLanStatus = textLanStatus;
    this.textTitle = textTitle;
    this.textWebStatus = textWebStatus;
    this.titleBar = titleBar;
    this.tvCover = tvCover;
  }

  /**
   * The annotation allows null, so a subclass's binding logic should expect a model that is
   * absent.
   */
  public abstract void setViewModel(@Nullable SystemSettingViewModel viewModel);

  @Nullable
  public SystemSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass decides how storing the manager affects the next binding pass.
   */
  public abstract void setLinearLayoutManager(@Nullable LinearLayoutManager linearLayoutManager);

  @Nullable
  public LinearLayoutManager getLinearLayoutManager() {
    return mLinearLayoutManager;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null. With a non-null root,
   * attachToRoot true adds the hierarchy to root.
   */
  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemSettingBinding>inflateInternal(inflater, R.layout.fragment_system_setting, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching: the caller adds getRoot() to a view tree.
   */
  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemSettingBinding>inflateInternal(inflater, R.layout.fragment_system_setting, null, false, component);
  }

  /**
   * The cast in the two-argument overload assumes the view came from fragment_system_setting.
   */
  public static FragmentSystemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSystemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSystemSettingBinding)bind(component, view, R.layout.fragment_system_setting);
  }
}
