/*
 * Exposes the five id-bearing views of window_location_size, four EditTexts and one ImageView, as
 * final public fields. Static helpers inflate the layout or bind an existing root. Every helper
 * reaches ViewDataBinding with R.layout.window_location_size. Those without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * View references for the window_location_size layout, each non-null after construction.
 */
public abstract class WindowLocationSizeBinding extends ViewDataBinding {
  @NonNull
  public final EditText editH;

  @NonNull
  public final EditText editW;

  @NonNull
  public final EditText editX;

  @NonNull
  public final EditText editY;

  @NonNull
  public final ImageView imageRight;

  /**
   * Arguments follow the fields' alphabetical order: editH, editW, editX, editY, imageRight. The
   * subclass supplies them from slots 1 to 5 in that order, so a change here must be mirrored
   * there.
   */
  protected WindowLocationSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editH, EditText editW, EditText editX, EditText editY, ImageView imageRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editH = editH;
    this.editW = editW;
    this.editX = editX;
    this.editY = editY;
    this.imageRight = imageRight;
  }

  @NonNull
  public static WindowLocationSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowLocationSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For callers passing their own component, which goes through untyped as Object.
    return ViewDataBinding.<WindowLocationSizeBinding>inflateInternal(inflater, R.layout.window_location_size, root, attachToRoot, component);
  }

  @NonNull
  public static WindowLocationSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowLocationSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowLocationSizeBinding>inflateInternal(inflater, R.layout.window_location_size, null, false, component);
  }

  public static WindowLocationSizeBinding bind(@NonNull View view) {
    // For a view that already is the root of an inflated window_location_size layout. No new views
    // are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowLocationSizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowLocationSizeBinding)bind(component, view, R.layout.window_location_size);
  }
}
