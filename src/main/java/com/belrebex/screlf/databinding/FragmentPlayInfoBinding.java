/*
 * Declares the binding for the play-info screen. It holds final references to the back image, the
 * record list, the title text, the title bar and a TwinklingRefreshLayout, plus two bindable
 * variables: a LinearLayoutManager and a PlayInfoViewModel. The static inflate and bind methods
 * resolve to ViewDataBinding with R.layout.fragment_play_info, using the default component when
 * none is given. Both setters are abstract so the concrete class can flag the change and request a
 * rebind. The getters return whatever was last set, possibly null.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.adreport.playinfo.PlayInfoViewModel;

public abstract class FragmentPlayInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerPlayInfo;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TwinklingRefreshLayout twinklingRefreshLayout;
    /**
     * The subclass applies this to the record list on its next binding pass; it is null until set.
     */
    @Bindable
    protected LinearLayoutManager mLinearLayoutManager;
    @Bindable
    protected PlayInfoViewModel mViewModel;

    protected FragmentPlayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, RecyclerView recyclerPlayInfo, TextView textTitle, RelativeLayout titleBar
        , TwinklingRefreshLayout twinklingRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerPlayInfo = recyclerPlayInfo;
        this.textTitle = textTitle;
        this.titleBar = titleBar;
        this.twinklingRefreshLayout = twinklingRefreshLayout;
    }

    /**
     * The layout manager is a bindable variable of its own rather than part of the view model, so
     * it can be set or replaced separately.
     */
    public abstract void setLinearLayoutManager(@Nullable LinearLayoutManager linearLayoutManager);

    @Nullable
    public LinearLayoutManager getLinearLayoutManager() {
        return mLinearLayoutManager;
    }

    public abstract void setViewModel(@Nullable PlayInfoViewModel viewModel);

    @Nullable
    public PlayInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPlayInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here decides which XML is inflated, and the cast to
        // FragmentPlayInfoBinding holds only for this layout.
        return ViewDataBinding.<FragmentPlayInfoBinding>inflateInternal(inflater, R.layout.fragment_play_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlayInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach: the caller adds the returned root itself.
        return ViewDataBinding.<FragmentPlayInfoBinding>inflateInternal(inflater, R.layout.fragment_play_info, null, false, component);
    }

    @NonNull
    public static FragmentPlayInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_play_info layout.
        return (FragmentPlayInfoBinding)bind(component, view, R.layout.fragment_play_info);
    }
}
