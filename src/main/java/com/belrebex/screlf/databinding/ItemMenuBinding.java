/*
 * Declares the binding for a bottom menu row. It holds the itemVM variable with a getter and
 * leaves the setter to the concrete subclass. Its static factories inflate the item_menu layout or
 * bind a view already inflated from it, and each overload without a component uses
 * DataBindingUtil's default component.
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

import com.belrebex.screlf.ui.program.MenuItemViewModel;

public abstract class ItemMenuBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected MenuItemViewModel mItemVM;
    // methods
    public abstract void setItemVM(@Nullable MenuItemViewModel ItemVM);
    /**
     * Returns the last view model passed to setItemVM, or null.
     */
    @Nullable
    public MenuItemViewModel getItemVM() {
        return mItemVM;
    }

    protected ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The count tells the base class how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    // inflate
    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With a root and attachToRoot false, the parent's layout params are used but the row
        // stays unattached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @UiThread
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMenuBinding)ViewDataBinding.inflateInternal(inflater, com.belrebex.screlf.R.layout.item_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated detached and without parent layout params.
        return (ItemMenuBinding)ViewDataBinding.inflateInternal(inflater, com.belrebex.screlf.R.layout.item_menu, null, false, component);
    }
    @NonNull
    public static ItemMenuBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMenuBinding bind(@NonNull View view, @Nullable Object component)  {
        // Binds an existing view, using the layout id to choose the binding class to create.
        return (ItemMenuBinding)bind(component, view, com.belrebex.screlf.R.layout.item_menu);
    }
}
