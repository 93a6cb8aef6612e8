/*
 * Gives typed access to the single id-bearing view of window_font_table, a RecyclerView. It also
 * offers static helpers that get an instance by inflating that layout or by binding an existing
 * root. Each helper ends in a ViewDataBinding call with R.layout.window_font_table. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;

/**
 * View references for the window_font_table layout, each non-null after construction.
 */
public abstract class WindowFontTableBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerFont;

  /**
   * Called by the concrete subclass with the RecyclerView it cast from slot 1 of its bindings
   * array.
   */
  protected WindowFontTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerFont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerFont = recyclerFont;
  }

  @NonNull
  public static WindowFontTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowFontTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowFontTableBinding>inflateInternal(inflater, R.layout.window_font_table, root, attachToRoot, component);
  }

  @NonNull
  public static WindowFontTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false, so the caller
    // must add the root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowFontTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowFontTableBinding>inflateInternal(inflater, R.layout.window_font_table, null, false, component);
  }

  public static WindowFontTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowFontTableBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated window_font_table layout. The result is cast from the
    // general base type.
    return (WindowFontTableBinding)bind(component, view, R.layout.window_font_table);
  }
}
