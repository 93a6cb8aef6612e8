/*
 * Exposes the five views of window_regulate (an ImageView, two SeekBars and two TextViews) and the
 * static factories that inflate or bind that layout. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.window_regulate. The overloads without a component
 * use DataBindingUtil.getDefaultComponent(), and those without a parent pass null and false, so
 * the view stays unattached. bind builds the binding over a view that already exists.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * View references for the window_regulate layout, each non-null after construction.
 */
public abstract class WindowRegulateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final SeekBar seekRotate;

  @NonNull
  public final SeekBar seekTransparency;

  @NonNull
  public final TextView textRotate;

  @NonNull
  public final TextView textTransparency;

  /**
   * The two SeekBars and the two TextViews share types. The subclass must pass them in exactly
   * this order, since a swap still compiles but binds the wrong view.
   */
  protected WindowRegulateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageRight, SeekBar seekRotate, SeekBar seekTransparency, TextView textRotate, TextView textTransparency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRight = imageRight;
    this.seekRotate = seekRotate;
    this.seekTransparency = seekTransparency;
    this.textRotate = textRotate;
    this.textTransparency = textTransparency;
  }

  @NonNull
  public static WindowRegulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowRegulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<WindowRegulateBinding>inflateInternal(inflater, R.layout.window_regulate, root, attachToRoot, component);
  }

  @NonNull
  public static WindowRegulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowRegulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view that the caller must place in a container.
    return ViewDataBinding.<WindowRegulateBinding>inflateInternal(inflater, R.layout.window_regulate, null, false, component);
  }

  public static WindowRegulateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowRegulateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from window_regulate. The layout id picks the view
    // mapping the base class uses.
    return (WindowRegulateBinding)bind(component, view, R.layout.window_regulate);
  }
}
