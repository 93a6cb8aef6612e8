/*
 * Connects the program-edit screen's views to a ProgramEditViewModel and a LinearLayoutManager
 * through a bit set of dirty flags. Setters and observable-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the view-model parts those bits cover, and pushes the values into the views.
 * Five observables inside the view model (isChildMenu, revokeList, unrevokeList, program,
 * menuItemViewModels) are registered under local ids 0 to 4, so their changes come back through
 * onFieldChange. Bit 0x80 marks a full refresh and is part of every mask, so the first pass after
 * construction writes every bound view.
 */
package com.belrebex.screlf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * Concrete binding whose constructor maps the inflated layout into 22 view slots and whose
 * setVariable accepts two variable ids.
 */
public class ActivityProgramEditBindingImpl extends ActivityProgramEditBinding  {

    /**
     * The layout has no nested bindings, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views that take part in no binding expression to slots 12 to 21 of the
        // bindings array; these views are only handed to the superclass constructor and
        // executeBindings never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 12);
        sViewsWithIds.put(R.id.layout_content, 13);
        sViewsWithIds.put(R.id.layout_preview, 14);
        sViewsWithIds.put(R.id.layout_play, 15);
        sViewsWithIds.put(R.id.center_bar, 16);
        sViewsWithIds.put(R.id.tv_play_duration, 17);
        sViewsWithIds.put(R.id.tv_split_line, 18);
        sViewsWithIds.put(R.id.tv_duration, 19);
        sViewsWithIds.put(R.id.layout_control, 20);
        sViewsWithIds.put(R.id.recycler_time_axis, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * ImageView in slot 10 with no public field in the parent class; it carries the onReturnUp
     * command and is VISIBLE only when isChildMenu holds true.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;

    /**
     * mapBindings walks root and fills a 22-element array: the twelve bound views occupy slots 0
     * to 11, and the views listed in sViewsWithIds occupy the slots mapped there.
     */
    public ActivityProgramEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityProgramEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one slot for each observable registered in
        // executeBindings under ids 0 to 4; the casts fix which array slot each parent field
        // receives.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags that were used to locate the bound views while mapping.
        this.ivBack.setTag(null);
        this.ivPlay.setTag(null);
        this.ivRevoke.setTag(null);
        this.ivUnrevoke.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.recyclerWindowName.setTag(null);
        this.tvClear.setTag(null);
        this.tvCover.setTag(null);
        this.tvName.setTag(null);
        this.tvSave.setTag(null);
        this.tvSize.setTag(null);
        // Ties this binding to root so it can be looked up from the view again; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: the all-ones start value becomes 0x80
                // alone, and because every mask in executeBindings contains 0x80, the next pass
                // reads and writes everything.
                mDirtyFlags = 0x80L;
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
        if (2 == variableId) {
            setLinearLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.program.ProgramEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20. Since 0xdf leaves out 0x20, a pass triggered only by this setter skips all
     * view-model reads and reaches just the 0xa0 block that installs the manager.
     * notifyPropertyChanged(2) informs listeners observing this binding object.
     */
    public void setLinearLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LinearLayoutManager) {
        this.mLinearLayoutManager = LinearLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every view-model mask (0xc1, 0xc2, 0xc4, 0xc0, 0xd0, 0xc8), so a new view
     * model rereads every expression except the layout manager.
     */
    public void setViewModel(@Nullable com.belrebex.screlf.ui.program.ProgramEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsChildMenu((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRevokeList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUnrevokeList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelProgram((androidx.databinding.ObservableField<com.belrebex.player.entity.Program>) object, fieldId);
            case 4 :
                return onChangeViewModelMenuItemViewModels((androidx.databinding.ObservableList<com.belrebex.screlf.ui.program.MenuItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change these observables report, marks the bit and returns
     * true; any other field id returns false and causes no rebind.
     */
    private boolean onChangeViewModelIsChildMenu(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsChildMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass recount revokeList and reselect the ivRevoke icon.
     */
    private boolean onChangeViewModelRevokeList(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelRevokeList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass recount unrevokeList and reselect the ivUnrevoke icon.
     */
    private boolean onChangeViewModelUnrevokeList(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelUnrevokeList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass rebuild tvName and tvSize from the current Program.
     */
    private boolean onChangeViewModelProgram(androidx.databinding.ObservableField<com.belrebex.player.entity.Program> ViewModelProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass hand the list and item binding to the RecyclerView again.
     */
    private boolean onChangeViewModelMenuItemViewModels(androidx.databinding.ObservableList<com.belrebex.screlf.ui.program.MenuItemViewModel> ViewModelMenuItemViewModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one view model and
        // one layout manager even if a setter assigns a new one meanwhile.
        androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager = mLinearLayoutManager;
        com.belrebex.screlf.ui.program.ProgramEditViewModel viewModel = mViewModel;
        java.lang.String viewModelProgramName = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelOnUnRevoke = null;
        androidx.databinding.ObservableList<com.belrebex.screlf.ui.program.MenuItemViewModel> viewModelMenuItemViewModels = null;
        java.lang.String viewModelProgramSizeProgWPlusProgHV = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelCoverOnClick = null;
        int viewModelLayoutManagerVisibleVISIBLEInvisibleGONE = 0;
        boolean viewModelIsChildMenu = false;
        int viewModelIvUnrevokeResViewModelUnrevokeListSizeR1IntegerRepresentationR1MipmapIconUnrevoke1R0IntegerRepresentationR1MipmapIconUnrevoke = 0;
        boolean viewModelRevokeListSizeR1 = false;
        com.belrebex.screlf.binding.command.BindingCommand viewModelPlayOnClick = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelBackOnClick = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelOnReturnUp = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.belrebex.screlf.ui.program.MenuItemViewModel> viewModelItemBinding = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelClearOnClick = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelSaveOnClick = null;
        int viewModelIvRevokeResViewModelRevokeListSizeR1IntegerRepresentationR1MipmapIconUnrevokeR0IntegerRepresentationR1MipmapIconUnrevoke1 = 0;
        com.belrebex.screlf.binding.command.BindingCommand viewModelOnRevoke = null;
        boolean viewModelUnrevokeListSizeR1 = false;

        // 0xdf covers every bit from 0x1 to 0x80 except 0x20, so a pass caused only by
        // setLinearLayoutManager skips the view-model reads entirely.
        if ((dirtyFlags & 0xdfL) != 0) {


            // A null viewModel, a null field or a null Boolean all unbox to false, which makes
            // mboundView10 GONE; it becomes VISIBLE only for a stored true.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.isChildMenu
                    final androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChildMenu1 = (viewModel != null) ? viewModel.isChildMenu : null;
                    // Registering on each read moves the listener to the current isChildMenu
                    // field; when viewModel is null, the null argument drops the earlier
                    // registration.
                    updateRegistration(0, viewModelIsChildMenu1);


                    // read viewModel.isChildMenu.get()
                    final java.lang.Boolean viewModelIsChildMenuGet = viewModelIsChildMenu1 != null ? viewModelIsChildMenu1.get() : null;

                    // read safeUnbox(viewModel.isChildMenu.get())
                    viewModelIsChildMenu = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChildMenuGet);
                // The branch bits 0x100 to 0x2000 are set in the local copy only, so they never
                // reach mDirtyFlags.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsChildMenu) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read (safeUnbox(viewModel.isChildMenu.get())) ? (View.VISIBLE) : (View.GONE)
                    viewModelLayoutManagerVisibleVISIBLEInvisibleGONE = ((viewModelIsChildMenu) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null list counts as size 0. The icon switches on size > 1: with 2 entries ivRevoke
            // shows icon_unrevoke, and with 0 or 1 entries it shows icon_unrevoke1.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.revokeList
                    final androidx.databinding.ObservableArrayList<java.lang.String> viewModelRevokeList = (viewModel != null) ? viewModel.revokeList : null;
                    updateRegistration(1, viewModelRevokeList);


                    // read viewModel.revokeList.size()
                    final int viewModelRevokeListSize = viewModelRevokeList != null ? viewModelRevokeList.size() : 0;


                    // read viewModel.revokeList.size()>1
                    viewModelRevokeListSizeR1 = (viewModelRevokeListSize) > (1);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelRevokeListSizeR1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read (viewModel.revokeList.size()>1) ? (R.mipmap.icon_unrevoke) : (R.mipmap.icon_unrevoke1)
                    viewModelIvRevokeResViewModelRevokeListSizeR1IntegerRepresentationR1MipmapIconUnrevokeR0IntegerRepresentationR1MipmapIconUnrevoke1 = ((viewModelRevokeListSizeR1) ? (com.belrebex.screlf.R.mipmap.icon_unrevoke) : (com.belrebex.screlf.R.mipmap.icon_unrevoke1));
            }
            // Here the threshold is size > 0: a single entry already selects icon_revoke for
            // ivUnrevoke, while an empty or null list selects icon_revoke1.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.unrevokeList
                    final androidx.databinding.ObservableArrayList<java.lang.String> viewModelUnrevokeList = (viewModel != null) ? viewModel.unrevokeList : null;
                    updateRegistration(2, viewModelUnrevokeList);


                    // read viewModel.unrevokeList.size()
                    final int viewModelUnrevokeListSize = viewModelUnrevokeList != null ? viewModelUnrevokeList.size() : 0;


                    // read viewModel.unrevokeList.size()>0
                    viewModelUnrevokeListSizeR1 = (viewModelUnrevokeListSize) > (0);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelUnrevokeListSizeR1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (viewModel.unrevokeList.size()>0) ? (R.mipmap.icon_revoke) : (R.mipmap.icon_revoke1)
                    viewModelIvUnrevokeResViewModelUnrevokeListSizeR1IntegerRepresentationR1MipmapIconUnrevoke1R0IntegerRepresentationR1MipmapIconUnrevoke = ((viewModelUnrevokeListSizeR1) ? (com.belrebex.screlf.R.mipmap.icon_revoke) : (com.belrebex.screlf.R.mipmap.icon_revoke1));
            }
            // The commands are read as plain fields, so they are not observed; they are reread
            // only when bit 0x40 (new view model) or 0x80 (full refresh) is set.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // read viewModel.onUnRevoke
                    viewModelOnUnRevoke = (viewModel != null) ? viewModel.onUnRevoke : null;

                    // read viewModel.onRevoke
                    viewModelOnRevoke = (viewModel != null) ? viewModel.onRevoke : null;

                    // read viewModel.playOnClick
                    viewModelPlayOnClick = (viewModel != null) ? viewModel.playOnClick : null;

                    // read viewModel.onReturnUp
                    viewModelOnReturnUp = (viewModel != null) ? viewModel.onReturnUp : null;

                    // read viewModel.saveOnClick
                    viewModelSaveOnClick = (viewModel != null) ? viewModel.saveOnClick : null;

                    // read viewModel.clearOnClick
                    viewModelClearOnClick = (viewModel != null) ? viewModel.clearOnClick : null;

                    // read viewModel.coverOnClick
                    viewModelCoverOnClick = (viewModel != null) ? viewModel.coverOnClick : null;

                    // read viewModel.backOnClick
                    viewModelBackOnClick = (viewModel != null) ? viewModel.backOnClick : null;
            }
            // The item binding and the list are read together because setAdapter takes both;
            // registering the list under id 4 turns any later list change into bit 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.itemBinding
                    viewModelItemBinding = (viewModel != null) ? viewModel.itemBinding : null;

                    // read viewModel.menuItemViewModels
                    viewModelMenuItemViewModels = (viewModel != null) ? viewModel.menuItemViewModels : null;
                    updateRegistration(4, viewModelMenuItemViewModels);
            }
            // Example: for a Program of width 1920 and height 1080, the int-plus-string
            // concatenation gives "1920*" and then "1920*1080".
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.program
                    final androidx.databinding.ObservableField<com.belrebex.player.entity.Program> viewModelProgram = (viewModel != null) ? viewModel.program : null;
                    updateRegistration(3, viewModelProgram);


                    // read viewModel.program.get()
                    final com.belrebex.player.entity.Program viewModelProgramGet = viewModelProgram != null ? viewModelProgram.get() : null;

                    // The zero defaults remain when the field or its Program is null, so tvSize
                    // then receives "0*0" and tvName receives null.
                    int viewModelProgramGetH = 0;
                    int viewModelProgramGetW = 0;
                    if (viewModelProgramGet != null) {
                        // read viewModel.program.get().getH()
                        viewModelProgramGetH = viewModelProgramGet.getH();
                        // read viewModel.program.get().getName()
                        viewModelProgramName = viewModelProgramGet.getName();
                        // read viewModel.program.get().getW()
                        viewModelProgramGetW = viewModelProgramGet.getW();
                    }


                    // read (viewModel.program.get().getW())+("*")
                    final java.lang.String viewModelProgramSizeProgW = (viewModelProgramGetW) + ("*");


                    // read ((viewModel.program.get().getW())+("*"))+(viewModel.program.get().getH())
                    viewModelProgramSizeProgWPlusProgHV = (viewModelProgramSizeProgW) + (viewModelProgramGetH);
            }
        }
        // All eight click views share mask 0xc0, so each one is rewired whenever any of them needs
        // it; when viewModel is null, null commands are passed.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivPlay, viewModelPlayOnClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivRevoke, viewModelOnRevoke, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivUnrevoke, viewModelOnUnRevoke, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelOnReturnUp, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.tvClear, viewModelClearOnClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.tvCover, viewModelCoverOnClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.tvSave, viewModelSaveOnClick, false);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.belrebex.screlf.view.viewadapter.image.ViewAdapter.setImageSrc(this.ivRevoke, viewModelIvRevokeResViewModelRevokeListSizeR1IntegerRepresentationR1MipmapIconUnrevokeR0IntegerRepresentationR1MipmapIconUnrevoke1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.belrebex.screlf.view.viewadapter.image.ViewAdapter.setImageSrc(this.ivUnrevoke, viewModelIvUnrevokeResViewModelUnrevokeListSizeR1IntegerRepresentationR1MipmapIconUnrevoke1R0IntegerRepresentationR1MipmapIconUnrevoke);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView10.setVisibility(viewModelLayoutManagerVisibleVISIBLEInvisibleGONE);
        }
        // This block depends only on bit 0x20 or a full refresh, so the manager is installed with
        // or without a view model.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.recyclerWindowName.setLayoutManager(linearLayoutManager);
        }
        // Runs on 0x10, 0x40 or 0x80; the trailing optional arguments of setAdapter are passed as
        // null.
        if ((dirtyFlags & 0xd0L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerWindowName, viewModelItemBinding, viewModelMenuItemViewModels, null, null, null, null);
        }
        // Name and size always update together because both come from the same program read.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelProgramName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, viewModelProgramSizeProgWPlusProgHV);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isChildMenu
        flag 1 (0x2L): viewModel.revokeList
        flag 2 (0x4L): viewModel.unrevokeList
        flag 3 (0x8L): viewModel.program
        flag 4 (0x10L): viewModel.menuItemViewModels
        flag 5 (0x20L): linearLayoutManager
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.revokeList.size()>1 is false
        flag 9 (0x200L): viewModel.revokeList.size()>1 is true
        flag 10 (0x400L): viewModel.unrevokeList.size()>0 is false
        flag 11 (0x800L): viewModel.unrevokeList.size()>0 is true
        flag 12 (0x1000L): viewModel.isChildMenu is false
        flag 13 (0x2000L): viewModel.isChildMenu is true
    flag mapping end*/
}
