/*
 * Binds the material-text screen to a MaterialTextViewModel. The constructor finds the layout's
 * views, passes the back image and the list to the parent, and keeps the root and the button
 * itself. It then calls invalidateAll so a first bind is queued. setViewModel or setVariable marks
 * the binding dirty and requests a rebind. executeBindings then takes and clears the dirty bits
 * under the lock and attaches the view model's three commands to the back image, the button and
 * the list's load-more hook. No observable field is watched, so only replacing the view model or
 * invalidating causes a new pass.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

public class FragmentMaterialTextBindingImpl extends FragmentMaterialTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 hold views bound by expressions. The title bar and name view only need
        // lookup and get slots 4 and 5, which is why mapBindings is asked for an array of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;

    public FragmentMaterialTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMaterialTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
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
        // Bit 0x2 stands for a full rebind. executeBindings tests mask 0x3, so this bit triggers
        // the same work as a view-model change (0x1).
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the view model, is known here. Any other id returns false so the
        // caller sees the variable was not taken.
        if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.material.MaterialTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.belrebex.screlf.ui.material.MaterialTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps bits that are set while bindings run, so they
        // drive the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.belrebex.screlf.ui.material.MaterialTextViewModel viewModel = mViewModel;
        // viewModel.onLoadMore
        com.belrebex.screlf.binding.command.BindingCommand<java.lang.Integer> viewModelOnLoadMore = null;
        // viewModel.backOnClick
        com.belrebex.screlf.binding.command.BindingCommand viewModelBackOnClick = null;
        // viewModel.uploadMaterial
        com.belrebex.screlf.binding.command.BindingCommand viewModelUploadMaterial = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model all three commands stay null and are still passed on, so
                // the views are bound to no command.
                if (viewModel != null) {
                    // read viewModel.onLoadMore
                    viewModelOnLoadMore = viewModel.onLoadMore;
                    // read viewModel.backOnClick
                    viewModelBackOnClick = viewModel.backOnClick;
                    // read viewModel.uploadMaterial
                    viewModelUploadMaterial = viewModel.uploadMaterial;
                }
                if((dirtyFlags & 0x3L) != 0) {

                    com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClick, false);
                    com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelUploadMaterial, false);
                    com.belrebex.screlf.view.viewadapter.recyclerview.ViewAdapter.onLoadMoreCommand(this.recycleMaterial, viewModelOnLoadMore);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
