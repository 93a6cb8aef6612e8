/*
 * Gives typed access to the views of the window_analog_style layout, one public final field per
 * view: three check boxes, two radio groups, an ImageView, a LinearLayout and ten radio buttons.
 * The inflate and bind factories pass R.layout.window_analog_style to ViewDataBinding, which
 * creates the concrete subclass. That subclass locates the views and hands them to the protected
 * constructor, which stores them. Callers read the fields directly; the class declares no binding
 * variables.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * Abstract with a protected constructor, so instances come only from the factories below or from
 * the subclass.
 */
public abstract class WindowAnalogStyleBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkAmPm;

  @NonNull
  public final CheckBox checkDate;

  @NonNull
  public final CheckBox checkWeek;

  @NonNull
  public final RadioGroup groupDate;

  @NonNull
  public final RadioGroup groupYear;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout layoutDateGeshi;

  /**
   * radioDate1 to radioDate8 and radioYear1 and radioYear2 are stored as separate fields. Which
   * RadioGroup each button belongs to is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioButton radioDate1;

  @NonNull
  public final RadioButton radioDate2;

  @NonNull
  public final RadioButton radioDate3;

  @NonNull
  public final RadioButton radioDate4;

  @NonNull
  public final RadioButton radioDate5;

  @NonNull
  public final RadioButton radioDate6;

  @NonNull
  public final RadioButton radioDate7;

  @NonNull
  public final RadioButton radioDate8;

  @NonNull
  public final RadioButton radioYear1;

  @NonNull
  public final RadioButton radioYear2;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then copies each view
   * into the field of the same name. The parameters are in alphabetical order of the field names,
   * so a new field needs its parameter inserted at the matching place here and in the subclass's
   * call.
   */
  protected WindowAnalogStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkAmPm, CheckBox checkDate, CheckBox checkWeek, RadioGroup groupDate,
      RadioGroup groupYear, ImageView imageRight, LinearLayout layoutDateGeshi,
      RadioButton radioDate1, RadioButton radioDate2, RadioButton radioDate3,
      RadioButton radioDate4, RadioButton radioDate5, RadioButton radioDate6,
      RadioButton radioDate7, RadioButton radioDate8, RadioButton radioYear1,
      RadioButton radioYear2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAmPm = checkAmPm;
    this.checkDate = checkDate;
    this.checkWeek = checkWeek;
    this.groupDate = groupDate;
    this.groupYear = groupYear;
    this.imageRight = imageRight;
    this.layoutDateGeshi = layoutDateGeshi;
    this.radioDate1 = radioDate1;
    this.radioDate2 = radioDate2;
    this.radioDate3 = radioDate3;
    this.radioDate4 = radioDate4;
    this.radioDate5 = radioDate5;
    this.radioDate6 = radioDate6;
    this.radioDate7 = radioDate7;
    this.radioDate8 = radioDate8;
    this.radioYear1 = radioYear1;
    this.radioYear2 = radioYear2;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the result is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static WindowAnalogStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.window_analog_style through inflateInternal with the given component. The
   * overload is marked deprecated in favour of the three-argument form.
   */
  @Deprecated
  @NonNull
  public static WindowAnalogStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowAnalogStyleBinding>inflateInternal(inflater, R.layout.window_analog_style, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is unattached and the caller adds getRoot() to a
   * container.
   */
  @NonNull
  public static WindowAnalogStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static WindowAnalogStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowAnalogStyleBinding>inflateInternal(inflater, R.layout.window_analog_style, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout using the default component, without inflating
   * anything new.
   */
  public static WindowAnalogStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only when the view was inflated from R.layout.window_analog_style.
   */
  @Deprecated
  public static WindowAnalogStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowAnalogStyleBinding)bind(component, view, R.layout.window_analog_style);
  }
}
