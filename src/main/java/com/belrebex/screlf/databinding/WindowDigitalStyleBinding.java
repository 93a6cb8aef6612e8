/*
 * Exposes the 27 id-bearing views of the window_digital_style layout as final fields set once by
 * the protected constructor: three check boxes, two radio groups, an ImageView, two LinearLayouts
 * and nineteen radio buttons. Instances come either from the inflate overloads, which create the
 * layout, or from bind, which wraps a root already inflated. Both pass
 * R.layout.window_digital_style to the data binding library. Overloads without a component fill in
 * DataBindingUtil's default and delegate.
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
 * View references for the window_digital_style layout, each non-null after construction.
 */
public abstract class WindowDigitalStyleBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkDate;

  @NonNull
  public final CheckBox checkTime;

  @NonNull
  public final CheckBox checkWeek;

  /**
   * groupHours and groupYear are exposed as RadioGroup, so callers can read the checked id of a
   * whole group instead of testing each button.
   */
  @NonNull
  public final RadioGroup groupHours;

  @NonNull
  public final RadioGroup groupYear;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout layoutDateGeshi;

  @NonNull
  public final LinearLayout layoutTimeGeshi;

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
  public final RadioButton radioHour1;

  @NonNull
  public final RadioButton radioHour2;

  @NonNull
  public final RadioButton radioLine1;

  @NonNull
  public final RadioButton radioLine2;

  @NonNull
  public final RadioButton radioTime1;

  @NonNull
  public final RadioButton radioTime2;

  @NonNull
  public final RadioButton radioTime3;

  @NonNull
  public final RadioButton radioTime4;

  @NonNull
  public final RadioButton radioTime5;

  @NonNull
  public final RadioButton radioYear1;

  @NonNull
  public final RadioButton radioYear2;

  /**
   * Parameters are in alphabetical order of field name, matching the slot order 1 to 27 used by
   * the subclass. A new view must be inserted at the same position in both places.
   */
  protected WindowDigitalStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkDate, CheckBox checkTime, CheckBox checkWeek, RadioGroup groupHours, RadioGroup groupYear, ImageView imageRight, LinearLayout layoutDateGeshi, LinearLayout layoutTimeGeshi, RadioButton radioDate1, RadioButton radioDate2, RadioButton radioDate3, RadioButton radioDate4, RadioButton radioDate5, RadioButton radioDate6, RadioButton radioDate7, RadioButton radioDate8, RadioButton radioHour1, RadioButton radioHour2, RadioButton radioLine1, RadioButton radioLine2, RadioButton radioTime1, RadioButton radioTime2, RadioButton radioTime3, RadioButton radioTime4, RadioButton radioTime5, RadioButton radioYear1, RadioButton radioYear2) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkDate = checkDate;
    this.checkTime = checkTime;
    this.checkWeek = checkWeek;
    this.groupHours = groupHours;
    this.groupYear = groupYear;
    this.imageRight = imageRight;
    this.layoutDateGeshi = layoutDateGeshi;
    this.layoutTimeGeshi = layoutTimeGeshi;
    this.radioDate1 = radioDate1;
    this.radioDate2 = radioDate2;
    this.radioDate3 = radioDate3;
    this.radioDate4 = radioDate4;
    this.radioDate5 = radioDate5;
    this.radioDate6 = radioDate6;
    this.radioDate7 = radioDate7;
    this.radioDate8 = radioDate8;
    this.radioHour1 = radioHour1;
    this.radioHour2 = radioHour2;
    this.radioLine1 = radioLine1;
    this.radioLine2 = radioLine2;
    this.radioTime1 = radioTime1;
    this.radioTime2 = radioTime2;
    this.radioTime3 = radioTime3;
    this.radioTime4 = radioTime4;
    this.radioTime5 = radioTime5;
    this.radioYear1 = radioYear1;
    this.radioYear2 = radioYear2;
  }

  @NonNull
  public static WindowDigitalStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When root is not null it supplies layout params, and
    // attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowDigitalStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step through the library, which returns the concrete
    // binding for this layout id.
    return ViewDataBinding.<WindowDigitalStyleBinding>inflateInternal(inflater, R.layout.window_digital_style, root, attachToRoot, component);
  }

  @NonNull
  public static WindowDigitalStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowDigitalStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and carries no layout params
    // from a parent.
    return ViewDataBinding.<WindowDigitalStyleBinding>inflateInternal(inflater, R.layout.window_digital_style, null, false, component);
  }

  public static WindowDigitalStyleBinding bind(@NonNull View view) {
    // view should be the root inflated from window_digital_style, because the library matches the
    // binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowDigitalStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument is forwarded unchanged and may be null.
    return (WindowDigitalStyleBinding)bind(component, view, R.layout.window_digital_style);
  }
}
