/*
 * Declares the typed binding for the activity_program_edit screen, exposing twenty named views.
 * These include the title bar with its back, cover, save and name controls, a preview and play
 * area with play, revoke and unrevoke icons, duration and size labels, and two RecyclerViews. Two
 * bindable variables, a ProgramEditViewModel and a LinearLayoutManager, are set through abstract
 * setters that a concrete subclass implements and read back through getters that may return null.
 * The static inflate and bind factories go through ViewDataBinding, which builds that subclass and
 * passes the located views to the protected constructor.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.program.ProgramEditViewModel;

public abstract class ActivityProgramEditBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout centerBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivRevoke;

    @NonNull
    public final ImageView ivUnrevoke;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final LinearLayout layoutControl;

    @NonNull
    public final FrameLayout layoutPlay;

    @NonNull
    public final FrameLayout layoutPreview;

    /**
     * The time-axis and window-name lists are separate RecyclerViews, and each needs its own
     * layout manager and adapter before it shows any rows.
     */
    @NonNull
    public final RecyclerView recyclerTimeAxis;

    @NonNull
    public final RecyclerView recyclerWindowName;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvCover;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPlayDuration;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSplitLine;

    /**
     * Null until the subclass's setViewModel runs; getViewModel returns it unchanged.
     */
    @Bindable
    protected ProgramEditViewModel mViewModel;

    /**
     * Supplied from outside through setLinearLayoutManager instead of being created by the layout,
     * so the caller decides how it is configured.
     */
    @Bindable
    protected LinearLayoutManager mLinearLayoutManager;

    /**
     * The twenty view parameters follow the alphabetical order of their field names, from
     * centerBar to tvSplitLine, and a subclass must pass them in exactly that order; each is
     * stored once in a final field.
     */
    protected ActivityProgramEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RelativeLayout centerBar, ImageView ivBack, ImageView ivPlay,
                                         ImageView ivRevoke, ImageView ivUnrevoke, ConstraintLayout layoutContent,
                                         LinearLayout layoutControl, FrameLayout layoutPlay, FrameLayout layoutPreview,
                                         RecyclerView recyclerTimeAxis, RecyclerView recyclerWindowName, RelativeLayout titleBar,
                                         TextView tvClear, TextView tvCover, TextView tvDuration, TextView tvName,
                                         TextView tvPlayDuration, TextView tvSave, TextView tvSize, TextView tvSplitLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerBar = centerBar;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.ivRevoke = ivRevoke;
        this.ivUnrevoke = ivUnrevoke;
        this.layoutContent = layoutContent;
        this.layoutControl = layoutControl;
        this.layoutPlay = layoutPlay;
        this.layoutPreview = layoutPreview;
        this.recyclerTimeAxis = recyclerTimeAxis;
        this.recyclerWindowName = recyclerWindowName;
        this.titleBar = titleBar;
        this.tvClear = tvClear;
        this.tvCover = tvCover;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvPlayDuration = tvPlayDuration;
        this.tvSave = tvSave;
        this.tvSize = tvSize;
        this.tvSplitLine = tvSplitLine;
    }

    public abstract void setViewModel(@Nullable ProgramEditViewModel viewModel);

    @Nullable
    public ProgramEditViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the concrete subclass; the value may be null.
     */
    public abstract void setLinearLayoutManager(@Nullable LinearLayoutManager linearLayoutManager);

    @Nullable
    public LinearLayoutManager getLinearLayoutManager() {
        return mLinearLayoutManager;
    }

    @NonNull
    public static ActivityProgramEditBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProgramEditBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters for the inflated
        // tree.
        return ViewDataBinding.<ActivityProgramEditBinding>inflateInternal(inflater, R.layout.activity_program_edit, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityProgramEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProgramEditBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // With a null parent the root view gets container layout parameters only once it is added
        // to one.
        return ViewDataBinding.<ActivityProgramEditBinding>inflateInternal(inflater, R.layout.activity_program_edit, null,
                false, component);
    }

    @NonNull
    public static ActivityProgramEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProgramEditBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // Expects the root view of activity_program_edit; the cast depends on that layout id
        // selecting this binding type.
        return (ActivityProgramEditBinding) bind(component, view, R.layout.activity_program_edit);
    }
}
