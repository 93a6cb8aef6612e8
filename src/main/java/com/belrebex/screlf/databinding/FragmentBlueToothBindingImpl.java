/*
 * Keeps the fragment_blue_tooth views in step with a BlueToothViewModel's device list and a
 * LinearLayoutManager. Both setters, and any change to the observed device list, set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose inputs changed. When the list has items, the RecyclerView
 * is shown and the empty panel is hidden; when the list is empty or null, the reverse holds.
 * invalidateAll at the end of construction forces the first full pass.
 */
package com.belrebex.screlf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

public class FragmentBlueToothBindingImpl extends FragmentBlueToothBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives array slots to the views that have IDs but no bound expressions: slot 3 for the
        // refresh layout and slot 4 for the hint text. Slots 0 to 2 hold the root, the
        // RecyclerView and the empty panel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.twinklingRefreshLayout, 3);
        sViewsWithIds.put(R.id.text_search_hint, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBlueToothBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a five-slot array, which the private
        // constructor then casts into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBlueToothBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the device list that executeBindings registers at
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[3]
            );
        // Clears the tags on the views that have bound expressions once they have been captured;
        // the root gets its own tag through setRootTag.
        this.layoutNoData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerBlueTooth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks used in executeBindings: 0xb (0x1|0x2|0x8) and 0xc
                // (0x4|0x8). A full invalidation therefore reruns the visibility, adapter and
                // layout-manager steps.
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
        // These IDs match the notifyPropertyChanged calls below: 3 is viewModel and 2 is
        // linearLayoutManager. Any other ID returns false, so the caller can tell that the
        // variable is unknown.
        if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.local.bluetooth.BlueToothViewModel) variable);
        }
        else if (2 == variableId) {
            setLinearLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belrebex.screlf.ui.local.bluetooth.BlueToothViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in mask 0xb only, so a new view model reruns visibility and the adapter
            // but leaves the layout manager alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setLinearLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LinearLayoutManager) {
        this.mLinearLayoutManager = LinearLayoutManager;
        synchronized(this) {
            // 0x4 falls in mask 0xc only, so this change touches nothing but setLayoutManager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the device list passed to updateRegistration(0, ...) in executeBindings.
        // Changes to anything else are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceItemViewModels((androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.local.bluetooth.BTItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceItemViewModels(androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.local.bluetooth.BTItemViewModel> ViewModelDeviceItemViewModels, int fieldId) {
        // Only fieldId 0 marks the list dirty. Returning true lets the base class schedule a
        // rebind; returning false leaves the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a setter that runs
            // during this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelDeviceItemViewModelsSizeInt0ViewGONEViewVISIBLE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding ViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.local.bluetooth.BTItemViewModel> ViewModelDeviceItemViewModels = null;
        int ViewModelDeviceItemViewModelsSizeInt0ViewVISIBLEViewGONE = 0;
        boolean ViewModelDeviceItemViewModelsSizeInt0 = false;
        com.belrebex.screlf.ui.local.bluetooth.BlueToothViewModel ViewModel = mViewModel;
        androidx.recyclerview.widget.LinearLayoutManager LinearLayoutManager = mLinearLayoutManager;

        if ((dirtyFlags & 0xbL) != 0) {


                // With a null view model, both the list and the item binding stay null. The size
                // test then counts 0, so the empty panel shows and the adapter receives nulls.
                if (ViewModel != null) {
                    // read ViewModel.deviceItemViewModels
                    ViewModelDeviceItemViewModels = ViewModel.getDeviceItemViewModels();
                    // read ViewModel.itemBinding
                    ViewModelItemBinding = ViewModel.getItemBinding();
                }
                // Rebinds slot 0 to the current list so that later additions and removals reach
                // onFieldChange. Passing null just drops the previous registration.
                updateRegistration(0, ViewModelDeviceItemViewModels);


                // read ViewModel.deviceItemViewModels.size > 0
                ViewModelDeviceItemViewModelsSizeInt0 = (ViewModelDeviceItemViewModels != null ? ViewModelDeviceItemViewModels.size() : 0) > 0;
            if((dirtyFlags & 0xbL) != 0) {
                if(ViewModelDeviceItemViewModelsSizeInt0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // the list is shown only when it has devices, the empty hint otherwise
                ViewModelDeviceItemViewModelsSizeInt0ViewVISIBLEViewGONE = ((ViewModelDeviceItemViewModelsSizeInt0) ? (View.VISIBLE) : (View.GONE));
                ViewModelDeviceItemViewModelsSizeInt0ViewGONEViewVISIBLE = ((ViewModelDeviceItemViewModelsSizeInt0) ? (View.GONE) : (View.VISIBLE));
        }
        // Uses the same mask as the block that computes the visibility values, so the values
        // applied here are the ones just derived.
        if ((dirtyFlags & 0xbL) != 0) {

            this.layoutNoData.setVisibility(ViewModelDeviceItemViewModelsSizeInt0ViewGONEViewVISIBLE);
            this.recyclerBlueTooth.setVisibility(ViewModelDeviceItemViewModelsSizeInt0ViewVISIBLEViewGONE);
            // Hands the view model's item binding and device list to the list adapter helper,
            // which fills the RecyclerView.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerBlueTooth, ViewModelItemBinding, ViewModelDeviceItemViewModels, null, null, null, null);
        }
        // Runs when the layout manager changes or on a full invalidation. The manager may be null
        // if it was never set.
        if ((dirtyFlags & 0xcL) != 0) {

            this.recyclerBlueTooth.setLayoutManager(LinearLayoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.deviceItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): linearLayoutManager
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewModel.deviceItemViewModels.size > 0 is false
        flag 5 (0x20L): ViewModel.deviceItemViewModels.size > 0 is true
        flag 6 (0x40L): ViewModel.deviceItemViewModels.size > 0 is false
        flag 7 (0x80L): ViewModel.deviceItemViewModels.size > 0 is true
    flag mapping end*/
}
