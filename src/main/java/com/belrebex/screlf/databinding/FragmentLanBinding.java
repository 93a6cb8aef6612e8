/*
 * Holds the views of the fragment_lan layout that have ids, together with two bindable variables:
 * a LanViewModel and a LinearLayoutManager. The static inflate and bind methods create or attach a
 * binding for that layout, and a subclass such as FragmentLanBindingImpl implements the setters.
 * The getters only return the stored fields, so a value read back is whatever the last setter call
 * stored, or null before any call.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.belrebex.screlf.ui.local.lan.LanViewModel;

/**
 * The four view fields are assigned once in the constructor, and callers can use them directly
 * without a lookup by id.
 */
public abstract class FragmentLanBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutNoData;
    @NonNull
    public final RecyclerView recyclerLanScreen;
    @NonNull
    public final TextView textSearchHint;
    @NonNull
    public final TwinklingRefreshLayout twinklingRefreshLayout;

    /**
     * Read by the subclass in executeBindings, where a null value is treated as an empty screen
     * item list.
     */
    @Bindable
    protected LanViewModel mViewModel;

    @Bindable
    protected LinearLayoutManager mLinearLayoutManager;

    /**
     * _localFieldCount is the number of observable slots the subclass can register listeners on.
     */
    protected FragmentLanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutNoData, RecyclerView recyclerLanScreen, TextView textSearchHint,
            TwinklingRefreshLayout twinklingRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoData = layoutNoData;
        this.recyclerLanScreen = recyclerLanScreen;
        this.textSearchHint = textSearchHint;
        this.twinklingRefreshLayout = twinklingRefreshLayout;
    }

    /**
     * Implementations store the model and request a rebind. Passing null is allowed.
     */
    public abstract void setViewModel(@Nullable LanViewModel viewModel);

    @Nullable
    public LanViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The manager is applied to the RecyclerView during a later rebind, not at the moment of this
     * call.
     */
    public abstract void setLinearLayoutManager(@Nullable LinearLayoutManager linearLayoutManager);

    @Nullable
    public LinearLayoutManager getLinearLayoutManager() {
        return mLinearLayoutManager;
    }

    /**
     * The same as the four-argument overload, but it uses the default binding component from
     * DataBindingUtil.
     */
    @NonNull
    public static FragmentLanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is the intended parent. When attachToRoot is false, root is still used for layout
        // parameters but the view is not added to it.
        return ViewDataBinding.<FragmentLanBinding>inflateInternal(inflater, R.layout.fragment_lan, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view
     * to a container.
     */
    @NonNull
    public static FragmentLanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLanBinding>inflateInternal(inflater, R.layout.fragment_lan, null, false, component);
    }
    /**
     * For a view that is already inflated. The view must be the root of fragment_lan, otherwise
     * the cast or the lookup fails.
     */
    public static FragmentLanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLanBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLanBinding)bind(component, view, R.layout.fragment_lan);
    }
}
