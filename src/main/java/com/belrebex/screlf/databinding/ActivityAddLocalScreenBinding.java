/*
 * Declares the typed binding for the activity_add_local_screen layout. It holds a final reference
 * to each view the layout names (the view pager, back icon, tab strip, title text, title bar and
 * cover text), plus the AddLocalScreenViewModel variable. The static inflate and bind factories
 * all go through ViewDataBinding, which creates the concrete subclass and hands the located views
 * to the protected constructor, so callers never construct this class directly.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.local.AddLocalScreenViewModel;

public abstract class ActivityAddLocalScreenBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager fragPager;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView tvCover;

    /**
     * Stays null until a subclass stores it in setViewModel; getViewModel returns it as is, so
     * readers must allow for null.
     */
    @Bindable
    protected AddLocalScreenViewModel mViewModel;

    protected ActivityAddLocalScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ViewPager fragPager, ImageView ivBack, TabLayout tablayout,
                                            TextView textTitle, RelativeLayout titleBar, TextView tvCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragPager = fragPager;
        this.ivBack = ivBack;
        this.tablayout = tablayout;
        this.textTitle = textTitle;
        this.titleBar = titleBar;
        this.tvCover = tvCover;
    }

    /**
     * Implementations store the model and schedule a rebind, and that rebind is when the bound
     * views pick up the model's click commands.
     */
    public abstract void setViewModel(@Nullable AddLocalScreenViewModel viewModel);

    @Nullable
    public AddLocalScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAddLocalScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddLocalScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        // When attachToRoot is false the parent only supplies layout parameters for the inflated
        // tree; the default-component overload above ends up here too.
        return ViewDataBinding.<ActivityAddLocalScreenBinding>inflateInternal(inflater, R.layout.activity_add_local_screen, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityAddLocalScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddLocalScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // With a null parent the root view gets no container layout parameters until it is added
        // to one.
        return ViewDataBinding.<ActivityAddLocalScreenBinding>inflateInternal(inflater, R.layout.activity_add_local_screen, null,
                false, component);
    }

    @NonNull
    public static ActivityAddLocalScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddLocalScreenBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        // The cast holds because the layout id selects this binding type, so the view passed in
        // must be the root of this layout.
        return (ActivityAddLocalScreenBinding) bind(component, view, R.layout.activity_add_local_screen);
    }
}
