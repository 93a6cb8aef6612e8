/*
 * Binds one menu row: an image, a text label, and the row layout with click and long-click
 * commands. The entity's click flag drives the row's enabled state, which of the entity's two
 * icons is shown, and which of two color resources the label uses. setItemVM and invalidateAll
 * mark bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the object's lock, then reads only the icon that the click flag selects.
 */
package com.belrebex.screlf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMenuBindingImpl extends ItemMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root LinearLayout, the ImageView and the TextView, at indexes
        // 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are watched, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Before a view model is set, click is false, the row is
        // disabled, and the label is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops the all-ones start value but still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of itemVM
        if (1 == variableId) {
            // A non-null value of another type makes this cast throw ClassCastException. Other ids
            // return false.
            setItemVM((com.belrebex.screlf.ui.program.MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVM(@Nullable com.belrebex.screlf.ui.program.MenuItemViewModel ItemVM) {
        this.mItemVM = ItemVM;
        synchronized(this) {
            // ORing keeps any pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means changes made while binding set new bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int entityIcon2 = 0;
        int entityIcon = 0;
        java.lang.String entityName = null;
        com.belrebex.screlf.bean.BottomMenu entity = null;
        com.belrebex.screlf.binding.command.BindingCommand longClick = null;
        // The view model is read once so the whole pass uses a single instance.
        com.belrebex.screlf.ui.program.MenuItemViewModel itemVM = mItemVM;
        boolean entityClick = false;
        com.belrebex.screlf.binding.command.BindingCommand click = null;
        int entityClickTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // These are public fields on the view model, read directly rather than through
                // getters.
                if (itemVM != null) {
                    // read itemVM.itemClick
                    click = itemVM.itemClick;
                    // read itemVM.entity
                    entity = itemVM.entity;
                    // read itemVM.itemLongClick
                    longClick = itemVM.itemLongClick;
                }

                if (entity != null) {
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.click
                    entityClick = entity.isClick();
                }

                // Example: click true sets 0x8 and 0x20, and click false sets 0x4 and 0x10. These
                // bits decide which icon is read below. A null entity counts as click false.
                if((dirtyFlags & 0x3L) != 0) {
                    if(entityClick) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
            // read entity.click ? textColor_click : textColor_no_click
            entityClickTextColor = ((entityClick) ? (getColorFromResource(mboundView2, com.belrebex.screlf.R.color.textColor_click)) : (getColorFromResource(mboundView2, com.belrebex.screlf.R.color.textColor_no_click)));
        }

        // When click is false, only icon2 is read and entityIcon stays 0. With a null entity,
        // icon2 also stays 0.
        if ((dirtyFlags & 0x4L) != 0) {

                if (entity != null) {
                    // read entity.icon2
                    entityIcon2 = entity.getIcon2();
                }
        }
        // When click is true, only icon is read and entityIcon2 stays 0.
        if ((dirtyFlags & 0x8L) != 0) {

                if (entity != null) {
                    // read entity.icon
                    entityIcon = entity.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The enabled state follows entity.click, as the icon and text color below do.
            this.mboundView0.setEnabled(entityClick);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onLongClickCommand(this.mboundView0, longClick);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, click, false);
            // Example: click true shows entity.icon. Click false shows entity.icon2. A null entity
            // passes 0.
            com.belrebex.screlf.view.viewadapter.image.ViewAdapter.setImageSrc(this.mboundView1, (entityClick) ? (entityIcon) : (entityIcon2));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityName);
            // The color was resolved from textColor_click or textColor_no_click according to
            // entity.click.
            this.mboundView2.setTextColor(entityClickTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: itemVM
        0x2L: invalidate all
        0x4L, 0x10L: itemVM.entity.click is false
        0x8L, 0x20L: itemVM.entity.click is true
    */
}
