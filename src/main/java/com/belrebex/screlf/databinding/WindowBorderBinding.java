/*
 * Gives typed access to the views of the window_border layout, one public final field per view: an
 * ImageView, two radio buttons, a RecyclerView, two SeekBars, two TextViews and a plain View.
 * ViewDataBinding builds the concrete subclass from R.layout.window_border through the inflate and
 * bind factories. That subclass finds the views and passes them to the protected constructor,
 * which stores them. Callers read the fields directly; the class declares no binding variables.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;

/**
 * Abstract with a protected constructor, so instances come from the factories below.
 */
public abstract class WindowBorderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final RadioButton radioBorder1;

  @NonNull
  public final RadioButton radioBorderNone;

  @NonNull
  public final RecyclerView recyclerColor;

  /**
   * Ranges, progress listeners and any text shown in textRadian and textSize are left to the
   * calling code; here the views are only stored.
   */
  @NonNull
  public final SeekBar seekRadian;

  @NonNull
  public final SeekBar seekSize;

  @NonNull
  public final TextView textRadian;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final View viewColor;

  /**
   * Calls the ViewDataBinding constructor, then copies each view into the field of the same name.
   * The parameters are in alphabetical order of the field names, so a new field's parameter goes
   * at its alphabetical place here and in the subclass.
   */
  protected WindowBorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageRight, RadioButton radioBorder1, RadioButton radioBorderNone,
      RecyclerView recyclerColor, SeekBar seekRadian, SeekBar seekSize, TextView textRadian,
      TextView textSize, View viewColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRight = imageRight;
    this.radioBorder1 = radioBorder1;
    this.radioBorderNone = radioBorderNone;
    this.recyclerColor = recyclerColor;
    this.seekRadian = seekRadian;
    this.seekSize = seekSize;
    this.textRadian = textRadian;
    this.textSize = textSize;
    this.viewColor = viewColor;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static WindowBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.window_border with the given component; the overload is marked deprecated.
   */
  @Deprecated
  @NonNull
  public static WindowBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowBorderBinding>inflateInternal(inflater, R.layout.window_border, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static WindowBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static WindowBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowBorderBinding>inflateInternal(inflater, R.layout.window_border, null, false, component);
  }

  /**
   * Wraps an existing view of this layout using the default component.
   */
  public static WindowBorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from R.layout.window_border.
   */
  @Deprecated
  public static WindowBorderBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowBorderBinding)bind(component, view, R.layout.window_border);
  }
}
