/*
 * Keeps the fragment_ad_report views in step with an AdReportViewModel through a bitmask of dirty
 * parts. setViewModel and onFieldChange set bits and a rebind is requested. executeBindings takes
 * and clears the mask in one locked step, then refreshes only the groups whose bits are set: the
 * click commands, the category spinner, the date spinner and the report RecyclerView. During that
 * pass it registers the model's three observable lists in slots 0 to 2, so later edits to those
 * lists come back through onFieldChange. Every read and write of the mask happens while holding
 * the lock on this.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

public class FragmentAdReportBindingImpl extends FragmentAdReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-only views take slots 8 and 9, after the tagged views 0 to 7.
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.text_title, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAdReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must equal the highest slot plus one; a smaller value would make reading
        // bindings[9] below fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAdReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields watch viewModel.reportItemViewModels (0), typeItemDatas (1) and dateItemDatas (2).
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // The seven tagged views had their tags cleared once mapped. The title bar and title text
        // were found by id and carry no such tag.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerAdReport.setTag(null);
        this.spinnerCategory.setTag(null);
        this.spinnerDate.setTag(null);
        this.textExport.setTag(null);
        this.textFilter.setTag(null);
        this.textMonitor.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Replaces the all-ones start value with the invalidate-all bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 item list, 0x2 viewModel, 0x4 invalidate-all, 0x8 categories, 0x10 dates.
                mDirtyFlags = 0x4L;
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
        // Id 3 is the same id setViewModel announces. Any other id is reported as not handled.
        if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.adreport.AdReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.belrebex.screlf.ui.adreport.AdReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is set, but the masks 0x7, 0x6, 0xe and 0x16 all include it, so a new
            // model refreshes every group.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners on this binding under id 3 before the pass is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the report item list, and slots 1 and 2 are the category and date lists. Only
        // fieldId 0, the id that list change callbacks use, marks a bit. Any other fieldId or slot
        // returns false, meaning nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReportItemViewModels((androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.adreport.AdReportItemViewModel>) object, fieldId);
            case 1 :
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            // For example, a change to the category list arrives as slot 1 and
                            // sets 0x8. In the pass, 0x8 & 0x7 and 0x8 & 0x16 are both 0, and only
                            // 0x8 & 0xe is non-zero, so just the category spinner is refreshed.
                            mDirtyFlags |= localFieldId == 1 ? 0x8L : 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Sets 0x1, so the next pass reads the list and item binding again and resets the RecyclerView
     * adapter. The click commands and spinners are left alone.
     */
    private boolean onChangeViewModelReportItemViewModels(androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.adreport.AdReportItemViewModel> ViewModelReportItemViewModels, int fieldId) {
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
        // Because the mask is copied and cleared together, a bit set while views are being updated
        // stays set for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.getBackOnClick()
        com.belrebex.screlf.binding.command.BindingCommand viewModelGetBackOnClick = null;
        // viewModel.getFilterOnClick()
        com.belrebex.screlf.binding.command.BindingCommand viewModelGetFilterOnClick = null;
        // viewModel.getExportOnClick()
        com.belrebex.screlf.binding.command.BindingCommand viewModelGetExportOnClick = null;
        // viewModel.getMonitorOnClick()
        com.belrebex.screlf.binding.command.BindingCommand viewModelGetMonitorOnClick = null;
        // viewModel.reportItemViewModels
        androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.adreport.AdReportItemViewModel> viewModelReportItemViewModels = null;
        // viewModel
        com.belrebex.screlf.ui.adreport.AdReportViewModel viewModel = mViewModel;
        // viewModel.itemBinding
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.belrebex.screlf.ui.adreport.AdReportItemViewModel> viewModelItemBinding = null;

        // Mask 0x7 covers the item list, viewModel and invalidate-all bits; any of them means the
        // list and its item binding must be read again.
        if ((dirtyFlags & 0x7L) != 0) {


            // The click commands depend only on which model is set, so a list change alone (0x1)
            // skips reading them again.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBackOnClick() and the three button commands
                        viewModelGetBackOnClick = viewModel.getBackOnClick();
                        viewModelGetFilterOnClick = viewModel.getFilterOnClick();
                        viewModelGetExportOnClick = viewModel.getExportOnClick();
                        viewModelGetMonitorOnClick = viewModel.getMonitorOnClick();
                    }
            }

                    // With a null model, the list and the item binding both stay null.
                    if (viewModel != null) {
                        // read viewModel.reportItemViewModels
                        viewModelReportItemViewModels = viewModel.getReportItemViewModels();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                // Registers slot 0 on the current list. Passing null removes the earlier listener,
                // so a list that was replaced no longer marks this binding dirty.
                updateRegistration(0, viewModelReportItemViewModels);
        }
        // Runs for a new model or for invalidate-all. With a null model, each view adapter
        // receives a null command.
        if ((dirtyFlags & 0x6L) != 0) {

            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelGetBackOnClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.textExport, viewModelGetExportOnClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.textFilter, viewModelGetFilterOnClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.textMonitor, viewModelGetMonitorOnClick, false);
        }
        // Mask 0xe combines the viewModel, invalidate-all and category bits.
        if ((dirtyFlags & 0xeL) != 0) {
            // viewModel.typeItemDatas: the categories the box sent
            java.util.List viewModelTypeItemDatas = viewModel == null ? null : viewModel.getTypeItemDatas();
            // This cast needs getTypeItemDatas to return an ObservableArrayList or null; any other
            // List throws ClassCastException here.
            updateRegistration(1, (androidx.databinding.ObservableArrayList) viewModelTypeItemDatas);
            // The spinner receives the list and the selection command together; both are null when
            // no model is set.
            com.belrebex.screlf.view.viewadapter.spinner.ViewAdapter.onItemSelectedCommand(this.spinnerCategory, viewModelTypeItemDatas, viewModel == null ? null : viewModel.getOnCategorySelectorCommand());
        }
        // Mask 0x16 combines the viewModel, invalidate-all and date bits, so a change to the
        // category list alone leaves the date spinner untouched.
        if ((dirtyFlags & 0x16L) != 0) {
            // viewModel.dateItemDatas: the report periods
            java.util.List viewModelDateItemDatas = viewModel == null ? null : viewModel.getDateItemDatas();
            // The same cast rule applies to getDateItemDatas.
            updateRegistration(2, (androidx.databinding.ObservableArrayList) viewModelDateItemDatas);
            com.belrebex.screlf.view.viewadapter.spinner.ViewAdapter.onItemSelectedCommand(this.spinnerDate, viewModelDateItemDatas, viewModel == null ? null : viewModel.getOnDateSelectorCommand());
        }
        // The adapter is set after the list registration above, using the item binding and list
        // read in this same pass.
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerAdReport, viewModelItemBinding, viewModelReportItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
