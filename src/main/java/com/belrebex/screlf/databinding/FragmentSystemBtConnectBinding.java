/*
 * Exposes the views of the fragment_system_bt_connect layout as final fields: a progress bar,
 * connection-state, device and log text views, a TwinklingRefreshLayout and title-bar views. It
 * also holds one bindable SystemBTConnectViewModel. inflate and bind resolve the layout through
 * ViewDataBinding. FragmentSystemBtConnectBindingImpl supplies the views in constructor order and
 * implements setViewModel.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.system.SystemBTConnectViewModel;

public abstract class FragmentSystemBtConnectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textBtLog;

  @NonNull
  public final TextView textConnectState;

  @NonNull
  public final TextView textDevice;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TwinklingRefreshLayout twinklingRefreshLayout;

  /**
   * Null until setViewModel stores a model; getViewModel returns the last stored value, including
   * null.
   */
  @Bindable
  protected SystemBTConnectViewModel mViewModel;

  /**
   * The parameter order must match the bindings-array slots the subclass passes. Swapping two of
   * the five TextView arguments would still compile but would wire fields to the wrong widgets.
   */
  protected FragmentSystemBtConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ProgressBar progressBar, TextView textBtLog,
      TextView textConnectState, TextView textDevice, TextView textTitle, RelativeLayout titleBar,
      TextView tvCover, TwinklingRefreshLayout twinklingRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.textBtLog = textBtLog;
    this.textConnectState = textConnectState;
    this.textDevice = textDevice;
    this.textTitle = textTitle;
    this.titleBar = titleBar;
    this.tvCover = tvCover;
    this.twinklingRefreshLayout = twinklingRefreshLayout;
  }

  /**
   * In FragmentSystemBtConnectBindingImpl this stores the model, marks bit 0x1 dirty and requests
   * a rebind, so the back button's click command is refreshed on the next pass.
   */
  public abstract void setViewModel(@Nullable SystemBTConnectViewModel viewModel);

  @Nullable
  public SystemBTConnectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. A non-null root combined with attachToRoot true adds
   * the hierarchy to root.
   */
  @NonNull
  public static FragmentSystemBtConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemBtConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemBtConnectBinding>inflateInternal(inflater, R.layout.fragment_system_bt_connect, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller places getRoot() into a view tree.
   */
  @NonNull
  public static FragmentSystemBtConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemBtConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemBtConnectBinding>inflateInternal(inflater, R.layout.fragment_system_bt_connect, null, false, component);
  }

  /**
   * The cast in the two-argument overload relies on the view having been inflated from
   * fragment_system_bt_connect.
   */
  public static FragmentSystemBtConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSystemBtConnectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSystemBtConnectBinding)bind(component, view, R.layout.fragment_system_bt_connect);
  }
}
