/*
 * Declares the binding for a LAN screen row. It holds the itemVM variable with a getter and leaves
 * the setter to the concrete subclass. Its static factories either inflate the item_lan_screen
 * layout or bind a view already inflated from it. Each overload without a component argument
 * supplies DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one.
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

import com.belrebex.screlf.ui.local.lan.LanItemViewModel;

public abstract class ItemLanScreenBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected LanItemViewModel mItemVM;
    // methods
    public abstract void setItemVM(@Nullable LanItemViewModel ItemVM);
    /**
     * Returns whatever setItemVM last stored, or null if nothing has been set.
     */
    @Nullable
    public LanItemViewModel getItemVM() {
        return mItemVM;
    }

    protected ItemLanScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The local field count is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    // inflate
    @NonNull
    public static ItemLanScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go straight to the inflater. With a root and false, the parent's
        // layout params apply but the row is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @UiThread
    public static ItemLanScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemLanScreenBinding)ViewDataBinding.inflateInternal(inflater, com.belrebex.screlf.R.layout.item_lan_screen, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLanScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLanScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This passes no parent, so the row is inflated without parent layout params and is not
        // attached.
        return (ItemLanScreenBinding)ViewDataBinding.inflateInternal(inflater, com.belrebex.screlf.R.layout.item_lan_screen, null, false, component);
    }
    @NonNull
    public static ItemLanScreenBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLanScreenBinding bind(@NonNull View view, @Nullable Object component)  {
        // Binds a view that already exists. The layout id decides which binding class is created,
        // and the result is cast to this type.
        return (ItemLanScreenBinding)bind(component, view, com.belrebex.screlf.R.layout.item_lan_screen);
    }
}
