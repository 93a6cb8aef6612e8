package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.adreport.AdReportViewModel;

/**
 * The fragment_ad_report layout: its root, and the viewModel variable.
 */
public abstract class FragmentAdReportBinding extends ViewDataBinding {
  @Bindable
  protected AdReportViewModel mViewModel;

  protected FragmentAdReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AdReportViewModel viewModel);

  @Nullable
  public AdReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAdReportBinding>inflateInternal(inflater, R.layout.fragment_ad_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAdReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAdReportBinding>inflateInternal(inflater, R.layout.fragment_ad_report, null, false, bindingComponent);
  }

  public static FragmentAdReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdReportBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentAdReportBinding)bind(bindingComponent, view, R.layout.fragment_ad_report);
  }
}
