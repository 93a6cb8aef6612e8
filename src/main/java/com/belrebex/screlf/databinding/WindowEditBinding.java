/*
 * Gives typed access to the three id-bearing views of the window_edit layout, an EditText and two
 * TextViews, which the protected constructor stores as final fields. The static inflate overloads
 * create the layout and bind wraps an existing root, both through the data binding library keyed
 * by R.layout.window_edit. DataBindingUtil's default component is used when none is given.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * View references for the window_edit layout, each non-null after construction.
 */
public abstract class WindowEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The order is editContent, tvCancel, tvSubmit, matching slots 1, 2 and 3 in the subclass.
   */
  protected WindowEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editContent, TextView tvCancel, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static WindowEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding the library creates for this layout; root and attachToRoot
    // behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<WindowEditBinding>inflateInternal(inflater, R.layout.window_edit, root, attachToRoot, component);
  }

  @NonNull
  public static WindowEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowEditBinding>inflateInternal(inflater, R.layout.window_edit, null, false, component);
  }

  public static WindowEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the component, which may be null, and this layout id to the library's bind.
    return (WindowEditBinding)bind(component, view, R.layout.window_edit);
  }
}
