/*
 * Abstract binding for the music material layout. It exposes the back icon, list, title bar and
 * name text as final fields, along with a bindable MaterialMusicViewModel that subclasses set. All
 * inflate and bind overloads target fragment_material_music. The short overloads use the default
 * DataBindingComponent, and the deprecated ones take it as an argument.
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
import com.belrebex.screlf.ui.material.MaterialMusicViewModel;

public abstract class FragmentMaterialMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycleMaterial;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvName;

  /**
   * Null until a subclass's setViewModel stores a model. getViewModel hands it back unchanged.
   */
  @Bindable
  protected MaterialMusicViewModel mViewModel;

  /**
   * Stores the four views passed by the subclass. _localFieldCount goes to the base class as the
   * number of watched observables.
   */
  protected FragmentMaterialMusicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView recycleMaterial, RelativeLayout titleBar,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recycleMaterial = recycleMaterial;
    this.titleBar = titleBar;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable MaterialMusicViewModel viewModel);

  @Nullable
  public MaterialMusicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMaterialMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMaterialMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMaterialMusicBinding>inflateInternal(inflater, R.layout.fragment_material_music, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given and nothing is attached, so the returned root is not in any view hierarchy
   * yet.
   */
  @NonNull
  public static FragmentMaterialMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMaterialMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMaterialMusicBinding>inflateInternal(inflater, R.layout.fragment_material_music, null, false, bindingComponent);
  }

  /**
   * Expects a view inflated from fragment_material_music. The generic binding result is cast to
   * this class.
   */
  public static FragmentMaterialMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaterialMusicBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMaterialMusicBinding)bind(bindingComponent, view, R.layout.fragment_material_music);
  }
}
