/*
 * Holds the seven id-bearing views of window_material as final public fields: two ImageViews,
 * three RadioButtons, a RecyclerView and a ShowListenerView. Static helpers give an instance
 * either by inflating the layout or by binding an existing root. Every helper ends in a
 * ViewDataBinding call with R.layout.window_material. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.view.ShowListenerView;

/**
 * View references for the window_material layout, each non-null after construction.
 */
public abstract class WindowMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final RadioButton radioBtnAll;

  @NonNull
  public final RadioButton radioBtnPic;

  @NonNull
  public final RadioButton radioBtnVideo;

  @NonNull
  public final RecyclerView recycleMaterial;

  /**
   * Declared with ShowListenerView rather than View. The view carrying this id in the layout must
   * be of that class for the subclass's cast to succeed.
   */
  @NonNull
  public final ShowListenerView viewShowListener;

  /**
   * Arguments come in the fields' alphabetical order. The subclass passes them from slots 1 to 7
   * of its bindings array in the same order.
   */
  protected WindowMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAdd, ImageView imageRight, RadioButton radioBtnAll, RadioButton radioBtnPic, RadioButton radioBtnVideo, RecyclerView recycleMaterial, ShowListenerView viewShowListener) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAdd = imageAdd;
    this.imageRight = imageRight;
    this.radioBtnAll = radioBtnAll;
    this.radioBtnPic = radioBtnPic;
    this.radioBtnVideo = radioBtnVideo;
    this.recycleMaterial = recycleMaterial;
    this.viewShowListener = viewShowListener;
  }

  @NonNull
  public static WindowMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root. False only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowMaterialBinding>inflateInternal(inflater, R.layout.window_material, root, attachToRoot, component);
  }

  @NonNull
  public static WindowMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowMaterialBinding>inflateInternal(inflater, R.layout.window_material, null, false, component);
  }

  public static WindowMaterialBinding bind(@NonNull View view) {
    // Binds an existing window_material root instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned by the base bind to this type.
    return (WindowMaterialBinding)bind(component, view, R.layout.window_material);
  }
}
