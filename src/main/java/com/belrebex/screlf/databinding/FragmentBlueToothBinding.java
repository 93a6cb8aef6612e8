/*
 * Defines the typed binding for the fragment_blue_tooth layout. It holds four views found in that
 * layout and two bindable variables, a BlueToothViewModel and a LinearLayoutManager. Their setters
 * are abstract, so the concrete subclass records each change and schedules a rebind. Every static
 * inflate and bind helper ends in ViewDataBinding with R.layout.fragment_blue_tooth, either
 * inflating the layout fresh or wrapping a root view that is already inflated. The default binding
 * component is used unless the caller passes one.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.local.bluetooth.BlueToothViewModel;

public abstract class FragmentBlueToothBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RecyclerView recyclerBlueTooth;

  @NonNull
  public final TextView textSearchHint;

  @NonNull
  public final TwinklingRefreshLayout twinklingRefreshLayout;

  /**
   * Read back by getViewModel and assigned only through the subclass setter, so it stays null
   * until setViewModel or setVariable runs.
   */
  @Bindable
  protected BlueToothViewModel mViewModel;

  @Bindable
  protected LinearLayoutManager mLinearLayoutManager;

  /**
   * The subclass locates the views and passes them in. _localFieldCount tells the base class how
   * many observable slots the subclass may register.
   */
  protected FragmentBlueToothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutNoData, RecyclerView recyclerBlueTooth, TextView textSearchHint,
      TwinklingRefreshLayout twinklingRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoData = layoutNoData;
    this.recyclerBlueTooth = recyclerBlueTooth;
    this.textSearchHint = textSearchHint;
    this.twinklingRefreshLayout = twinklingRefreshLayout;
  }

  public abstract void setViewModel(@Nullable BlueToothViewModel viewModel);

  @Nullable
  public BlueToothViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLinearLayoutManager(@Nullable LinearLayoutManager linearLayoutManager);

  @Nullable
  public LinearLayoutManager getLinearLayoutManager() {
    return mLinearLayoutManager;
  }

  /**
   * Delegates with the default component. When attachToRoot is true, the inflated root is added to
   * root.
   */
  @NonNull
  public static FragmentBlueToothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlueToothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlueToothBinding>inflateInternal(inflater, R.layout.fragment_blue_tooth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlueToothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlueToothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and the
    // caller must place it.
    return ViewDataBinding.<FragmentBlueToothBinding>inflateInternal(inflater, R.layout.fragment_blue_tooth, null, false, component);
  }

  /**
   * The view must be the root of a fragment_blue_tooth layout, because the result is cast to this
   * binding type.
   */
  public static FragmentBlueToothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlueToothBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBlueToothBinding)bind(component, view, R.layout.fragment_blue_tooth);
  }
}
