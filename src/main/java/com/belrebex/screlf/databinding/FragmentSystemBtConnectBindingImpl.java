/*
 * Concrete binding for fragment_system_bt_connect. The constructor maps the inflated hierarchy
 * into a ten-slot array, hands the views to the base class and schedules a first binding pass. The
 * one binding it applies attaches the view model's back-click command to ivBack. Changes travel
 * through a bit mask: setViewModel sets 0x1, invalidateAll sets 0x2, and executeBindings reads and
 * clears the mask under the object's lock before applying the command.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;
import com.belrebex.screlf.binding.command.BindingCommand;

public class FragmentSystemBtConnectBindingImpl extends FragmentSystemBtConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to array slots for views that only need lookup. Slot 0, the root
     * LinearLayout, and slot 1, ivBack, are found through their binding tags, which is why they
     * are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.tv_cover, 4);
        sViewsWithIds.put(R.id.twinklingRefreshLayout, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.text_connect_state, 7);
        sViewsWithIds.put(R.id.text_device, 8);
        sViewsWithIds.put(R.id.text_bt_log, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSystemBtConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array size: slots 0 through 9, where 9 is the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSystemBtConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[5]
            );
        // Once a view is mapped, its lookup tag is no longer needed and is cleared.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later bind on the same root view can find it.
        setRootTag(root);
        // Forces a first pass, so ivBack receives its click command (null here) even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because executeBindings tests the combined mask 0x3
                // and either bit triggers the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has arrived since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 3 returns false, which tells the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 3 is the generated variable id of viewModel
        if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.system.SystemBTConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belrebex.screlf.ui.system.SystemBTConnectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps pending bits. For example, 0x2 from invalidateAll becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is tracked and nothing here causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock. A setViewModel that arrives during
            // the pass then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrebex.screlf.ui.system.SystemBTConnectViewModel viewModel = mViewModel;
        BindingCommand viewModelBackOnClickAndroidOsBuildVERSIONSDKINTAndroidOsBuildVERSIONCODESM = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the command stays null, and that null is what gets passed to
                // ivBack below.
                if (viewModel != null) {
                    // read viewModel.backOnClick
                    viewModelBackOnClickAndroidOsBuildVERSIONSDKINTAndroidOsBuildVERSIONCODESM = viewModel.getBackOnClick();
                }
        }
        // Trace: after the constructor and then setViewModel, dirtyFlags is 0x2 | 0x1 = 0x3, and
        // 0x3 & 0x3 is nonzero, so the command is reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClickAndroidOsBuildVERSIONSDKINTAndroidOsBuildVERSIONCODESM, false);
        }
    }
    /**
     * The all-ones start value is overwritten with 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
