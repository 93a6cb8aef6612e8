/*
 * Declares the binding for a play info row. It exposes two text views as public final fields,
 * holds the itemVM variable with a getter, and leaves the setter to the concrete subclass. Its
 * static factories inflate the item_play_info layout or bind a view already inflated from it. Each
 * overload without a component supplies DataBindingUtil's default component and forwards to the
 * deprecated overload.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPlayInfoBinding extends ViewDataBinding {
    /**
     * The subclass sets these from its bindings array: wifiSsid from index 1 and wifiStatus from
     * index 2.
     */
    @NonNull
    public final android.widget.TextView wifiSsid;
    @NonNull
    public final android.widget.TextView wifiStatus;
    @Bindable
    protected com.belrebex.screlf.ui.adreport.playinfo.PlayInfoItemViewModel mItemVM;
    // methods
    public abstract void setItemVM(@Nullable com.belrebex.screlf.ui.adreport.playinfo.PlayInfoItemViewModel ItemVM);
    /**
     * Returns the last view model set, or null if none has been set.
     */
    @Nullable
    public com.belrebex.screlf.ui.adreport.playinfo.PlayInfoItemViewModel getItemVM() {
        return mItemVM;
    }

    protected ItemPlayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView wifiSsid, android.widget.TextView wifiStatus) {
        super(_bindingComponent, _root, _localFieldCount
            );
        // These are final, so they are fixed for the binding's lifetime once the constructor
        // assigns them.
        this.wifiSsid = wifiSsid;
        this.wifiStatus = wifiStatus;
    }

    // inflate
    @NonNull
    public static ItemPlayInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go to the inflater unchanged. A root with false applies its layout
        // params without attaching the row.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @UiThread
    public static ItemPlayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPlayInfoBinding)ViewDataBinding.inflateInternal(inflater, com.belrebex.screlf.R.layout.item_play_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPlayInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPlayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so parent layout params are not applied.
        return (ItemPlayInfoBinding)ViewDataBinding.inflateInternal(inflater, com.belrebex.screlf.R.layout.item_play_info, null, false, component);
    }
    @NonNull
    public static ItemPlayInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPlayInfoBinding bind(@NonNull View view, @Nullable Object component)  {
        // Binds an already inflated view, using the layout id to pick the binding class, and casts
        // the result.
        return (ItemPlayInfoBinding)bind(component, view, com.belrebex.screlf.R.layout.item_play_info);
    }
}
