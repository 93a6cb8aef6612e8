/*
 * Abstract binding for the window_text_edit layout that holds five view references and offers
 * static factories. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and reach ViewDataBinding.inflateInternal with
 * R.layout.window_text_edit. bind wraps a view already inflated from that layout. A concrete
 * subclass casts the views from its slots and passes them into the protected constructor, which
 * stores them as final fields.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * View references for the window_text_edit layout, each non-null after construction.
 */
public abstract class WindowTextEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editDescription;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView materialImport;

  @NonNull
  public final RadioButton radioLine1;

  @NonNull
  public final RadioButton radioLine2;

  /**
   * The five views arrive already cast by the subclass in its slot order and are stored once.
   * _localFieldCount goes to ViewDataBinding, and the subclass in this package passes 0.
   */
  protected WindowTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editDescription, ImageView imageRight, TextView materialImport, RadioButton radioLine1, RadioButton radioLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editDescription = editDescription;
    this.imageRight = imageRight;
    this.materialImport = materialImport;
    this.radioLine1 = radioLine1;
    this.radioLine2 = radioLine2;
  }

  @NonNull
  public static WindowTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowTextEditBinding>inflateInternal(inflater, R.layout.window_text_edit, root, attachToRoot, component);
  }

  @NonNull
  public static WindowTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the inflated tree comes back unattached and
    // without any parent's layout params.
    return ViewDataBinding.<WindowTextEditBinding>inflateInternal(inflater, R.layout.window_text_edit, null, false, component);
  }

  public static WindowTextEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowTextEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the window_text_edit layout id, so the view given should be the root
    // of that layout.
    return (WindowTextEditBinding)bind(component, view, R.layout.window_text_edit);
  }
}
