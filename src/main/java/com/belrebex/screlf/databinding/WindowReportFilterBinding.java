/*
 * Exposes the seven views of window_report_filter (three RadioButtons and four TextViews) and the
 * static factories that inflate or bind that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.window_report_filter. The overloads without a
 * component fill it from DataBindingUtil.getDefaultComponent(), and those without a parent pass
 * null and false, so the view stays unattached. bind wraps a view that was already inflated.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * View references for the window_report_filter layout, each non-null after construction.
 */
public abstract class WindowReportFilterBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioBtnAll;

  @NonNull
  public final RadioButton radioBtnMedia;

  @NonNull
  public final RadioButton radioBtnText;

  @NonNull
  public final TextView textBeginDate;

  @NonNull
  public final TextView textEndDate;

  @NonNull
  public final TextView textFinish;

  @NonNull
  public final TextView textReset;

  /**
   * Three RadioButtons are followed by four TextViews, and all of each group share a type. The
   * subclass must pass them in this order, since any swap within a group compiles but binds the
   * wrong view.
   */
  protected WindowReportFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioBtnAll, RadioButton radioBtnMedia, RadioButton radioBtnText, TextView textBeginDate, TextView textEndDate, TextView textFinish, TextView textReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioBtnAll = radioBtnAll;
    this.radioBtnMedia = radioBtnMedia;
    this.radioBtnText = radioBtnText;
    this.textBeginDate = textBeginDate;
    this.textEndDate = textEndDate;
    this.textFinish = textFinish;
    this.textReset = textReset;
  }

  @NonNull
  public static WindowReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<WindowReportFilterBinding>inflateInternal(inflater, R.layout.window_report_filter, root, attachToRoot, component);
  }

  @NonNull
  public static WindowReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view that the caller must place in a container.
    return ViewDataBinding.<WindowReportFilterBinding>inflateInternal(inflater, R.layout.window_report_filter, null, false, component);
  }

  public static WindowReportFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowReportFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from window_report_filter. The layout id picks which
    // views the base class maps.
    return (WindowReportFilterBinding)bind(component, view, R.layout.window_report_filter);
  }
}
