/*
 * Defines the typed binding for the fragment_frp_monitor layout. It exposes a decoding SurfaceView
 * inside a frame, play and pause controls, a back icon, a screen-switch row with its Switch, and a
 * title bar with a name label. It holds one bindable SteamMonitorViewModel whose setter a subclass
 * implements. The static inflate and bind helpers all resolve against
 * R.layout.fragment_frp_monitor, and the overloads without a component use the default one.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.monitor.SteamMonitorViewModel;

public abstract class FragmentFrpMonitorBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView decoderSurface;

  @NonNull
  public final FrameLayout frameMonitor;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutScreenSwitch;

  @NonNull
  public final Switch switchScreen;

  @NonNull
  public final TextView textPlayPause;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvName;

  /**
   * Returned by getViewModel and null until the subclass setter stores a value.
   */
  @Bindable
  protected SteamMonitorViewModel mViewModel;

  /**
   * The subclass passes in the nine views in this order, and each is stored once in a final public
   * field.
   */
  protected FragmentFrpMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView decoderSurface, FrameLayout frameMonitor, ImageView imagePlayPause,
      ImageView ivBack, LinearLayout layoutScreenSwitch, Switch switchScreen,
      TextView textPlayPause, RelativeLayout titleBar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decoderSurface = decoderSurface;
    this.frameMonitor = frameMonitor;
    this.imagePlayPause = imagePlayPause;
    this.ivBack = ivBack;
    this.layoutScreenSwitch = layoutScreenSwitch;
    this.switchScreen = switchScreen;
    this.textPlayPause = textPlayPause;
    this.titleBar = titleBar;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable SteamMonitorViewModel viewModel);

  @Nullable
  public SteamMonitorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFrpMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and attaches it to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentFrpMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFrpMonitorBinding>inflateInternal(inflater, R.layout.fragment_frp_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFrpMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFrpMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and the
    // caller must add it.
    return ViewDataBinding.<FragmentFrpMonitorBinding>inflateInternal(inflater, R.layout.fragment_frp_monitor, null, false, component);
  }

  public static FragmentFrpMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFrpMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_frp_monitor layout, because the result is cast to
    // this binding type.
    return (FragmentFrpMonitorBinding)bind(component, view, R.layout.fragment_frp_monitor);
  }
}
