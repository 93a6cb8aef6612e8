/*
 * Binds the local monitor screen's views to a LocalMonitorViewModel. mapBindings gathers the
 * layout's views into a ten-slot array, the constructor hands them to the base class, and
 * executeBindings later pushes view-model state and commands onto them. Pending work is kept as
 * bits in mDirtyFlags under this object's lock: 0x1 means isOpen changed, 0x2 means isPlay
 * changed, 0x4 means the view model was replaced, and 0x8 means everything was invalidated.
 * Setters and field callbacks only set bits and request a rebind. executeBindings takes the bits,
 * clears them, and refreshes only the views whose mask overlaps them.
 */
package com.belrebex.screlf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

public class FragmentLocalMonitorBindingImpl extends FragmentLocalMonitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression take slots 5 to 9. Slots 0 to 4 hold the
        // root and the four bound views: 1 back icon, 2 switch, 3 play/pause image, 4 play/pause
        // text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.frame_monitor, 7);
        sViewsWithIds.put(R.id.decoder_surface, 8);
        sViewsWithIds.put(R.id.layout_screen_switch, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x8, so the
     * first pass refreshes every view.
     */
    private long mDirtyFlags = -1L;

    public FragmentLocalMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentLocalMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched observables. Local field 0 is viewModel.isOpen and 1 is
        // viewModel.isPlay, the same ids used by onFieldChange and updateRegistration.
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
        this.imagePlayPause.setTag(null);
        this.ivBack.setTag(null);
        // Slot 0 is the root layout. It is held here because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchScreen.setTag(null);
        this.textPlayPause.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the views reflect the view model before anything else
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The 0x8 bit alone lies in every mask executeBindings tests
            // (0xf, 0xd, 0xe, 0xc), so this one bit forces a complete refresh.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is still waiting for executeBindings, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable this layout declares. Any other id leaves the binding
        // unchanged and returns false, so the caller knows the value was not taken.
        if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.monitor.LocalMonitorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrebex.screlf.ui.monitor.LocalMonitorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 falls inside all three sub-masks. A new view model therefore re-reads
            // isOpen, isPlay and the three commands, and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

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
    private boolean onChangeViewModelIsOpen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpen, int fieldId) {
        // Field id 0 signals that the ObservableField's whole value changed. Any other id is
        // ignored and reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlay(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means changes that arrive while binding runs
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsPlayViewStartPlayViewPausePlay = 0;
        int drawableImageViewDrawableIcVideoPlayDrawableIcVideoPause = 0;
        boolean viewModelIsPlayGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpen = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPlay = null;
        boolean viewModelIsOpenGet = false;
        com.belrebex.screlf.ui.monitor.LocalMonitorViewModel viewModel = mViewModel;
        com.belrebex.screlf.binding.command.BindingCommand<java.lang.Boolean> viewModelSwitchDevice = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelPlayPauseClick = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelBackOnClick = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers an isOpen change, a new view model, or a full invalidate. Example:
            // if only isPlay changed, the bits are 0x2. Since 0x2 & 0xd is 0, isOpen is not
            // re-read and the switch keeps its state, while 0x2 & 0xe is non-zero so the
            // play/pause views update.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOpen
                    viewModelIsOpen = viewModel.isOpen;
                }
                // Registers the current isOpen observable as local field 0, passing null when
                // there is no view model.
                updateRegistration(0, viewModelIsOpen);

                if (viewModelIsOpen != null) {
                    // read viewModel.isOpen.get()
                    viewModelIsOpenGet = ViewDataBinding.safeUnbox(viewModelIsOpen.get());
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPlay
                    viewModelIsPlay = viewModel.isPlay;
                }
                updateRegistration(1, viewModelIsPlay);

                if (viewModelIsPlay != null) {
                    // read viewModel.isPlay.get()
                    viewModelIsPlayGet = ViewDataBinding.safeUnbox(viewModelIsPlay.get());
                }
                // The label and icon below follow the unboxed isPlay. True gives
                // R.string.pause_play with the pause icon. False, which is also the result when
                // the field or the view model is null, gives start_play with the play icon.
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


                    // read viewModel.isPlay.get() ? @string/pause_play : @string/start_play
                    viewModelIsPlayViewStartPlayViewPausePlay = ((viewModelIsPlayGet) ? (R.string.pause_play) : (R.string.start_play));

                    // read viewModel.isPlay.get() ? @mipmap/icon_video_pause : @mipmap/icon_video_play
                    drawableImageViewDrawableIcVideoPlayDrawableIcVideoPause = ((viewModelIsPlayGet) ? (R.mipmap.icon_video_pause) : (R.mipmap.icon_video_play));
            }
        }
        // Commands are re-read only under 0xc (a new view model or a full invalidate). A change to
        // isOpen or isPlay never rebinds the click and switch listeners.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model, all three commands stay null and the adapters receive
                // null.
                if (viewModel != null) {
                    // read viewModel.switchDevice
                    viewModelSwitchDevice = viewModel.switchDevice;
                    // read viewModel.playPauseClick
                    viewModelPlayPauseClick = viewModel.playPauseClick;
                    // read viewModel.backOnClick
                    viewModelBackOnClick = viewModel.backOnClick;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The image and text both take resource ids chosen above, so they always switch
            // together.
            com.belrebex.screlf.view.viewadapter.image.ViewAdapter.setImageSrc(this.imagePlayPause, drawableImageViewDrawableIcVideoPlayDrawableIcVideoPause);
            this.textPlayPause.setText(viewModelIsPlayViewStartPlayViewPausePlay);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.imagePlayPause, viewModelPlayPauseClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClick, false);
            com.belrebex.screlf.view.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchScreen,
            viewModelSwitchDevice);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Applied only under 0xd, so an isPlay change alone leaves the switch untouched.
            com.belrebex.screlf.view.viewadapter.mswitch.ViewAdapter.setSwitchState(this.switchScreen, viewModelIsOpenGet);
        }
    }
}
