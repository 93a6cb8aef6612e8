/*
 * Holds direct references to the 24 id-bearing views of the window_font layout and offers static
 * ways to get an instance. An instance comes either from inflating that layout or from binding an
 * already inflated root. Every inflate and bind overload ends in one of two ViewDataBinding entry
 * points, called with R.layout.window_font. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor is protected, so instances come from
 * those entry points as a concrete subclass such as WindowFontBindingImpl, and each field is final
 * and set once.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;

/**
 * View references for the window_font layout, each non-null after construction.
 */
public abstract class WindowFontBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkJiacu;

  @NonNull
  public final CheckBox checkXiahuaxian;

  @NonNull
  public final CheckBox checkXieti;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout layoutFontStyle;

  @NonNull
  public final LinearLayout layoutLineHeight;

  @NonNull
  public final LinearLayout layoutTextA;

  @NonNull
  public final LinearLayout layoutTextBgColor;

  @NonNull
  public final RadioButton radioBottom;

  @NonNull
  public final RadioButton radioCenter;

  @NonNull
  public final RadioButton radioLeft;

  @NonNull
  public final RadioButton radioMiddle;

  @NonNull
  public final RadioButton radioRight;

  @NonNull
  public final RadioButton radioTop;

  @NonNull
  public final RecyclerView recyclerBgColor;

  @NonNull
  public final RecyclerView recyclerColor;

  @NonNull
  public final RecyclerView recyclerFont;

  @NonNull
  public final SeekBar seekHeight;

  @NonNull
  public final SeekBar seekSize;

  @NonNull
  public final TextView textHeight;

  @NonNull
  public final TextView textSize;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for viewColor.
   */
  @NonNull
  public final View viewBgColor;

  @NonNull
  public final View viewColor;

  /**
   * Parameters come in the fields' alphabetical order. The subclass supplies them from slots 1 to
   * 24 of its bindings array in that same order, so reordering here must be matched there.
   */
  protected WindowFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkJiacu, CheckBox checkXiahuaxian, CheckBox checkXieti, RadioGroup groupType, ImageView imageRight, LinearLayout layoutFontStyle, LinearLayout layoutLineHeight, LinearLayout layoutTextA, LinearLayout layoutTextBgColor, RadioButton radioBottom, RadioButton radioCenter, RadioButton radioLeft, RadioButton radioMiddle, RadioButton radioRight, RadioButton radioTop, RecyclerView recyclerBgColor, RecyclerView recyclerColor, RecyclerView recyclerFont, SeekBar seekHeight, SeekBar seekSize, TextView textHeight, TextView textSize, View viewBgColor, View viewColor) {
    // _localFieldCount is the number of observable fields the base class tracks. The subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkJiacu = checkJiacu;
    this.checkXiahuaxian = checkXiahuaxian;
    this.checkXieti = checkXieti;
    this.groupType = groupType;
    this.imageRight = imageRight;
    this.layoutFontStyle = layoutFontStyle;
    this.layoutLineHeight = layoutLineHeight;
    this.layoutTextA = layoutTextA;
    this.layoutTextBgColor = layoutTextBgColor;
    this.radioBottom = radioBottom;
    this.radioCenter = radioCenter;
    this.radioLeft = radioLeft;
    this.radioMiddle = radioMiddle;
    this.radioRight = radioRight;
    this.radioTop = radioTop;
    this.recyclerBgColor = recyclerBgColor;
    this.recyclerColor = recyclerColor;
    this.recyclerFont = recyclerFont;
    this.seekHeight = seekHeight;
    this.seekSize = seekSize;
    this.textHeight = textHeight;
    this.textSize = textSize;
    this.viewBgColor = viewBgColor;
    this.viewColor = viewColor;
  }

  @NonNull
  public static WindowFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root. With false, root only supplies layout
    // parameters and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that supply their own binding component. It is passed through untyped as Object.
   */
  @NonNull
  @Deprecated
  public static WindowFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowFontBinding>inflateInternal(inflater, R.layout.window_font, root, attachToRoot, component);
  }

  @NonNull
  public static WindowFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, as the null and false in the four-argument form show. The caller
    // must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowFontBinding>inflateInternal(inflater, R.layout.window_font, null, false, component);
  }

  /**
   * Binds to a view that is already the root of an inflated window_font layout instead of
   * inflating a new one.
   */
  public static WindowFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowFontBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (WindowFontBinding)bind(component, view, R.layout.window_font);
  }
}
