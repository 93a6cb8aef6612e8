/*
 * Exposes the four views of window_material_text and the static factories that inflate that layout
 * or wrap an existing view into a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.window_material_text. The overloads without a
 * parent pass null and false, so the new view is left unattached. The overloads without a
 * component fill one in from DataBindingUtil.getDefaultComponent(). bind builds the binding over a
 * view that was already inflated.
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
import com.belrebex.screlf.view.ShowListenerView;

/**
 * View references for the window_material_text layout, each non-null after construction.
 */
public abstract class WindowMaterialTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final RecyclerView recycleMaterial;

  @NonNull
  public final ShowListenerView viewShowListener;

  /**
   * The subclass passes the views it found in parameter order. The two ImageViews share a type, so
   * swapping them still compiles but binds the wrong view.
   */
  protected WindowMaterialTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAdd, ImageView imageRight, RecyclerView recycleMaterial, ShowListenerView viewShowListener) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAdd = imageAdd;
    this.imageRight = imageRight;
    this.recycleMaterial = recycleMaterial;
    this.viewShowListener = viewShowListener;
  }

  @NonNull
  public static WindowMaterialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowMaterialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowMaterialTextBinding>inflateInternal(inflater, R.layout.window_material_text, root, attachToRoot, component);
  }

  @NonNull
  public static WindowMaterialTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowMaterialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container.
    return ViewDataBinding.<WindowMaterialTextBinding>inflateInternal(inflater, R.layout.window_material_text, null, false, component);
  }

  public static WindowMaterialTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowMaterialTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from window_material_text. The layout id tells the
    // base class which layout's views to map.
    return (WindowMaterialTextBinding)bind(component, view, R.layout.window_material_text);
  }
}
