/*
 * Declares typed handles for the fragment_ad_report views, plus the viewModel property, and offers
 * static inflate and bind factories. Each factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_ad_report, which return the concrete subclass. The short forms fill in
 * DataBindingUtil.getDefaultComponent(). The protected constructor sets each view field once. The
 * subclass's setViewModel writes mViewModel and schedules the rebind, and getViewModel returns
 * whatever is stored.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.adreport.AdReportViewModel;

/**
 * Exposes the fragment_ad_report views that have ids, plus the viewModel variable.
 */
public abstract class FragmentAdReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final RecyclerView recyclerAdReport;
  @NonNull
  public final Spinner spinnerCategory;
  @NonNull
  public final Spinner spinnerDate;
  @NonNull
  public final TextView textExport;
  @NonNull
  public final TextView textFilter;
  @NonNull
  public final TextView textMonitor;
  @NonNull
  public final TextView textTitle;
  @NonNull
  public final RelativeLayout titleBar;
  @Bindable
  protected AdReportViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views are stored
   * in parameter order, and several share a type, so passing them out of order would still compile
   * but would wire the wrong views.
   */
  protected FragmentAdReportBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivBack, RecyclerView recyclerAdReport, Spinner spinnerCategory, Spinner spinnerDate, TextView textExport, TextView textFilter
      , TextView textMonitor, TextView textTitle, RelativeLayout titleBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerAdReport = recyclerAdReport;
    this.spinnerCategory = spinnerCategory;
    this.spinnerDate = spinnerDate;
    this.textExport = textExport;
    this.textFilter = textFilter;
    this.textMonitor = textMonitor;
    this.textTitle = textTitle;
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind. With null, the next pass
   * hands null commands and lists to the views.
   */
  public abstract void setViewModel(@Nullable AdReportViewModel viewModel);

  @Nullable
  public AdReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding created for that view tree.
    return ViewDataBinding.<FragmentAdReportBinding>inflateInternal(inflater, R.layout.fragment_ad_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAdReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAdReportBinding>inflateInternal(inflater, R.layout.fragment_ad_report, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentAdReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdReportBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The general bind result is cast to this layout's binding type.
    return (FragmentAdReportBinding)bind(bindingComponent, view, R.layout.fragment_ad_report);
  }
}
