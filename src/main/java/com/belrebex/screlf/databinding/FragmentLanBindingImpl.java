/*
 * Binds the LAN screen list to a LanViewModel and a LinearLayoutManager. Setting either variable,
 * or adding to or removing from the model's observable item list, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then gives the RecyclerView its adapter and items, switches
 * between the list and the no-data layout based on the item count, and applies the layout manager.
 * The flags are read and cleared under the instance lock, so updates reported from other threads
 * are not lost.
 */
package com.belrebex.screlf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrebex.screlf.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class FragmentLanBindingImpl extends FragmentLanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id, and slots 0 to 2 are found by layout tags. These indices
        // match the casts in the private constructor.
        sViewsWithIds.put(R.id.twinklingRefreshLayout, 3);
        sViewsWithIds.put(R.id.text_search_hint, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Only one observable is tracked: the item list, in slot 0.
     */
    private FragmentLanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[3]
            );
        this.layoutNoData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerLanScreen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Ids 3 and 2 select the view model and the layout manager. Other ids return false and store
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.local.lan.LanViewModel) variable);
        }
        else if (2 == variableId) {
            setLinearLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belrebex.screlf.ui.local.lan.LanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls only inside mask 0xc, so a new layout manager leaves the adapter and the
     * visibility untouched.
     */
    public void setLinearLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LinearLayoutManager) {
        this.mLinearLayoutManager = LinearLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScreenItemViewModels((androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.local.lan.LanItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableArrayList reports its changes to this callback with fieldId 0, so any list change
     * sets the 0x1 bit.
     */
    private boolean onChangeViewModelScreenItemViewModels(androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.local.lan.LanItemViewModel> ViewModelScreenItemViewModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Mask 0xb is the list bit 0x1, the view-model bit 0x2 and the invalidate-all bit 0x8. Mask
     * 0xc is the layout-manager bit 0x4 plus 0x8.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelScreenItemViewModelsSizeInt0ViewVISIBLEViewGONE = 0;
        int viewModelScreenItemViewModelsSizeInt0ViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelScreenItemViewModelsSizeInt0 = null;
        androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.local.lan.LanItemViewModel> viewModelScreenItemViewModels = null;
        int viewModelScreenItemViewModelsSize0 = 0;
        androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager = mLinearLayoutManager;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.belrebex.screlf.ui.local.lan.LanItemViewModel> viewModelItemBinding = null;
        com.belrebex.screlf.ui.local.lan.LanViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    // With a null view model, both values stay null, so the size stays 0 and the
                    // screen shows the no-data layout.
                    if (viewModel != null) {
                        // read viewModel.getItemBinding()
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.getScreenItemViewModels()
                        viewModelScreenItemViewModels = viewModel.getScreenItemViewModels();
                    }
                    // Moves listener slot 0 to the current list and drops the listener on a list
                    // from an older view model.
                    updateRegistration(0, viewModelScreenItemViewModels);


                if (viewModelScreenItemViewModels != null) {
                    // read viewModel.getScreenItemViewModels().size()
                    viewModelScreenItemViewModelsSize0 = viewModelScreenItemViewModels.size();
                }


                // read viewModel.getScreenItemViewModels().size() > 0
                viewModelScreenItemViewModelsSizeInt0 = (viewModelScreenItemViewModelsSize0) > (0);
                if((dirtyFlags & 0xbL) != 0) {
                    // Example: with 3 items, 3 > 0 is true, so the RecyclerView becomes VISIBLE
                    // and layoutNoData becomes GONE. With 0 items, the two are swapped.
                    if(viewModelScreenItemViewModelsSizeInt0) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.getScreenItemViewModels().size() > 0 ? View.VISIBLE : View.GONE
                viewModelScreenItemViewModelsSizeInt0ViewVISIBLEViewGONE = ((viewModelScreenItemViewModelsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.getScreenItemViewModels().size() > 0 ? View.GONE : View.VISIBLE
                viewModelScreenItemViewModelsSizeInt0ViewGONEViewVISIBLE = ((viewModelScreenItemViewModelsSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The two visibilities are always opposites, so exactly one of the list and the
            // no-data layout is shown.
            this.layoutNoData.setVisibility(viewModelScreenItemViewModelsSizeInt0ViewGONEViewVISIBLE);
            this.recyclerLanScreen.setVisibility(viewModelScreenItemViewModelsSizeInt0ViewVISIBLEViewGONE);
            // Runs on every list change as well as on a new view model, so the adapter receives
            // the current item binding and list each time.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerLanScreen, viewModelItemBinding, viewModelScreenItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Also runs on invalidate-all, which means the first pass sets the layout manager,
            // possibly to null before one is supplied.
            this.recyclerLanScreen.setLayoutManager(linearLayoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.screenItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): linearLayoutManager
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.getScreenItemViewModels().size() > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.getScreenItemViewModels().size() > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.getScreenItemViewModels().size() > 0 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.getScreenItemViewModels().size() > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
