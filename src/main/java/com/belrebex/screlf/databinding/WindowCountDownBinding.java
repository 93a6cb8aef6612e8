/*
 * Holds typed references to twenty-nine views of the window_count_down layout and offers static
 * inflate and bind factories for that layout. The views are twelve EditTexts, eight LinearLayouts,
 * four TextViews, four RadioButtons and one ImageView. The protected constructor sets each final
 * field once, so the references stay fixed for the life of the binding. The factories all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.window_count_down, and the short forms
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View references for the window_count_down layout, each non-null after construction.
 */
public abstract class WindowCountDownBinding extends ViewDataBinding {
  /**
   * The twelve EditText fields lead the constructor's parameter list, in the same order as they
   * are declared here.
   */
  @NonNull
  public final EditText editCountDownD;

  @NonNull
  public final EditText editCountDownH;

  @NonNull
  public final EditText editCountDownM;

  @NonNull
  public final EditText editCountDownS;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final EditText editDescription1;

  @NonNull
  public final EditText editJiezhiEnd;

  @NonNull
  public final EditText editJishiEnd;

  @NonNull
  public final EditText editTimingD;

  @NonNull
  public final EditText editTimingH;

  @NonNull
  public final EditText editTimingM;

  @NonNull
  public final EditText editTimingS;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView jishijiezhi;

  @NonNull
  public final TextView jishikaishi;

  @NonNull
  public final LinearLayout layoutDaojishi;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutDescription1;

  @NonNull
  public final LinearLayout layoutJiezhi;

  @NonNull
  public final LinearLayout layoutJiezhiShow;

  @NonNull
  public final LinearLayout layoutJishi;

  @NonNull
  public final LinearLayout layoutJishiShow;

  @NonNull
  public final LinearLayout layoutJishizhi;

  /**
   * The four RadioButtons are separate fields. Nothing in this class links their checked states.
   */
  @NonNull
  public final RadioButton radioAbsolute;

  @NonNull
  public final RadioButton radioDown;

  @NonNull
  public final RadioButton radioPositive;

  @NonNull
  public final RadioButton radioRelative;

  @NonNull
  public final TextView textDaojishiTishi;

  @NonNull
  public final TextView textJishiTishi;

  /**
   * The twenty-nine view parameters are assigned in order. Many share a type, so passing two
   * EditTexts or LinearLayouts in swapped positions would still compile but would wire the wrong
   * views.
   */
  protected WindowCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCountDownD, EditText editCountDownH, EditText editCountDownM, EditText editCountDownS, EditText editDescription, EditText editDescription1, EditText editJiezhiEnd, EditText editJishiEnd, EditText editTimingD, EditText editTimingH, EditText editTimingM, EditText editTimingS, ImageView imageRight, TextView jishijiezhi, TextView jishikaishi, LinearLayout layoutDaojishi, LinearLayout layoutDescription, LinearLayout layoutDescription1, LinearLayout layoutJiezhi, LinearLayout layoutJiezhiShow, LinearLayout layoutJishi, LinearLayout layoutJishiShow, LinearLayout layoutJishizhi, RadioButton radioAbsolute, RadioButton radioDown, RadioButton radioPositive, RadioButton radioRelative, TextView textDaojishiTishi, TextView textJishiTishi) {
    // ViewDataBinding sizes its table of observed objects from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.editCountDownD = editCountDownD;
    this.editCountDownH = editCountDownH;
    this.editCountDownM = editCountDownM;
    this.editCountDownS = editCountDownS;
    this.editDescription = editDescription;
    this.editDescription1 = editDescription1;
    this.editJiezhiEnd = editJiezhiEnd;
    this.editJishiEnd = editJishiEnd;
    this.editTimingD = editTimingD;
    this.editTimingH = editTimingH;
    this.editTimingM = editTimingM;
    this.editTimingS = editTimingS;
    this.imageRight = imageRight;
    this.jishijiezhi = jishijiezhi;
    this.jishikaishi = jishikaishi;
    this.layoutDaojishi = layoutDaojishi;
    this.layoutDescription = layoutDescription;
    this.layoutDescription1 = layoutDescription1;
    this.layoutJiezhi = layoutJiezhi;
    this.layoutJiezhiShow = layoutJiezhiShow;
    this.layoutJishi = layoutJishi;
    this.layoutJishiShow = layoutJishiShow;
    this.layoutJishizhi = layoutJishizhi;
    this.radioAbsolute = radioAbsolute;
    this.radioDown = radioDown;
    this.radioPositive = radioPositive;
    this.radioRelative = radioRelative;
    this.textDaojishiTishi = textDaojishiTishi;
    this.textJishiTishi = textJishiTishi;
  }

  @NonNull
  public static WindowCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding for that tree.
    return ViewDataBinding.<WindowCountDownBinding>inflateInternal(inflater, R.layout.window_count_down, root, attachToRoot, component);
  }

  @NonNull
  public static WindowCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must add it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false as attachToRoot, so the inflated root is not added to any
    // container.
    return ViewDataBinding.<WindowCountDownBinding>inflateInternal(inflater, R.layout.window_count_down, null, false, component);
  }

  public static WindowCountDownBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind result is cast to this layout's binding type.
    return (WindowCountDownBinding)bind(component, view, R.layout.window_count_down);
  }
}
