/*
 * Binds the play-info screen to a PlayInfoViewModel and a separately set LinearLayoutManager.
 * Dirty bits are 0x1 for a change in the view model's item list, 0x2 for a new view model, 0x4 for
 * a new layout manager and 0x8 for a full invalidate. executeBindings clears them under the lock
 * and redoes only the matching parts: the back command on 0xa, the layout manager on 0xc, and the
 * list adapter with its items and item binding on 0xb. The item list is registered as observable
 * field 0, so its changes come back through onFieldChange.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

public class FragmentPlayInfoBindingImpl extends FragmentPlayInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar, title text and refresh layout only need lookup and sit in slots 3 to 5;
        // bound views use slots 0 to 2.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.twinklingRefreshLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPlayInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPlayInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is tracked: local id 0 is the view model's item list.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[5]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerPlayInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside 0xa, 0xb and 0xc, so every part is rebound.
                mDirtyFlags = 0x8L;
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
        // Id 3 is the view model and id 2 the layout manager. Anything else is refused with false.
        if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.adreport.playinfo.PlayInfoViewModel) variable);
        }
        else if (2 == variableId) {
            setLinearLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.belrebex.screlf.ui.adreport.playinfo.PlayInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setLinearLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LinearLayoutManager) {
        this.mLinearLayoutManager = LinearLayoutManager;
        synchronized(this) {
            // 0x4 is in mask 0xc only, so a new layout manager just calls setLayoutManager again,
            // leaving the adapter and back command alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayInfoItemViewModels((androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.adreport.playinfo.PlayInfoItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlayInfoItemViewModels(androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.adreport.playinfo.PlayInfoItemViewModel> ViewModelPlayInfoItemViewModels, int fieldId) {
        // A list change reported with fieldId 0 sets 0x1, which re-runs only the adapter step.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getBackOnClick()
        com.belrebex.screlf.binding.command.BindingCommand viewModelGetBackOnClick = null;
        // viewModel.playInfoItemViewModels
        androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.adreport.playinfo.PlayInfoItemViewModel> viewModelPlayInfoItemViewModels = null;
        // viewModel
        com.belrebex.screlf.ui.adreport.playinfo.PlayInfoViewModel viewModel = mViewModel;
        // viewModel.itemBinding
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.belrebex.screlf.ui.adreport.playinfo.PlayInfoItemViewModel> viewModelItemBinding = null;
        // linearLayoutManager
        androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager = mLinearLayoutManager;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // 0xb leaves out 0x4 because the layout manager is read straight from its field above and
        // needs no view-model lookup.
        if ((dirtyFlags & 0xbL) != 0) {


            // The back command is fetched through getBackOnClick only when the view model is
            // non-null; otherwise it stays null.
            if ((dirtyFlags & 0xaL) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);


                    // read viewModel != null ? viewModel.getBackOnClick() : null
                    viewModelGetBackOnClick = ((viewModelJavaLangObjectNull) ? ((viewModel.getBackOnClick())) : (null));
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playInfoItemViewModels
                        viewModelPlayInfoItemViewModels = viewModel.getPlayInfoItemViewModels();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                // Registering the current list, or null, moves the change listener off any
                // previous view model's list.
                updateRegistration(0, viewModelPlayInfoItemViewModels);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelGetBackOnClick, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: setting only the layout manager gives 0x4. 0x4 & 0xa and 0x4 & 0xb are
            // zero, so this is the only view call made.
            this.recyclerPlayInfo.setLayoutManager(linearLayoutManager);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The list and the item binding both come from the view model, so with a null view
            // model both are null when passed on.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerPlayInfo, viewModelItemBinding, viewModelPlayInfoItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
