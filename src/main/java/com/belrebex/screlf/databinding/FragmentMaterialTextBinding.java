/*
 * Abstract binding for the text material layout. It holds the back icon, list, title bar and name
 * text as final view references, plus a bindable MaterialTextViewModel that only a subclass can
 * set. Its static factories either inflate fragment_material_text or bind to an existing view of
 * that layout, using the default DataBindingComponent unless one is given.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.material.MaterialTextViewModel;

public abstract class FragmentMaterialTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycleMaterial;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvName;

  /**
   * Stays null until a subclass stores a model through setViewModel. getViewModel returns whatever
   * is stored.
   */
  @Bindable
  protected MaterialTextViewModel mViewModel;

  /**
   * The subclass supplies the views in this order and the count of observables it watches. Each
   * view is kept in the matching public field.
   */
  protected FragmentMaterialTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recycleMaterial, RelativeLayout titleBar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recycleMaterial = recycleMaterial;
    this.titleBar = titleBar;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable MaterialTextViewModel viewModel);

  @Nullable
  public MaterialTextViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated views are added to root. Otherwise root only provides
   * layout parameters.
   */
  @NonNull
  public static FragmentMaterialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMaterialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMaterialTextBinding>inflateInternal(inflater, R.layout.fragment_material_text, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes a null parent without attaching, so the caller must place the root view itself.
   */
  @NonNull
  public static FragmentMaterialTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMaterialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMaterialTextBinding>inflateInternal(inflater, R.layout.fragment_material_text, null, false, bindingComponent);
  }

  /**
   * Works only on a view inflated from fragment_material_text. The result is cast to this type.
   */
  public static FragmentMaterialTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaterialTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMaterialTextBinding)bind(bindingComponent, view, R.layout.fragment_material_text);
  }
}
