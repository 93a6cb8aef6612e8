/*
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_upload_playbill_program, and bind ends in the library's bind with the same
 * layout id. The concrete binding behind them fills recycleProgress and textDialogTitle through
 * the protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;

/**
 * View references for the dialog_upload_playbill_program layout, each non-null after construction.
 */
public abstract class DialogUploadPlaybillProgramBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleProgress;

  @NonNull
  public final TextView textDialogTitle;

  /**
   * _localFieldCount is the number of observed fields the binding tracks; the Impl passes 0.
   */
  protected DialogUploadPlaybillProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleProgress, TextView textDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleProgress = recycleProgress;
    this.textDialogTitle = textDialogTitle;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static DialogUploadPlaybillProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadPlaybillProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUploadPlaybillProgramBinding>inflateInternal(inflater, R.layout.dialog_upload_playbill_program, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view itself.
   */
  @NonNull
  public static DialogUploadPlaybillProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadPlaybillProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUploadPlaybillProgramBinding>inflateInternal(inflater, R.layout.dialog_upload_playbill_program, null, false, component);
  }

  /**
   * The view should be the root of a view inflated from this layout, since the lookup goes by that
   * layout id.
   */
  public static DialogUploadPlaybillProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUploadPlaybillProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns a general ViewDataBinding.
    return (DialogUploadPlaybillProgramBinding)bind(component, view, R.layout.dialog_upload_playbill_program);
  }
}
