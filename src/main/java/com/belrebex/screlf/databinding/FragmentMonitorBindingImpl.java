/*
 * Binds the monitor screen to a MonitorViewModel and keeps it in step with two observable
 * booleans, isOpen and isPlay. Four dirty bits drive the work: 0x1 means isOpen changed, 0x2
 * isPlay changed, 0x4 the view model was replaced, and 0x8 a full invalidate. Field changes arrive
 * through onFieldChange, which sets bit 0x1 or 0x2. executeBindings then redoes only the parts
 * whose mask hits a set bit: commands on 0xc, the switch state on 0xd, and the play/pause image
 * and label on 0xe. Registrations on the two fields are renewed each time they are re-read, so
 * listeners follow the current view model.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

public class FragmentMonitorBindingImpl extends FragmentMonitorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views needing only lookup take slots 5 to 9, after the five expression-bound views,
        // hence the array size of 10 below.
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.frame_monitor, 7);
        sViewsWithIds.put(R.id.video_monitor, 8);
        sViewsWithIds.put(R.id.layout_screen_switch, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are tracked: local id 0 is viewModel.isOpen and local id 1 is
        // viewModel.isPlay.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (tv.danmaku.ijk.media.example.widget.media.IjkVideoView) bindings[8]
            );
        this.imagePlayPause.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchScreen.setTag(null);
        this.textPlayPause.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet every mask tested in executeBindings contains it, so all
                // parts are rebound.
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
            setViewModel((com.belrebex.screlf.ui.monitor.MonitorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.belrebex.screlf.ui.monitor.MonitorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending field bits. 0x4 is part of masks 0xc, 0xd and 0xe, so a new
            // view model rebinds the commands, the switch and the play state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 or 1 is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPlay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsOpen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpen, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports. Returning true
        // tells the base class a rebind is needed.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits raised by a field change during the pass land in the cleared field and trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.playPauseClick
        com.belrebex.screlf.binding.command.BindingCommand viewModelPlayPauseClick = null;
        // viewModel.isOpen.get()
        boolean viewModelIsOpenGet = false;
        // viewModel.backOnClick
        com.belrebex.screlf.binding.command.BindingCommand viewModelBackOnClick = null;
        // viewModel
        com.belrebex.screlf.ui.monitor.MonitorViewModel viewModel = mViewModel;
        // viewModel.switchDevice
        com.belrebex.screlf.binding.command.BindingCommand<java.lang.Boolean> viewModelSwitchDevice = null;
        // viewModel.isPlay.get()
        boolean viewModelIsPlayGet = false;
        // viewModel.isPlay
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPlay = null;
        // viewModel.isOpen
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpen = null;
        int viewModelIsPlayViewPauseViewStartPlay = 0;
        int viewModelIsPlayViewPauseViewStartPlayViewIconVideoPauseViewIconVideoPlay = 0;

        // 0xf is the union of the four dirty bits, so any pending bit enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playPauseClick
                        viewModelPlayPauseClick = viewModel.playPauseClick;
                        // read viewModel.backOnClick
                        viewModelBackOnClick = viewModel.backOnClick;
                        // read viewModel.switchDevice
                        viewModelSwitchDevice = viewModel.switchDevice;
                    }
            }
            // isOpen is re-read when it changed, when the view model was swapped, or when
            // everything is invalid.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpen
                        viewModelIsOpen = viewModel.isOpen;
                    }
                    // Registering even a null field drops the listener from a previous view
                    // model's isOpen, so stale changes stop arriving.
                    updateRegistration(0, viewModelIsOpen);


                    // safeUnbox turns a null Boolean into false, and false is also kept when the
                    // view model or field is null.
                    if (viewModelIsOpen != null) {
                        // read viewModel.isOpen.get()
                        viewModelIsOpenGet = ViewDataBinding.safeUnbox(viewModelIsOpen.get());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlay
                        viewModelIsPlay = viewModel.isPlay;
                    }
                    // The same registration renewal applies to isPlay under local id 1.
                    updateRegistration(1, viewModelIsPlay);


                    if (viewModelIsPlay != null) {
                        // read viewModel.isPlay.get()
                        viewModelIsPlayGet = ViewDataBinding.safeUnbox(viewModelIsPlay.get());
                    }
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


                    // read viewModel.isPlay.get() ? R.string.pause_play : R.string.start_play
                    viewModelIsPlayViewPauseViewStartPlay = ((viewModelIsPlayGet) ? (R.string.pause_play) : (R.string.start_play));
                    // read viewModel.isPlay.get() ? R.mipmap.icon_video_pause : R.mipmap.icon_video_play
                    viewModelIsPlayViewPauseViewStartPlayViewIconVideoPauseViewIconVideoPlay = ((viewModelIsPlayGet) ? (R.mipmap.icon_video_pause) : (R.mipmap.icon_video_play));
            }
        }
        // Example: a set() on isPlay gives 0x2. 0x2 & 0xe is nonzero, but 0x2 & 0xc and 0x2 & 0xd
        // are zero, so only the image and label are updated. True picks the pause icon and
        // pause_play text; false picks the play icon and start_play.
        if ((dirtyFlags & 0xeL) != 0) {

            com.belrebex.screlf.view.viewadapter.image.ViewAdapter.setImageSrc(this.imagePlayPause, viewModelIsPlayViewPauseViewStartPlayViewIconVideoPauseViewIconVideoPlay);
            this.textPlayPause.setText(viewModelIsPlayViewPauseViewStartPlay);
        }
        // Click and check commands come only from the view model, so they are rebound only on a
        // new view model or a full invalidate. A null view model binds null commands.
        if ((dirtyFlags & 0xcL) != 0) {

            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.imagePlayPause, viewModelPlayPauseClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClick, false);
            com.belrebex.screlf.view.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchScreen, viewModelSwitchDevice);
        }
        // The switch state follows isOpen.get(), passed as false when the view model or field is
        // null.
        if ((dirtyFlags & 0xdL) != 0) {

            com.belrebex.screlf.view.viewadapter.mswitch.ViewAdapter.setSwitchState(this.switchScreen, viewModelIsOpenGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
