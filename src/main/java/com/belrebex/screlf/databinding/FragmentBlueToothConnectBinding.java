/*
 * Defines the typed binding for the fragment_blue_tooth_connect layout. It exposes a progress bar,
 * three text views and the refresh layout, plus one bindable BlueToothConnectViewModel whose
 * setter the concrete subclass supplies. The static inflate and bind helpers all resolve against
 * R.layout.fragment_blue_tooth_connect, either inflating it or wrapping a view already inflated.
 * The overloads that take no component use the default binding component.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.local.bluetooth.BlueToothConnectViewModel;

public abstract class FragmentBlueToothConnectBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textBtLog;

  @NonNull
  public final TextView textConnectState;

  @NonNull
  public final TextView textDevice;

  @NonNull
  public final TwinklingRefreshLayout twinklingRefreshLayout;

  /**
   * Returned by getViewModel and null until the subclass setter stores a value.
   */
  @Bindable
  protected BlueToothConnectViewModel mViewModel;

  /**
   * The subclass looks up the views and hands them in here, so every public view field is set once
   * and is final.
   */
  protected FragmentBlueToothConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView textBtLog, TextView textConnectState,
      TextView textDevice, TwinklingRefreshLayout twinklingRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textBtLog = textBtLog;
    this.textConnectState = textConnectState;
    this.textDevice = textDevice;
    this.twinklingRefreshLayout = twinklingRefreshLayout;
  }

  public abstract void setViewModel(@Nullable BlueToothConnectViewModel viewModel);

  @Nullable
  public BlueToothConnectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the new root is added to
   * root.
   */
  @NonNull
  public static FragmentBlueToothConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlueToothConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlueToothConnectBinding>inflateInternal(inflater, R.layout.fragment_blue_tooth_connect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlueToothConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlueToothConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller receives a detached root to
    // place itself.
    return ViewDataBinding.<FragmentBlueToothConnectBinding>inflateInternal(inflater, R.layout.fragment_blue_tooth_connect, null, false, component);
  }

  /**
   * The view must be the root of a fragment_blue_tooth_connect layout, because the result is cast
   * to this binding type.
   */
  public static FragmentBlueToothConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlueToothConnectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBlueToothConnectBinding)bind(component, view, R.layout.fragment_blue_tooth_connect);
  }
}
