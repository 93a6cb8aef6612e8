/*
 * Concrete binding for the music material layout. It maps six views, keeps the root and the
 * unnamed button, and binds three MaterialMusicViewModel commands: a click on the back icon, a
 * click on the button, and load-more on the list. With no observable fields, only setViewModel
 * (bit 0x1) and invalidateAll (bit 0x2) mark it dirty. Any pass with either bit re-reads all three
 * commands from the current model.
 */
package com.belrebex.screlf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

public class FragmentMaterialMusicBindingImpl extends FragmentMaterialMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar and name text have ids but no bindings, so they take slots 4 and 5.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The button in slot 3 receives the view model's upload command but has no field in the base
     * class.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Starts with all bits set. The constructor's invalidateAll then overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentMaterialMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 back icon, 2 list, 3 button, 4 title bar, 5 name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMaterialMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.recycleMaterial.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x2 bit sits inside the 0x3 mask, so the first pass after construction binds all
            // three commands.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the view model. Any other id is refused with false.
        if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.material.MaterialMusicViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrebex.screlf.ui.material.MaterialMusicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so this callback never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrebex.screlf.ui.material.MaterialMusicViewModel viewModel = mViewModel;
        com.belrebex.screlf.binding.command.BindingCommand<java.lang.Integer> viewModelOnLoadMore = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelBackOnClick = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelUploadMaterial = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model passes null commands to all three adapters.
                if (viewModel != null) {
                    // read viewModel.onLoadMore
                    viewModelOnLoadMore = viewModel.onLoadMore;
                    // read viewModel.backOnClick
                    viewModelBackOnClick = viewModel.backOnClick;
                    // read viewModel.uploadMaterial
                    viewModelUploadMaterial = viewModel.uploadMaterial;
                }
        }
        // Example: setViewModel sets 0x1, and 0x1 & 0x3 is 1, so the back click, button click and
        // load-more commands are all replaced in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelUploadMaterial, false);
            com.belrebex.screlf.view.viewadapter.recyclerview.ViewAdapter.onLoadMoreCommand(this.recycleMaterial, viewModelOnLoadMore);
        }
    }
}
