/*
 * Binds the program-preview screen's views to a ProgramPreviewViewModel: the back button gets the
 * view model's backOnClick command, and tvName and tvSize show the name and the width*height of
 * the view model's observable program. Setting the view model, or a change to program, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits and updates only
 * the views whose mask matches. The layout manager variable is accepted and stored, but no binding
 * expression reads it.
 */
package com.belrebex.screlf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

public class ActivityProgramPreviewBindingImpl extends ActivityProgramPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // title_bar, layout_content and layout_preview have ids but no expressions; they fill
        // slots 4 to 6 of the 7-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(R.id.layout_preview, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProgramPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityProgramPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observable, program, which is registered
        // under id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x8, which lies inside both masks
        // 0xb and 0xa, so the first pass fills every bound view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.program.ProgramPreviewViewModel) variable);
        }
        else if (2 == variableId) {
            setLinearLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in both masks, so a new view model rewires the back button and rereads program.
     */
    public void setViewModel(@Nullable com.belrebex.screlf.ui.program.ProgramPreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, because
     * executeBindings never reads it.
     */
    public void setLinearLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LinearLayoutManager) {
        this.mLinearLayoutManager = LinearLayoutManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgram((androidx.databinding.ObservableField<com.belrebex.player.entity.Program>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, marks 0x1 and returns true so that a rebind is
     * scheduled; other ids return false.
     */
    private boolean onChangeViewModelProgram(androidx.databinding.ObservableField<com.belrebex.player.entity.Program> ViewModelProgram, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change during the pass sets bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProgramName = null;
        java.lang.String viewModelProgramSizeProgWPlusProgHV = null;
        com.belrebex.screlf.ui.program.ProgramPreviewViewModel viewModel = mViewModel;
        com.belrebex.screlf.binding.command.BindingCommand viewModelBackOnClick = null;

        // 0xb covers program (0x1), viewModel (0x2) and full refresh (0x8). A program change alone
        // (0x1) matches 0xb but not 0xa, so the back button is left untouched.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    // read viewModel.program
                    final androidx.databinding.ObservableField<com.belrebex.player.entity.Program> viewModelProgram = (viewModel != null) ? viewModel.program : null;
                    // Moves the listener to the current program field, or drops it when viewModel
                    // is null.
                    updateRegistration(0, viewModelProgram);


                    // read viewModel.program.get()
                    final com.belrebex.player.entity.Program viewModelProgramGet = viewModelProgram != null ? viewModelProgram.get() : null;

                    // With no Program both sizes stay 0, which gives "0*0"; with width 800 and
                    // height 600 the concatenation yields "800*600".
                    int viewModelProgramGetH = 0;
                    int viewModelProgramGetW = 0;
                    if (viewModelProgramGet != null) {
                        // read viewModel.program.get().getH()
                        viewModelProgramGetH = viewModelProgramGet.getH();
                        // read viewModel.program.get().getW()
                        viewModelProgramGetW = viewModelProgramGet.getW();
                        // read viewModel.program.get().getName()
                        viewModelProgramName = viewModelProgramGet.getName();
                    }


                    // read viewModel.program.get().getW()+"*"
                    final java.lang.String viewModelProgramGetWPlus = viewModelProgramGetW + (java.lang.String) "*";


                    // read viewModel.program.get().getW()+"*"+viewModel.program.get().getH()
                    viewModelProgramSizeProgWPlusProgHV = viewModelProgramGetWPlus + viewModelProgramGetH;
            }
            if ((dirtyFlags & 0xaL) != 0) {

                    // read viewModel.backOnClick
                    viewModelBackOnClick = (viewModel != null) ? viewModel.backOnClick : null;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClick, false);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelProgramName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, viewModelProgramSizeProgWPlusProgHV);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.program
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): linearLayoutManager
        flag 3 (0x8L): null
    flag mapping end*/
}
