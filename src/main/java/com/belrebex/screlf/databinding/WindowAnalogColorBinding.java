/*
 * Gives typed access to the views of the window_analog_color layout, one public final field per
 * view. The views are a RadioGroup, an ImageView, LinearLayout containers, radio buttons,
 * RecyclerViews and plain Views. The static inflate and bind factories hand the layout resource to
 * ViewDataBinding, which creates the layout-specific subclass. That subclass looks up each view
 * and passes it to the protected constructor, which only stores it. Callers then read the fields
 * directly; this class declares no binding variables or expressions, so it acts as a view holder
 * on top of the data binding lifecycle.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;

/**
 * The class is abstract and its constructor is protected, so instances come from the inflate and
 * bind factories below rather than from a constructor call.
 */
public abstract class WindowAnalogColorBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup groupTimescaleType;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout layoutBorder1;

  @NonNull
  public final LinearLayout layoutBorder2;

  @NonNull
  public final LinearLayout layoutBorder3;

  @NonNull
  public final LinearLayout layoutColorHour;

  @NonNull
  public final LinearLayout layoutColorMinute;

  @NonNull
  public final LinearLayout layoutColorNumber;

  @NonNull
  public final LinearLayout layoutColorSecond;

  @NonNull
  public final LinearLayout layoutColorText;

  @NonNull
  public final LinearLayout layoutColorTimeScale;

  @NonNull
  public final LinearLayout layoutTimeScaleType;

  /**
   * The four color radio buttons and radioType1 to radioType3 are plain fields. Any grouping or
   * checked-state logic belongs to the layout and the calling code, not to this class.
   */
  @NonNull
  public final RadioButton radioColorBorder;

  @NonNull
  public final RadioButton radioColorPointer;

  @NonNull
  public final RadioButton radioColorText;

  @NonNull
  public final RadioButton radioColorTimeScale;

  @NonNull
  public final RadioButton radioType1;

  @NonNull
  public final RadioButton radioType2;

  @NonNull
  public final RadioButton radioType3;

  /**
   * The RecyclerViews are stored without an adapter or layout manager. Whoever uses the binding
   * must set both before items can show.
   */
  @NonNull
  public final RecyclerView recyclerBorder1Color;

  @NonNull
  public final RecyclerView recyclerBorder2Color;

  @NonNull
  public final RecyclerView recyclerBorder3Color;

  @NonNull
  public final RecyclerView recyclerHourColor;

  @NonNull
  public final RecyclerView recyclerMinuteColor;

  @NonNull
  public final RecyclerView recyclerNumberColor;

  @NonNull
  public final RecyclerView recyclerSecColor;

  @NonNull
  public final RecyclerView recyclerTextColor;

  @NonNull
  public final RecyclerView recyclerTimescaleColor;

  @NonNull
  public final View viewBorder1Color;

  @NonNull
  public final View viewBorder2Color;

  @NonNull
  public final View viewBorder3Color;

  @NonNull
  public final View viewHourColor;

  @NonNull
  public final View viewMinuteColor;

  @NonNull
  public final View viewNumberColor;

  @NonNull
  public final View viewSecColor;

  @NonNull
  public final View viewTextColor;

  @NonNull
  public final View viewTimescaleColor;

  /**
   * Forwards the component, root view and local field count to ViewDataBinding, then copies each
   * view argument into the field of the same name. Parameters follow the alphabetical order of the
   * field names, not their order in the layout. Adding a field therefore means inserting its
   * parameter at the matching alphabetical place, both here and in the subclass's super call.
   */
  protected WindowAnalogColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup groupTimescaleType, ImageView imageRight, LinearLayout layoutBorder1,
      LinearLayout layoutBorder2, LinearLayout layoutBorder3, LinearLayout layoutColorHour,
      LinearLayout layoutColorMinute, LinearLayout layoutColorNumber, LinearLayout layoutColorSecond,
      LinearLayout layoutColorText, LinearLayout layoutColorTimeScale,
      LinearLayout layoutTimeScaleType, RadioButton radioColorBorder, RadioButton radioColorPointer,
      RadioButton radioColorText, RadioButton radioColorTimeScale, RadioButton radioType1,
      RadioButton radioType2, RadioButton radioType3, RecyclerView recyclerBorder1Color,
      RecyclerView recyclerBorder2Color, RecyclerView recyclerBorder3Color,
      RecyclerView recyclerHourColor, RecyclerView recyclerMinuteColor,
      RecyclerView recyclerNumberColor, RecyclerView recyclerSecColor,
      RecyclerView recyclerTextColor, RecyclerView recyclerTimescaleColor, View viewBorder1Color,
      View viewBorder2Color, View viewBorder3Color, View viewHourColor, View viewMinuteColor,
      View viewNumberColor, View viewSecColor, View viewTextColor, View viewTimescaleColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTimescaleType = groupTimescaleType;
    this.imageRight = imageRight;
    this.layoutBorder1 = layoutBorder1;
    this.layoutBorder2 = layoutBorder2;
    this.layoutBorder3 = layoutBorder3;
    this.layoutColorHour = layoutColorHour;
    this.layoutColorMinute = layoutColorMinute;
    this.layoutColorNumber = layoutColorNumber;
    this.layoutColorSecond = layoutColorSecond;
    this.layoutColorText = layoutColorText;
    this.layoutColorTimeScale = layoutColorTimeScale;
    this.layoutTimeScaleType = layoutTimeScaleType;
    this.radioColorBorder = radioColorBorder;
    this.radioColorPointer = radioColorPointer;
    this.radioColorText = radioColorText;
    this.radioColorTimeScale = radioColorTimeScale;
    this.radioType1 = radioType1;
    this.radioType2 = radioType2;
    this.radioType3 = radioType3;
    this.recyclerBorder1Color = recyclerBorder1Color;
    this.recyclerBorder2Color = recyclerBorder2Color;
    this.recyclerBorder3Color = recyclerBorder3Color;
    this.recyclerHourColor = recyclerHourColor;
    this.recyclerMinuteColor = recyclerMinuteColor;
    this.recyclerNumberColor = recyclerNumberColor;
    this.recyclerSecColor = recyclerSecColor;
    this.recyclerTextColor = recyclerTextColor;
    this.recyclerTimescaleColor = recyclerTimescaleColor;
    this.viewBorder1Color = viewBorder1Color;
    this.viewBorder2Color = viewBorder2Color;
    this.viewBorder3Color = viewBorder3Color;
    this.viewHourColor = viewHourColor;
    this.viewMinuteColor = viewMinuteColor;
    this.viewNumberColor = viewNumberColor;
    this.viewSecColor = viewSecColor;
    this.viewTextColor = viewTextColor;
    this.viewTimescaleColor = viewTimescaleColor;
  }

  /**
   * Uses the default component that DataBindingUtil holds. With attachToRoot true the inflated
   * view is added to root. With attachToRoot false, root only supplies layout parameters for the
   * layout's top element.
   */
  @NonNull
  public static WindowAnalogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.window_analog_color through inflateInternal, which passes the given
   * component on to the binding it creates. The overload is marked deprecated, so the
   * three-argument form above is the one to call.
   */
  @Deprecated
  @NonNull
  public static WindowAnalogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowAnalogColorBinding>inflateInternal(inflater, R.layout.window_analog_color, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is unattached and the top element's layout_ attributes
   * have nothing to resolve against. The caller adds getRoot() to a container itself.
   */
  @NonNull
  public static WindowAnalogColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false; marked deprecated
   * like that one.
   */
  @Deprecated
  @NonNull
  public static WindowAnalogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowAnalogColorBinding>inflateInternal(inflater, R.layout.window_analog_color, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static WindowAnalogColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks ViewDataBinding to bind the view for R.layout.window_analog_color and casts the result.
   * The cast holds only when the view really came from that layout.
   */
  @Deprecated
  public static WindowAnalogColorBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowAnalogColorBinding)bind(component, view, R.layout.window_analog_color);
  }
}
