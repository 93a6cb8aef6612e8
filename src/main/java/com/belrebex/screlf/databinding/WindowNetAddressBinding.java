/*
 * Exposes the EditText and ImageView of window_net_address and the static factories that inflate
 * that layout or bind an existing view to it. Each inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.window_net_address. The component-free overloads
 * use DataBindingUtil.getDefaultComponent(), and the parent-free ones pass null and false. bind
 * wraps a view that was already inflated instead of creating one.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * View references for the window_net_address layout, each non-null after construction.
 */
public abstract class WindowNetAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText editNetAddress;

  @NonNull
  public final ImageView imageRight;

  /**
   * The subclass supplies the two views it found by id. _localFieldCount is the number of observed
   * fields the binding tracks.
   */
  protected WindowNetAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editNetAddress, ImageView imageRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editNetAddress = editNetAddress;
    this.imageRight = imageRight;
  }

  @NonNull
  public static WindowNetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowNetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only shapes its layout
    // parameters.
    return ViewDataBinding.<WindowNetAddressBinding>inflateInternal(inflater, R.layout.window_net_address, root, attachToRoot, component);
  }

  @NonNull
  public static WindowNetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowNetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowNetAddressBinding>inflateInternal(inflater, R.layout.window_net_address, null, false, component);
  }

  public static WindowNetAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowNetAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from window_net_address. The layout id selects which view
    // mapping the base class applies.
    return (WindowNetAddressBinding)bind(component, view, R.layout.window_net_address);
  }
}
