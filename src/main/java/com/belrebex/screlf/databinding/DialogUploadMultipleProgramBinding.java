/*
 * Typed binding for R.layout.dialog_upload_multiple_program that exposes the progress RecyclerView
 * and the title TextView as public fields. It declares no bindable variables. The static methods
 * either inflate the layout or attach to a view already inflated from it, and every path returns
 * this type.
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

public abstract class DialogUploadMultipleProgramBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleProgress;

  @NonNull
  public final TextView textDialogTitle;

  /**
   * Stores the two view handles passed in by the concrete binding, and hands the local field count
   * to the base class.
   */
  protected DialogUploadMultipleProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleProgress, TextView textDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleProgress = recycleProgress;
    this.textDialogTitle = textDialogTitle;
  }

  /**
   * Inflates with the default binding component; attachToRoot decides whether the result is added
   * to root.
   */
  @NonNull
  public static DialogUploadMultipleProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadMultipleProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUploadMultipleProgramBinding>inflateInternal(inflater, R.layout.dialog_upload_multiple_program, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view, using the default binding component.
   */
  @NonNull
  public static DialogUploadMultipleProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUploadMultipleProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUploadMultipleProgramBinding>inflateInternal(inflater, R.layout.dialog_upload_multiple_program, null, false, component);
  }

  /**
   * Casts the binding found or created for view to this type, using the default component.
   */
  public static DialogUploadMultipleProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUploadMultipleProgramBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogUploadMultipleProgramBinding)bind(component, view, R.layout.dialog_upload_multiple_program);
  }
}
