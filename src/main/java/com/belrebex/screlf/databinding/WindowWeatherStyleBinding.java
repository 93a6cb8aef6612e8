/*
 * Abstract binding for the window_weather_style layout that holds seventeen view references. These
 * are seven check boxes, an address EditText, an ImageView, a LinearLayout, six radio buttons and
 * a confirm TextView. The component-free inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that name
 * R.layout.window_weather_style. A subclass casts each view from its slot and passes them all to
 * the protected constructor, which stores them as final fields.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * View references for the window_weather_style layout, each non-null after construction.
 */
public abstract class WindowWeatherStyleBinding extends ViewDataBinding {
  /**
   * Seven check boxes, numbered 1 to 7 by id, each held in its own field rather than in an array,
   * so callers address them by name.
   */
  @NonNull
  public final CheckBox checkStyle1;

  @NonNull
  public final CheckBox checkStyle2;

  @NonNull
  public final CheckBox checkStyle3;

  @NonNull
  public final CheckBox checkStyle4;

  @NonNull
  public final CheckBox checkStyle5;

  @NonNull
  public final CheckBox checkStyle6;

  @NonNull
  public final CheckBox checkStyle7;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final ImageView imageRight;

  /**
   * Held as a LinearLayout container, so callers get the ViewGroup itself rather than a control
   * inside it.
   */
  @NonNull
  public final LinearLayout layoutStyle2;

  /**
   * Four hour radio buttons, with two style radio buttons below them. These fields only hold
   * references, and the binding keeps no checked state of its own.
   */
  @NonNull
  public final RadioButton radio12Hour;

  @NonNull
  public final RadioButton radio24Hour;

  @NonNull
  public final RadioButton radio36Hour;

  @NonNull
  public final RadioButton radio48Hour;

  @NonNull
  public final RadioButton radioStyle1;

  @NonNull
  public final RadioButton radioStyle2;

  @NonNull
  public final TextView textConfirm;

  /**
   * Parameter order follows the fields alphabetically and must match the subclass's casts of slots
   * 1 to 17. Swapping two arguments of the same type would still compile but attach the wrong
   * views.
   */
  protected WindowWeatherStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkStyle1, CheckBox checkStyle2, CheckBox checkStyle3, CheckBox checkStyle4, CheckBox checkStyle5, CheckBox checkStyle6, CheckBox checkStyle7, EditText editAddress, ImageView imageRight, LinearLayout layoutStyle2, RadioButton radio12Hour, RadioButton radio24Hour, RadioButton radio36Hour, RadioButton radio48Hour, RadioButton radioStyle1, RadioButton radioStyle2, TextView textConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkStyle1 = checkStyle1;
    this.checkStyle2 = checkStyle2;
    this.checkStyle3 = checkStyle3;
    this.checkStyle4 = checkStyle4;
    this.checkStyle5 = checkStyle5;
    this.checkStyle6 = checkStyle6;
    this.checkStyle7 = checkStyle7;
    this.editAddress = editAddress;
    this.imageRight = imageRight;
    this.layoutStyle2 = layoutStyle2;
    this.radio12Hour = radio12Hour;
    this.radio24Hour = radio24Hour;
    this.radio36Hour = radio36Hour;
    this.radio48Hour = radio48Hour;
    this.radioStyle1 = radioStyle1;
    this.radioStyle2 = radioStyle2;
    this.textConfirm = textConfirm;
  }

  @NonNull
  public static WindowWeatherStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowWeatherStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowWeatherStyleBinding>inflateInternal(inflater, R.layout.window_weather_style, root, attachToRoot, component);
  }

  @NonNull
  public static WindowWeatherStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowWeatherStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attaching, so the tree has no parent's layout params.
    return ViewDataBinding.<WindowWeatherStyleBinding>inflateInternal(inflater, R.layout.window_weather_style, null, false, component);
  }

  public static WindowWeatherStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowWeatherStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the window_weather_style layout id, so the view should be that
    // layout's root.
    return (WindowWeatherStyleBinding)bind(component, view, R.layout.window_weather_style);
  }
}
