/*
 * Concrete binding for the material manager layout. It wires four commands from a
 * MaterialManagerViewModel onto its views: checked-change on the radio group, clicks on the back
 * icon and the upload button, and load-more on the list. No observable fields are watched, so only
 * two bits drive rebinding: 0x1 when setViewModel replaces the model and 0x2 from invalidateAll.
 * executeBindings clears the bits under the lock and, if either was set, re-reads and re-applies
 * all four commands together.
 */
package com.belrebex.screlf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

public class FragmentMaterialManagerBindingImpl extends FragmentMaterialManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 9 hold views with ids but no bindings. The three radio buttons are reachable
        // only through the base-class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.radio_btn_all, 7);
        sViewsWithIds.put(R.id.radio_btn_video, 8);
        sViewsWithIds.put(R.id.radio_btn_pic, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The upload button has no public field in the base class, so it is held here from slot 4.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    private long mDirtyFlags = -1L;

    public FragmentMaterialManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 root, 1 back icon, 2 radio group, 3 list, 4 upload button, then the five
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentMaterialManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed here, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
                , (android.widget.RadioGroup) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.RadioButton) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.groupMaterialType.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.recycleMaterial.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x2 bit lies inside the 0x3 mask, so a full invalidate rebinds every command.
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
        // Only variable id 3, the view model, is accepted. Any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.material.MaterialManagerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrebex.screlf.ui.material.MaterialManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field callback can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed under the lock, so an update arriving during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrebex.screlf.ui.material.MaterialManagerViewModel viewModel = mViewModel;
        com.belrebex.screlf.binding.command.BindingCommand<java.lang.Integer> viewModelOnLoadMore = null;
        com.belrebex.screlf.binding.command.BindingCommand<java.lang.String> viewModelOnTypeChecked = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelUploadMaterial = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelBackOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves all four commands null, and each adapter then receives
                // null.
                if (viewModel != null) {
                    // read viewModel.onTypeChecked
                    viewModelOnTypeChecked = viewModel.onTypeChecked;
                    // read viewModel.backOnClick
                    viewModelBackOnClick = viewModel.backOnClick;
                    // read viewModel.onLoadMore
                    viewModelOnLoadMore = viewModel.onLoadMore;
                    // read viewModel.uploadMaterial
                    viewModelUploadMaterial = viewModel.uploadMaterial;
                }
        }
        // This uses the same 0x3 mask as the read above, so commands are always read and applied
        // in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            com.belrebex.screlf.view.viewadapter.radiogroup.ViewAdapter.onCheckedChangedCommand(this.groupMaterialType, viewModelOnTypeChecked);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelUploadMaterial, false);
            com.belrebex.screlf.view.viewadapter.recyclerview.ViewAdapter.onLoadMoreCommand(this.recycleMaterial, viewModelOnLoadMore);
        }
    }
}
