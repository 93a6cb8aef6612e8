/*
 * Exposes the RecyclerView and three TextViews of window_select_screen, together with the static
 * factories that inflate that layout or bind an existing view to it. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.window_select_screen. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and those without a parent pass null and
 * false, so the new view is not attached. bind builds the binding over a view that was already
 * inflated.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;

/**
 * View references for the window_select_screen layout, each non-null after construction.
 */
public abstract class WindowSelectScreenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerScreen;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView textWindowCancel;

  @NonNull
  public final TextView textWindowConfirm;

  /**
   * The three TextViews share a type. The subclass must pass them in this order, since a swap
   * still compiles but binds the wrong view.
   */
  protected WindowSelectScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerScreen, TextView textDialogTitle, TextView textWindowCancel, TextView textWindowConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerScreen = recyclerScreen;
    this.textDialogTitle = textDialogTitle;
    this.textWindowCancel = textWindowCancel;
    this.textWindowConfirm = textWindowConfirm;
  }

  @NonNull
  public static WindowSelectScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowSelectScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only shapes its layout
    // parameters.
    return ViewDataBinding.<WindowSelectScreenBinding>inflateInternal(inflater, R.layout.window_select_screen, root, attachToRoot, component);
  }

  @NonNull
  public static WindowSelectScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowSelectScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<WindowSelectScreenBinding>inflateInternal(inflater, R.layout.window_select_screen, null, false, component);
  }

  public static WindowSelectScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowSelectScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from window_select_screen. The layout id selects which view
    // mapping the base class applies.
    return (WindowSelectScreenBinding)bind(component, view, R.layout.window_select_screen);
  }
}
