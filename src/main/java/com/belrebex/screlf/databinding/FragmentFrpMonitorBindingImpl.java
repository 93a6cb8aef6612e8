/*
 * Binds the monitor screen's views to a SteamMonitorViewModel. The view model is set through
 * setViewModel, and changes to its isOpen and isPlay observable fields arrive through
 * onFieldChange. Each path sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes all pending bits at once, reads only the view-model values those bits cover, and pushes
 * them to the play/pause image and text, the back button, and the screen switch. Any access to
 * mDirtyFlags happens under the instance lock, because changes can be reported from other threads.
 */
package com.belrebex.screlf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrebex.screlf.R;

public class FragmentFrpMonitorBindingImpl extends FragmentFrpMonitorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.frame_monitor, 7);
        sViewsWithIds.put(R.id.decoder_surface, 8);
        sViewsWithIds.put(R.id.layout_screen_switch, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 10 passed to mapBindings is the slot count, one slot for each index from 0 to 9 used
     * below.
     */
    public FragmentFrpMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observable fields this binding can listen to: slot 0 for isOpen and
     * slot 1 for isPlay.
     */
    private FragmentFrpMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.view.SurfaceView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings has already located these tagged views, so their tags are cleared for other
        // use.
        this.imagePlayPause.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchScreen.setTag(null);
        this.textPlayPause.setTag(null);
        // Links the root view to this binding so that the binding can be found again from the
        // view.
        setRootTag(root);
        // Marks every expression dirty, so the first pass writes every bound view even before a
        // view model is set.
        invalidateAll();
    }

    /**
     * Replacing the flags with the 0x8 bit, instead of OR-ing it in, is enough here because every
     * mask tested in executeBindings includes 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags are checked, since the layout has no included bindings.
     */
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
     * Only id 3 is accepted. For any other id this returns false and stores nothing, and a wrong
     * object type for id 3 fails with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.monitor.SteamMonitorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 0x4 bit falls inside masks 0xc, 0xd and 0xe. A new view model therefore causes the click
     * commands, the switch state and the play/pause visuals to be read again.
     */
    public void setViewModel(@Nullable com.belrebex.screlf.ui.monitor.SteamMonitorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Slot numbers match the first argument of the updateRegistration calls in executeBindings.
     * Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPlay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a new value with fieldId 0. Any other field id is ignored and
     * returns false, so no rebind follows.
     */
    private boolean onChangeViewModelIsOpen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlay(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs after a requested rebind. The flags are copied and then cleared inside the lock, so a
     * change that arrives while this runs sets new bits and causes another pass instead of being
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsPlayViewPauseString = 0;
        java.lang.Boolean viewModelIsOpenGet = null;
        boolean viewModelIsPlayGet = false;
        int viewModelIsPlayViewPauseImageViewImagePauseImageViewPlay = 0;
        java.lang.Boolean viewModelIsPlayGetBoxing = null;
        com.belrebex.screlf.ui.monitor.SteamMonitorViewModel viewModel = mViewModel;
        boolean viewModelNotNull = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPlay = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelBackOnClick = null;
        java.lang.Boolean viewModelIsOpenGetBoxing = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpen = null;
        com.belrebex.screlf.binding.command.BindingCommand<java.lang.Boolean> viewModelSwitchDevice = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelPlayPauseClick = null;

        // 0xf covers all four input bits. When none is set, every update below is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is the view-model bit 0x4 plus the invalidate-all bit 0x8.
            if ((dirtyFlags & 0xcL) != 0) {
                // read viewModel != null
                viewModelNotNull = (viewModel) != (null);
            }
            // 0xd adds the isOpen bit 0x1 to 0xc. A toggle of isOpen alone (flags 0x1) reaches
            // this block but skips the click commands.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpen()
                        viewModelIsOpen = viewModel.isOpen();
                    }
                    // Points listener slot 0 at the current isOpen field and drops any listener on
                    // a field from an older view model. Passing null only unregisters.
                    updateRegistration(0, viewModelIsOpen);

                // With no view model, the value stays null and safeUnbox turns it into false, so
                // the switch is then set off.
                if (viewModelIsOpen != null) {
                    // read viewModel.isOpen().get()
                    viewModelIsOpenGet = viewModelIsOpen.get();
                }


                // read safeUnbox(viewModel.isOpen().get())
                viewModelIsOpenGetBoxing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOpenGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlay()
                        viewModelIsPlay = viewModel.isPlay();
                    }
                    // Same registration step for isPlay, using listener slot 1.
                    updateRegistration(1, viewModelIsPlay);

                if (viewModelIsPlay != null) {
                    // read viewModel.isPlay().get()
                    viewModelIsPlayGetBoxing = viewModelIsPlay.get();
                }


                // read safeUnbox(viewModel.isPlay().get())
                viewModelIsPlayGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlayGetBoxing);
                // If isPlay is true, the string and image chosen below are pause_play and
                // icon_video_pause. If it is false or null, they are start_play and
                // icon_video_play.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsPlayGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read safeUnbox(viewModel.isPlay().get()) ? @string/pause_play : @string/start_play
                viewModelIsPlayViewPauseString = ((viewModelIsPlayGet) ? (R.string.pause_play) : (R.string.start_play));
                // read safeUnbox(viewModel.isPlay().get()) ? @mipmap/icon_video_pause : @mipmap/icon_video_play
                viewModelIsPlayViewPauseImageViewImagePauseImageViewPlay = ((viewModelIsPlayGet) ? (R.mipmap.icon_video_pause) : (R.mipmap.icon_video_play));
            }
            // The commands stay null when the view model is null, so the click and check handlers
            // below receive null.
            if ((dirtyFlags & 0xcL) != 0) {


                if (viewModelNotNull) {
                        // read viewModel.getPlayPauseClick()
                        viewModelPlayPauseClick = viewModel.getPlayPauseClick();
                        // read viewModel.getBackOnClick()
                        viewModelBackOnClick = viewModel.getBackOnClick();
                        // read viewModel.getSwitchDevice()
                        viewModelSwitchDevice = viewModel.getSwitchDevice();
                }
            }


        }
        // Example: with flags 0x2 (isPlay changed), 0x2 & 0xe is nonzero, so this block runs,
        // while 0x2 & 0xc and 0x2 & 0xd are zero, so the next two blocks are skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            com.belrebex.screlf.view.viewadapter.image.ViewAdapter.setImageSrc(this.imagePlayPause, viewModelIsPlayViewPauseImageViewImagePauseImageViewPlay);
            this.textPlayPause.setText(viewModelIsPlayViewPauseString);
        }
        // Handlers are attached again only when the view model is replaced or everything is
        // invalidated, because the commands come from the view model and not from its observable
        // fields.
        if ((dirtyFlags & 0xcL) != 0) {

            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.imagePlayPause, viewModelPlayPauseClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClick, false);
            com.belrebex.screlf.view.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchScreen, viewModelSwitchDevice);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The switch position follows isOpen and is set separately from the check-change
            // command attached above.
            com.belrebex.screlf.view.viewadapter.mswitch.ViewAdapter.setSwitchState(this.switchScreen, viewModelIsOpenGetBoxing);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isOpen()
        flag 1 (0x2L): viewModel.isPlay()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(viewModel.isPlay().get()) ? @string/pause_play : @string/start_play
        flag 5 (0x20L): safeUnbox(viewModel.isPlay().get()) ? @string/pause_play : @string/start_play
        flag 6 (0x40L): safeUnbox(viewModel.isPlay().get()) ? @mipmap/icon_video_pause : @mipmap/icon_video_play
        flag 7 (0x80L): safeUnbox(viewModel.isPlay().get()) ? @mipmap/icon_video_pause : @mipmap/icon_video_play
    flag mapping end*/
}
