/*
 * Wires the activity_add_local_screen layout to AddLocalScreenViewModel. The constructor locates
 * every view in one pass, clears their binding tags and requests a first bind, and setViewModel
 * marks a dirty bit. executeBindings later reads the model's back and cover commands and attaches
 * them as click handlers on the back icon and the cover text. A long of dirty bits, guarded by
 * synchronizing on this, records what changed between passes.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;
import com.belrebex.screlf.binding.command.BindingCommand;

public class ActivityAddLocalScreenBindingImpl extends ActivityAddLocalScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots of the bindings array for views found only by id; slots 0 to 2
        // are filled from the root and the two views that take bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.tablayout, 5);
        sViewsWithIds.put(R.id.frag_pager, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddLocalScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAddLocalScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order; for example, slot 1 is the
        // back icon and slot 2 the cover text.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, so the first pass runs even while no view
                // model is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows this
        // binding ignored it.
        if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.local.AddLocalScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrebex.screlf.ui.local.AddLocalScreenViewModel ViewModel) {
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
        // Flags are copied and cleared under the lock, so a setViewModel that arrives during the
        // pass sets its bit again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrebex.screlf.ui.local.AddLocalScreenViewModel viewModel = mViewModel;
        BindingCommand setApveModel = null;
        BindingCommand backOnClickViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both commands stay null, and null is what reaches the click
                // adapters for both views.
                if (viewModel != null) {
                    // read viewModel.setAp
                    setApveModel = viewModel.getSetAp();
                    // read viewModel.backOnClick
                    backOnClickViewModel = viewModel.getBackOnClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, backOnClickViewModel, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.tvCover, setApveModel, false);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
