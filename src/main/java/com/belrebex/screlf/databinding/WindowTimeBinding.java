/*
 * Abstract binding for the window_time layout that keeps three views: two EditTexts and an
 * ImageView. The component-free inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding with R.layout.window_time, and a subclass fills the fields through the
 * protected constructor.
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
 * View references for the window_time layout, each non-null after construction.
 */
public abstract class WindowTimeBinding extends ViewDataBinding {
  @NonNull
  public final EditText editEndTime;

  @NonNull
  public final EditText editStartTime;

  @NonNull
  public final ImageView imageRight;

  /**
   * The arguments come from the subclass's slots 1 to 3 in this order, and each is stored once in
   * a final field.
   */
  protected WindowTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editEndTime, EditText editStartTime, ImageView imageRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEndTime = editEndTime;
    this.editStartTime = editStartTime;
    this.imageRight = imageRight;
  }

  @NonNull
  public static WindowTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowTimeBinding>inflateInternal(inflater, R.layout.window_time, root, attachToRoot, component);
  }

  @NonNull
  public static WindowTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowTimeBinding>inflateInternal(inflater, R.layout.window_time, null, false, component);
  }

  /**
   * Wraps a view already inflated from window_time. The layout id passed on decides which binding
   * is produced, so the cast expects that layout's root.
   */
  public static WindowTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowTimeBinding)bind(component, view, R.layout.window_time);
  }
}
