/*
 * Declares the typed binding for the program-preview layout: public handles for six views, two
 * bindable variables with getters, and factory methods that either inflate
 * R.layout.activity_program_preview or bind a view already inflated from it. The concrete subclass
 * supplies the setters and fills the view fields through the protected constructor.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.program.ProgramPreviewViewModel;

public abstract class ActivityProgramPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final FrameLayout layoutPreview;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Written by the subclass setter; getViewModel returns whatever was last set, which may be null.
   */
  @Bindable
  protected ProgramPreviewViewModel mViewModel;

  /**
   * Written by the subclass setter; getLinearLayoutManager returns it unchanged, which may be
   * null.
   */
  @Bindable
  protected LinearLayoutManager mLinearLayoutManager;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register; the view
   * handles are stored as given.
   */
  protected ActivityProgramPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ConstraintLayout layoutContent, FrameLayout layoutPreview,
      RelativeLayout titleBar, TextView tvName, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutContent = layoutContent;
    this.layoutPreview = layoutPreview;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  public abstract void setViewModel(@Nullable ProgramPreviewViewModel viewModel);

  @Nullable
  public ProgramPreviewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLinearLayoutManager(@Nullable LinearLayoutManager linearLayoutManager);

  @Nullable
  public LinearLayoutManager getLinearLayoutManager() {
    return mLinearLayoutManager;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new root view is added to
   * root.
   */
  @NonNull
  public static ActivityProgramPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgramPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProgramPreviewBinding>inflateInternal(inflater, R.layout.activity_program_preview, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityProgramPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgramPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProgramPreviewBinding>inflateInternal(inflater, R.layout.activity_program_preview, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_program_preview and casts the result to this type.
   */
  public static ActivityProgramPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProgramPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProgramPreviewBinding)bind(component, view, R.layout.activity_program_preview);
  }
}
