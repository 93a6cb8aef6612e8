/*
 * Binds the fragment_table_edit layout and exposes thirty views as final fields. They include a
 * SmartTable, three check boxes, six radio buttons, text views for sizes, rows, columns and font,
 * zoom controls, images and their containers. It also holds one bindable TableEditViewModel.
 * inflate and bind resolve the layout through ViewDataBinding, and a subclass supplies the views
 * and implements setViewModel.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mimeren.smartform.core.SmartTable;
import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.table.TableEditViewModel;

public abstract class FragmentTableEditBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkJiacu;

  @NonNull
  public final CheckBox checkXiahuaxian;

  @NonNull
  public final CheckBox checkXieti;

  /**
   * Typed TextView, as are editFrame, editHeight, editRows and editWidth below, so only TextView
   * methods are available here without a cast.
   */
  @NonNull
  public final TextView editColumns;

  @NonNull
  public final TextView editFrame;

  @NonNull
  public final TextView editHeight;

  @NonNull
  public final TextView editRows;

  @NonNull
  public final TextView editWidth;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageFrameBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutTableParent;

  @NonNull
  public final LinearLayout layoutZoom;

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
  public final ScrollView scrollControl;

  /**
   * The SmartTable view from the layout. Its API comes from the com.mimeren.smartform library, not
   * from this binding.
   */
  @NonNull
  public final SmartTable table;

  /**
   * Despite its name, this field is an ImageView, not a TextView.
   */
  @NonNull
  public final ImageView textColor;

  @NonNull
  public final TextView textFont;

  @NonNull
  public final TextView textFontSize;

  @NonNull
  public final TextView textZoom;

  @NonNull
  public final TextView textZoomLower;

  @NonNull
  public final TextView textZoomPlus;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvName;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns that value
   * unchanged.
   */
  @Bindable
  protected TableEditViewModel mViewModel;

  /**
   * The thirty view parameters are ordered alphabetically by field name, from checkJiacu to
   * tvName. A subclass must pass its views in exactly this order. Many neighbours share a type
   * (six RadioButtons, several TextViews), so a slip still compiles but binds the wrong widget.
   */
  protected FragmentTableEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkJiacu, CheckBox checkXiahuaxian, CheckBox checkXieti, TextView editColumns,
      TextView editFrame, TextView editHeight, TextView editRows, TextView editWidth,
      ImageView imageBg, ImageView imageFrameBg, ImageView ivBack, LinearLayout layoutControl,
      ConstraintLayout layoutTableParent, LinearLayout layoutZoom, RadioButton radioBottom,
      RadioButton radioCenter, RadioButton radioLeft, RadioButton radioMiddle,
      RadioButton radioRight, RadioButton radioTop, ScrollView scrollControl, SmartTable table,
      ImageView textColor, TextView textFont, TextView textFontSize, TextView textZoom,
      TextView textZoomLower, TextView textZoomPlus, RelativeLayout titleBar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkJiacu = checkJiacu;
    this.checkXiahuaxian = checkXiahuaxian;
    this.checkXieti = checkXieti;
    this.editColumns = editColumns;
    this.editFrame = editFrame;
    this.editHeight = editHeight;
    this.editRows = editRows;
    this.editWidth = editWidth;
    this.imageBg = imageBg;
    this.imageFrameBg = imageFrameBg;
    this.ivBack = ivBack;
    this.layoutControl = layoutControl;
    this.layoutTableParent = layoutTableParent;
    this.layoutZoom = layoutZoom;
    this.radioBottom = radioBottom;
    this.radioCenter = radioCenter;
    this.radioLeft = radioLeft;
    this.radioMiddle = radioMiddle;
    this.radioRight = radioRight;
    this.radioTop = radioTop;
    this.scrollControl = scrollControl;
    this.table = table;
    this.textColor = textColor;
    this.textFont = textFont;
    this.textFontSize = textFontSize;
    this.textZoom = textZoom;
    this.textZoomLower = textZoomLower;
    this.textZoomPlus = textZoomPlus;
    this.titleBar = titleBar;
    this.tvName = tvName;
  }

  /**
   * Abstract; the annotation allows null, so the layout's bindings must cope with an absent model.
   */
  public abstract void setViewModel(@Nullable TableEditViewModel viewModel);

  @Nullable
  public TableEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With a non-null root, attachToRoot true adds the
   * hierarchy to root.
   */
  @NonNull
  public static FragmentTableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTableEditBinding>inflateInternal(inflater, R.layout.fragment_table_edit, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must insert getRoot() into a view tree.
   */
  @NonNull
  public static FragmentTableEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTableEditBinding>inflateInternal(inflater, R.layout.fragment_table_edit, null, false, component);
  }

  /**
   * The cast in the two-argument overload assumes the view was inflated from fragment_table_edit.
   */
  public static FragmentTableEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTableEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTableEditBinding)bind(component, view, R.layout.fragment_table_edit);
  }
}
