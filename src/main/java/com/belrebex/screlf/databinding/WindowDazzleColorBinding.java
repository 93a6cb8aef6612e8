/*
 * Exposes the ten id-bearing views of the window_dazzle_color layout as public final fields, which
 * the protected constructor sets once from a subclass that has already found them. Callers get an
 * instance in one of two ways: the static inflate overloads create the layout, and bind wraps a
 * root that is already inflated. Both routes hand the layout id to the data binding library, which
 * builds the concrete subclass. Overloads without a component argument fill in DataBindingUtil's
 * default component and delegate to the overloads that take one.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * View references for the window_dazzle_color layout, each non-null after construction.
 */
public abstract class WindowDazzleColorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout layoutColor;

  @NonNull
  public final Spinner spinnerDazzle;

  @NonNull
  public final TextView textImg;

  @NonNull
  public final View viewColor1;

  @NonNull
  public final View viewColor2;

  @NonNull
  public final View viewColor3;

  @NonNull
  public final View viewColor4;

  @NonNull
  public final View viewColor5;

  @NonNull
  public final View viewColor6;

  /**
   * Takes the views in the same order as the fields. The subclass passes bindings[1] to
   * bindings[10] by position, so any change to the parameter order here must be matched there.
   */
  protected WindowDazzleColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageRight, LinearLayout layoutColor, Spinner spinnerDazzle, TextView textImg, View viewColor1, View viewColor2, View viewColor3, View viewColor4, View viewColor5, View viewColor6) {
    // The superclass keeps the component and root, and _localFieldCount sizes its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRight = imageRight;
    this.layoutColor = layoutColor;
    this.spinnerDazzle = spinnerDazzle;
    this.textImg = textImg;
    this.viewColor1 = viewColor1;
    this.viewColor2 = viewColor2;
    this.viewColor3 = viewColor3;
    this.viewColor4 = viewColor4;
    this.viewColor5 = viewColor5;
    this.viewColor6 = viewColor6;
  }

  @NonNull
  public static WindowDazzleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowDazzleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowDazzleColorBinding>inflateInternal(inflater, R.layout.window_dazzle_color, root, attachToRoot, component);
  }

  @NonNull
  public static WindowDazzleColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowDazzleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no parent and gets no layout params
    // from one.
    return ViewDataBinding.<WindowDazzleColorBinding>inflateInternal(inflater, R.layout.window_dazzle_color, null, false, component);
  }

  public static WindowDazzleColorBinding bind(@NonNull View view) {
    // view must be the root of an inflated window_dazzle_color layout, since the lookup is keyed
    // by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowDazzleColorBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowDazzleColorBinding)bind(component, view, R.layout.window_dazzle_color);
  }
}
