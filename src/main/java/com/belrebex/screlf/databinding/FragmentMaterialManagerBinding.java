/*
 * Abstract binding for the material manager layout. It holds final references to the radio group
 * and its three buttons, the back icon, the list, the title bar and the name text, plus the
 * bindable view model that subclasses fill in through setViewModel. Every static inflate and bind
 * method resolves to fragment_material_manager, and the shorter forms supply the default
 * DataBindingComponent.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.material.MaterialManagerViewModel;

public abstract class FragmentMaterialManagerBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup groupMaterialType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton radioBtnAll;

  @NonNull
  public final RadioButton radioBtnPic;

  @NonNull
  public final RadioButton radioBtnVideo;

  @NonNull
  public final RecyclerView recycleMaterial;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvName;

  /**
   * Written only by subclasses in setViewModel. It stays null until a view model is supplied, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected MaterialManagerViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches. Each view argument is
   * stored unchanged in the matching public field.
   */
  protected FragmentMaterialManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup groupMaterialType, ImageView ivBack,
      RadioButton radioBtnAll, RadioButton radioBtnPic, RadioButton radioBtnVideo,
      RecyclerView recycleMaterial, RelativeLayout titleBar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupMaterialType = groupMaterialType;
    this.ivBack = ivBack;
    this.radioBtnAll = radioBtnAll;
    this.radioBtnPic = radioBtnPic;
    this.radioBtnVideo = radioBtnVideo;
    this.recycleMaterial = recycleMaterial;
    this.titleBar = titleBar;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable MaterialManagerViewModel viewModel);

  @Nullable
  public MaterialManagerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater. When true, the inflated tree is added to root. When
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMaterialManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMaterialManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMaterialManagerBinding>inflateInternal(inflater, R.layout.fragment_material_manager, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentMaterialManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMaterialManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMaterialManagerBinding>inflateInternal(inflater, R.layout.fragment_material_manager, null, false, bindingComponent);
  }

  /**
   * Meant for a view already inflated from fragment_material_manager. The generic binding result
   * is cast to this type.
   */
  public static FragmentMaterialManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaterialManagerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMaterialManagerBinding)bind(bindingComponent, view, R.layout.fragment_material_manager);
  }
}
