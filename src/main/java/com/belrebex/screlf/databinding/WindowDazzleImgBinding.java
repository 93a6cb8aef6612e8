/*
 * Holds the two id-bearing views of the window_dazzle_img layout, an ImageView and a RecyclerView,
 * as final fields filled by the protected constructor. The static inflate overloads create the
 * layout, and bind wraps an existing root. Each one resolves through the data binding library
 * using R.layout.window_dazzle_img, and the forms without a component pass DataBindingUtil's
 * default component.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;

/**
 * View references for the window_dazzle_img layout, each non-null after construction.
 */
public abstract class WindowDazzleImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final RecyclerView recycleMaterial;

  /**
   * Argument order matters, because the subclass passes bindings[1] and then bindings[2] by
   * position.
   */
  protected WindowDazzleImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageRight, RecyclerView recycleMaterial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRight = imageRight;
    this.recycleMaterial = recycleMaterial;
  }

  @NonNull
  public static WindowDazzleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowDazzleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no effect and the view gets no layout
    // params from a parent.
    return ViewDataBinding.<WindowDazzleImgBinding>inflateInternal(inflater, R.layout.window_dazzle_img, root, attachToRoot, component);
  }

  @NonNull
  public static WindowDazzleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowDazzleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowDazzleImgBinding>inflateInternal(inflater, R.layout.window_dazzle_img, null, false, component);
  }

  public static WindowDazzleImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowDazzleImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view through the data binding library, using the given component
    // and keyed by this layout id.
    return (WindowDazzleImgBinding)bind(component, view, R.layout.window_dazzle_img);
  }
}
