/*
 * Holds typed references to eleven views of the window_configure_screen layout and offers static
 * inflate and bind factories for that layout. A subclass constructor hands the views in once; the
 * class declares no bindable properties, so callers read and wire the views themselves. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.window_configure_screen,
 * and the short forms pass DataBindingUtil.getDefaultComponent().
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * View references for the window_configure_screen layout, each non-null after construction.
 */
public abstract class WindowConfigureScreenBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAdminPass;

  @NonNull
  public final EditText editDeviceName;

  @NonNull
  public final EditText editWifiApName;

  @NonNull
  public final EditText editWifiPass;

  @NonNull
  public final TextView frpFrom;

  @NonNull
  public final ImageView imageEye;

  @NonNull
  public final LinearLayout layoutEditWifiName;

  @NonNull
  public final LinearLayout layoutWifiName;

  @NonNull
  public final Spinner spinnerWifiName;

  @NonNull
  public final TextView textWindowCancel;

  @NonNull
  public final TextView textWindowConfirm;

  /**
   * The views are stored in parameter order. Four are EditTexts and two are LinearLayouts, so
   * passing them out of order would still compile but would wire the wrong views.
   */
  protected WindowConfigureScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editAdminPass, EditText editDeviceName, EditText editWifiApName, EditText editWifiPass, TextView frpFrom, ImageView imageEye, LinearLayout layoutEditWifiName, LinearLayout layoutWifiName, Spinner spinnerWifiName, TextView textWindowCancel, TextView textWindowConfirm) {
    // ViewDataBinding sizes its table of observed objects from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.editAdminPass = editAdminPass;
    this.editDeviceName = editDeviceName;
    this.editWifiApName = editWifiApName;
    this.editWifiPass = editWifiPass;
    this.frpFrom = frpFrom;
    this.imageEye = imageEye;
    this.layoutEditWifiName = layoutEditWifiName;
    this.layoutWifiName = layoutWifiName;
    this.spinnerWifiName = spinnerWifiName;
    this.textWindowCancel = textWindowCancel;
    this.textWindowConfirm = textWindowConfirm;
  }

  @NonNull
  public static WindowConfigureScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowConfigureScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding for that tree.
    return ViewDataBinding.<WindowConfigureScreenBinding>inflateInternal(inflater, R.layout.window_configure_screen, root, attachToRoot, component);
  }

  @NonNull
  public static WindowConfigureScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must add it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowConfigureScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowConfigureScreenBinding>inflateInternal(inflater, R.layout.window_configure_screen, null, false, component);
  }

  public static WindowConfigureScreenBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowConfigureScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind result is cast to this layout's binding type.
    return (WindowConfigureScreenBinding)bind(component, view, R.layout.window_configure_screen);
  }
}
