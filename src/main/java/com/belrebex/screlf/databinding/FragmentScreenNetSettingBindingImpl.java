/*
 * Connects a network and tethering settings screen to a ScreenWifiSettingViewModel and a
 * LinearLayoutManager. The view model's observable fields supply the wired-line IP, mask, gateway
 * and DNS, the tether SSID, password and IP, the screen name, several on/off states and a Wi-Fi
 * item list. Its command objects are attached to the screen's clicks, check changes and text
 * edits. Every setter and every observable callback ORs a bit into mDirtyFlags under a lock and
 * asks for a rebind. executeBindings then takes and clears those bits, re-reads only the affected
 * view model properties, re-registers the observables it read and pushes the values into the
 * views.
 */
package com.belrebex.screlf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * Holds the views that have no id in the base binding class and keeps one bit per bound input in
 * mDirtyFlags. The constructor must finish assigning every view before invalidateAll runs, because
 * the first binding pass touches all of them.
 */
public class FragmentScreenNetSettingBindingImpl extends FragmentScreenNetSettingBinding  {

    /**
     * No layouts are included in this one, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three views that carry ids but have no binding expressions to slots 22, 23 and
        // 24 of the 25-slot bindings array. Those slots are handed to the base constructor and are
        // not touched again here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 22);
        sViewsWithIds.put(R.id.text_title, 23);
        sViewsWithIds.put(R.id.tv_cover, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * TextViews 10 to 13 show the line IP, mask, gateway and DNS in that order. Each one runs
     * staticClick when clicked and is enabled only while dhcpSwitch is false.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shown while checkTethering is true and GONE otherwise; this includes the case where the
     * field or its value is null.
     */
    @NonNull
    private final android.widget.ScrollView mboundView15;
    /**
     * Shows R.string.open or R.string.close, depending on tetheringSwitch.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Shows the opposite string of view 16 and runs onSwitchTethering when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Shows the tether SSID text.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Shows the tether password text.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Shows the screen name and sends text changes to the onScreenEdit command.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Shows the tether IP text.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Runs onTetheringConnect when clicked; it is visible only while tetheringSwitch is true.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Runs onEditScreenName when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Views 7 and 9 share one visibility, which comes from checkLine.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Second layout driven by checkLine, set alongside mboundView7.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks the inflated tree under root and fills 25 slots. Slots 0 to 21 hold the
     * views bound below, and slots 22 to 24 hold the ones listed in sViewsWithIds.
     */
    public FragmentScreenNetSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The casts fix the view type expected in each slot. If the layout puts a different widget
     * type at one of these indexes, construction fails with a ClassCastException.
     */
    private FragmentScreenNetSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable slots. It matches the registration ids 0 to 13 used
        // by updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 14
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            );
        // Each view found through the bindings array has its tag cleared once it is held in a
        // field, so the tag is free again at run time.
        this.checkNet.setTag(null);
        this.checkTethering.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.ScrollView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.recycleWifi.setTag(null);
        this.switchDhcp.setTag(null);
        this.switchWifi.setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        // Called last, after every field is assigned, so the first executeBindings pass sees the
        // invalidate-all bit and refreshes every view.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x10000 instead of ORing them in. Every section mask in
     * executeBindings includes 0x10000 (0x1bfff, 0x18xxx and 0x14000), so the next pass recomputes
     * every value anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Schedules an executeBindings pass instead of running one now.
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set. The field starts as all ones, so this is true
     * from construction until the first pass clears it.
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
     * Variable id 2 is routed to the layout manager and id 3 to the view model. Any other id
     * returns false without side effects, so the caller can tell that this layout does not declare
     * that variable. A value of the wrong type for id 2 or 3 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setLinearLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.wifi.ScreenWifiSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x4000. That bit is tested only by the 0x14000 check near the end of
     * executeBindings, so changing the manager re-applies the layout manager and skips every view
     * model read.
     */
    @Override
    public void setLinearLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LinearLayoutManager) {
        this.mLinearLayoutManager = LinearLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8000, which is part of every view model mask (0x1bfff and each 0x18xxx or 0x1xxxx
     * section). A new view model therefore re-reads all of its fields and commands and
     * re-registers them, but leaves the layout manager alone.
     */
    @Override
    public void setViewModel(@Nullable com.belrebex.screlf.ui.wifi.ScreenWifiSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the index that executeBindings passed to updateRegistration for the
     * observable that changed. Each case sets the matching bit 1 << id; for example, id 4 (lineIp)
     * sets 0x10. An id outside 0 to 13 returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTetherSSID((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGateWay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTetherPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCheckTethering((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLineIp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDhcpSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelWifiSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCheckLine((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelWifiItemViewModels((androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.wifi.ItemWifiViewModel>) object, fieldId);
            case 9 :
                return onChangeViewModelTetheringSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelTetherIp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelScreenName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelDns((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelIpAddressMask((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, marks bit 0x1. Any other property id returns false
     * and leaves the flags unchanged. The result tells the base class whether the binding became
     * dirty. The remaining handlers follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelTetherSSID(androidx.databinding.ObservableField<java.lang.String> ViewModelTetherSSID, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read gateWay and reset the text of view 12.
     */
    private boolean onChangeViewModelGateWay(androidx.databinding.ObservableField<java.lang.String> ViewModelGateWay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the password text in view 19.
     */
    private boolean onChangeViewModelTetherPass(androidx.databinding.ObservableField<java.lang.String> ViewModelTetherPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes the visibility of the ScrollView in view 15.
     */
    private boolean onChangeViewModelCheckTethering(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCheckTethering, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the line IP text in view 10.
     */
    private boolean onChangeViewModelLineIp(androidx.databinding.ObservableField<java.lang.String> ViewModelLineIp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes both switchDhcp's checked state and the enabled state of views 10 to 13.
     */
    private boolean onChangeViewModelDhcpSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDhcpSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes both switchWifi's checked state and recycleWifi's visibility.
     */
    private boolean onChangeViewModelWifiSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelWifiSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 recomputes the shared visibility of views 7 and 9.
     */
    private boolean onChangeViewModelCheckLine(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCheckLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 makes the next pass hand the list and item binding to the RecyclerView adapter
     * again.
     */
    private boolean onChangeViewModelWifiItemViewModels(androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.wifi.ItemWifiViewModel> ViewModelWifiItemViewModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 recomputes the two texts in views 16 and 17 and the visibility of view 21, all
     * from the same value.
     */
    private boolean onChangeViewModelTetheringSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTetheringSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the tether IP text in view 20.
     */
    private boolean onChangeViewModelTetherIp(androidx.databinding.ObservableField<java.lang.String> ViewModelTetherIp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 writes screenName back into the EditText in view 2.
     */
    private boolean onChangeViewModelScreenName(androidx.databinding.ObservableField<java.lang.String> ViewModelScreenName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes the DNS text in view 13.
     */
    private boolean onChangeViewModelDns(androidx.databinding.ObservableField<java.lang.String> ViewModelDns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 refreshes the mask text in view 11.
     */
    private boolean onChangeViewModelIpAddressMask(androidx.databinding.ObservableField<java.lang.String> ViewModelIpAddressMask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock before any view work starts. A change that
     * arrives during the pass therefore sets new bits for a later pass instead of being wiped out
     * when the pass finishes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so a setter called partway through the pass cannot mix two
        // different view models into one update.
        androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager = mLinearLayoutManager;
        com.belrebex.screlf.ui.wifi.ScreenWifiSettingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTetherSSID = null;
        java.lang.String viewModelTetherSSID1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGateWay = null;
        java.lang.String viewModelGateWay1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTetherPass = null;
        java.lang.String viewModelTetherPass1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckTethering = null;
        boolean viewModelCheckTethering1 = false;
        int viewModelTetheringLayoutIsVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelLineIp = null;
        java.lang.String viewModelLineIp1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDhcpSwitch = null;
        boolean viewModelDhcpSwitch1 = false;
        boolean notViewModelDhcpSwitch = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelWifiSwitch = null;
        boolean viewModelWifiSwitch1 = false;
        int viewModelWifiIsVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckLine = null;
        boolean viewModelCheckLine1 = false;
        int viewModelLineIPLayoutIsVisibility = 0;
        androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.wifi.ItemWifiViewModel> viewModelWifiItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTetheringSwitch = null;
        boolean viewModelTetheringSwitch1 = false;
        int viewModelTetheringStateText = 0;
        int viewModelTetheringButtonText = 0;
        int viewModelTetheringConnectVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTetherIp = null;
        java.lang.String viewModelTetherIp1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScreenName = null;
        java.lang.String viewModelScreenName1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDns = null;
        java.lang.String viewModelDns1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIpAddressMask = null;
        java.lang.String viewModelIpAddressMask1 = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelOnTetheringConnect = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelOnScreenEdit = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelOnDHCPSwitch = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelOnTetheringCheck = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelOnSwitchTethering = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelOnLineCheck = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelOnEditScreenName = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelStaticClick = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelOnWifiSwitch = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelBackOnClick = null;

        // 0x1bfff covers bits 0 to 13, 15 and 16, which means every input except the layout
        // manager. A pass that only has 0x4000 set skips all view model reads.
        if ((dirtyFlags & 0x1bfffL) != 0) {


            // Runs when tetherSSID changed, the view model changed or everything was invalidated
            // (0x1, 0x8000 or 0x10000). The same three-part mask shape repeats for each field
            // below.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tetherSSID
                        viewModelTetherSSID = viewModel.getTetherSSID();
                    }
                    // Registers whatever field was read, possibly null, under local id 0. Later
                    // changes to that field come back through onFieldChange case 0.
                    updateRegistration(0, viewModelTetherSSID);


                    // When the view model or its field is null, the string stays null, and that
                    // null is what gets written to view 18.
                    if (viewModelTetherSSID != null) {
                        // read viewModel.tetherSSID.get()
                        viewModelTetherSSID1 = viewModelTetherSSID.get();
                    }
            }
            // The command objects are not observable and have no bit of their own. They are read
            // again only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onTetheringConnect
                        viewModelOnTetheringConnect = viewModel.getOnTetheringConnect();
                        // read viewModel.onScreenEdit
                        viewModelOnScreenEdit = viewModel.getOnScreenEdit();
                        // read viewModel.onDHCPSwitch
                        viewModelOnDHCPSwitch = viewModel.getOnDHCPSwitch();
                        // read viewModel.onTetheringCheck
                        viewModelOnTetheringCheck = viewModel.getOnTetheringCheck();
                        // read viewModel.onSwitchTethering
                        viewModelOnSwitchTethering = viewModel.getOnSwitchTethering();
                        // read viewModel.onLineCheck
                        viewModelOnLineCheck = viewModel.getOnLineCheck();
                        // read viewModel.onEditScreenName
                        viewModelOnEditScreenName = viewModel.getOnEditScreenName();
                        // read viewModel.staticClick
                        viewModelStaticClick = viewModel.getStaticClick();
                        // read viewModel.onWifiSwitch
                        viewModelOnWifiSwitch = viewModel.getOnWifiSwitch();
                        // read viewModel.backOnClick
                        viewModelBackOnClick = viewModel.getBackOnClick();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gateWay
                        viewModelGateWay = viewModel.getGateWay();
                    }
                    updateRegistration(1, viewModelGateWay);


                    if (viewModelGateWay != null) {
                        // read viewModel.gateWay.get()
                        viewModelGateWay1 = viewModelGateWay.get();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tetherPass
                        viewModelTetherPass = viewModel.getTetherPass();
                    }
                    updateRegistration(2, viewModelTetherPass);


                    if (viewModelTetherPass != null) {
                        // read viewModel.tetherPass.get()
                        viewModelTetherPass1 = viewModelTetherPass.get();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkTethering
                        viewModelCheckTethering = viewModel.getCheckTethering();
                    }
                    updateRegistration(3, viewModelCheckTethering);


                    // safeUnbox turns a null Boolean into false, so a missing value hides the
                    // tethering ScrollView.
                    if (viewModelCheckTethering != null) {
                        // read viewModel.checkTethering.get()
                        viewModelCheckTethering1 = ViewDataBinding.safeUnbox(viewModelCheckTethering.get());
                    }
                // Records in the local copy of the flags which way the check went: true sets
                // 0x100000 and false sets 0x80000.
                if((dirtyFlags & 0x18008L) != 0) {
                    if(viewModelCheckTethering1) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.checkTethering.get() ? View.VISIBLE : View.GONE
                    viewModelTetheringLayoutIsVisibility = ((viewModelCheckTethering1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lineIp
                        viewModelLineIp = viewModel.getLineIp();
                    }
                    updateRegistration(4, viewModelLineIp);


                    if (viewModelLineIp != null) {
                        // read viewModel.lineIp.get()
                        viewModelLineIp1 = viewModelLineIp.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dhcpSwitch
                        viewModelDhcpSwitch = viewModel.getDhcpSwitch();
                    }
                    updateRegistration(5, viewModelDhcpSwitch);


                    // A null dhcpSwitch unboxes to false, which leaves switchDhcp unchecked and
                    // views 10 to 13 enabled.
                    if (viewModelDhcpSwitch != null) {
                        // read viewModel.dhcpSwitch.get()
                        viewModelDhcpSwitch1 = ViewDataBinding.safeUnbox(viewModelDhcpSwitch.get());
                    }


                    // read !viewModel.dhcpSwitch.get()
                    notViewModelDhcpSwitch = !viewModelDhcpSwitch1;
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wifiSwitch
                        viewModelWifiSwitch = viewModel.getWifiSwitch();
                    }
                    updateRegistration(6, viewModelWifiSwitch);


                    if (viewModelWifiSwitch != null) {
                        // read viewModel.wifiSwitch.get()
                        viewModelWifiSwitch1 = ViewDataBinding.safeUnbox(viewModelWifiSwitch.get());
                    }
                // Same branch bookkeeping as for checkTethering: true sets 0x40000 and false sets
                // 0x20000.
                if((dirtyFlags & 0x18040L) != 0) {
                    if(viewModelWifiSwitch1) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.wifiSwitch.get() ? View.VISIBLE : View.GONE
                    viewModelWifiIsVisibility = ((viewModelWifiSwitch1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkLine
                        viewModelCheckLine = viewModel.getCheckLine();
                    }
                    updateRegistration(7, viewModelCheckLine);


                    if (viewModelCheckLine != null) {
                        // read viewModel.checkLine.get()
                        viewModelCheckLine1 = ViewDataBinding.safeUnbox(viewModelCheckLine.get());
                    }
                // true sets 0x10000000 and false sets 0x8000000 in the local flags.
                if((dirtyFlags & 0x18080L) != 0) {
                    if(viewModelCheckLine1) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.checkLine.get() ? View.VISIBLE : View.GONE
                    viewModelLineIPLayoutIsVisibility = ((viewModelCheckLine1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The item binding is read together with the list under the list's bit. Only the list
            // is registered, so a different item binding is picked up only when the list changes
            // or the view model is replaced.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wifiItemViewModels
                        viewModelWifiItemViewModels = viewModel.getWifiItemViewModels();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    updateRegistration(8, viewModelWifiItemViewModels);
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tetheringSwitch
                        viewModelTetheringSwitch = viewModel.getTetheringSwitch();
                    }
                    updateRegistration(9, viewModelTetheringSwitch);


                    if (viewModelTetheringSwitch != null) {
                        // read viewModel.tetheringSwitch.get()
                        viewModelTetheringSwitch1 = ViewDataBinding.safeUnbox(viewModelTetheringSwitch.get());
                    }
                // One value sets three pairs of branch bits: 0x400000, 0x1000000 and 0x4000000 for
                // true, and the matching lower bits for false.
                if((dirtyFlags & 0x18200L) != 0) {
                    if(viewModelTetheringSwitch1) {
                        dirtyFlags |= 0x400000L | 0x1000000L | 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L | 0x800000L | 0x2000000L;
                    }
                }


                    // read viewModel.tetheringSwitch.get() ? R.string.open : R.string.close
                    viewModelTetheringStateText = (viewModelTetheringSwitch1) ? (R.string.open) : (R.string.close);


                    // read viewModel.tetheringSwitch.get() ? R.string.close : R.string.open
                    viewModelTetheringButtonText = (viewModelTetheringSwitch1) ? (R.string.close) : (R.string.open);


                    // read viewModel.tetheringSwitch.get() ? View.VISIBLE : View.GONE
                    viewModelTetheringConnectVisibility = ((viewModelTetheringSwitch1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tetherIp
                        viewModelTetherIp = viewModel.getTetherIp();
                    }
                    updateRegistration(10, viewModelTetherIp);


                    if (viewModelTetherIp != null) {
                        // read viewModel.tetherIp.get()
                        viewModelTetherIp1 = viewModelTetherIp.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenName
                        viewModelScreenName = viewModel.getScreenName();
                    }
                    updateRegistration(11, viewModelScreenName);


                    if (viewModelScreenName != null) {
                        // read viewModel.screenName.get()
                        viewModelScreenName1 = viewModelScreenName.get();
                    }
            }
            // 0x19000 is the DNS bit 0x1000 plus the view model and invalidate bits.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dns
                        viewModelDns = viewModel.getDns();
                    }
                    updateRegistration(12, viewModelDns);


                    if (viewModelDns != null) {
                        // read viewModel.dns.get()
                        viewModelDns1 = viewModelDns.get();
                    }
            }
            // 0x1a000 is the mask bit 0x2000 plus the view model and invalidate bits.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ipAddressMask
                        viewModelIpAddressMask = viewModel.getIpAddressMask();
                    }
                    updateRegistration(13, viewModelIpAddressMask);


                    if (viewModelIpAddressMask != null) {
                        // read viewModel.ipAddressMask.get()
                        viewModelIpAddressMask1 = viewModelIpAddressMask.get();
                    }
            }
        }
        // The commands are attached only when the view model is replaced or everything is
        // invalidated. With a null view model each adapter call receives null commands. The four
        // address views (10 to 13) share the single staticClick command.
        if ((dirtyFlags & 0x18000L) != 0) {

            com.belrebex.screlf.view.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.checkNet, viewModelOnLineCheck);
            com.belrebex.screlf.view.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.checkTethering, viewModelOnTetheringCheck);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelStaticClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelStaticClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelStaticClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelStaticClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelOnSwitchTethering, false);
            com.belrebex.screlf.view.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.mboundView2, viewModelOnScreenEdit);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView21, viewModelOnTetheringConnect, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOnEditScreenName, false);
            com.belrebex.screlf.view.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchDhcp, viewModelOnDHCPSwitch);
            com.belrebex.screlf.view.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchWifi, viewModelOnWifiSwitch);
        }
        // The enabled state and switchDhcp's checked state are both driven by the same dhcpSwitch
        // read, so they cannot get out of step within one pass.
        if ((dirtyFlags & 0x18020L) != 0) {

                this.mboundView10.setEnabled(notViewModelDhcpSwitch);
                this.mboundView11.setEnabled(notViewModelDhcpSwitch);
                this.mboundView12.setEnabled(notViewModelDhcpSwitch);
                this.mboundView13.setEnabled(notViewModelDhcpSwitch);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchDhcp, viewModelDhcpSwitch1);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelLineIp1);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelIpAddressMask1);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelGateWay1);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelDns1);
        }
        // The ScrollView in view 15 is the only view that checkTethering controls.
        if ((dirtyFlags & 0x18008L) != 0) {

            this.mboundView15.setVisibility(viewModelTetheringLayoutIsVisibility);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

                // These are string resource ids, so the int overload of setText is used. The texts
                // in views 16 and 17 always show opposite strings.
                this.mboundView16.setText(viewModelTetheringStateText);
                this.mboundView17.setText(viewModelTetheringButtonText);
                this.mboundView21.setVisibility(viewModelTetheringConnectVisibility);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelTetherSSID1);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelTetherPass1);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelScreenName1);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelTetherIp1);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // Views 7 and 9 always receive the same visibility from checkLine.
            this.mboundView7.setVisibility(viewModelLineIPLayoutIsVisibility);
            this.mboundView9.setVisibility(viewModelLineIPLayoutIsVisibility);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // The Wi-Fi list is hidden with GONE whenever wifiSwitch is false or null, and the
            // switch shows the same value.
            this.recycleWifi.setVisibility(viewModelWifiIsVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchWifi, viewModelWifiSwitch1);
        }
        // 0x14000 is the manager bit plus invalidate. Replacing only the view model leaves the
        // existing layout manager in place.
        if ((dirtyFlags & 0x14000L) != 0) {

            this.recycleWifi.setLayoutManager(linearLayoutManager);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // The adapter is given the item binding and the observable list, and null for the
            // remaining adapter options. Any of these may be null when the view model is null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycleWifi, viewModelItemBinding, viewModelWifiItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tetherSSID
        flag 1 (0x2L): viewModel.gateWay
        flag 2 (0x4L): viewModel.tetherPass
        flag 3 (0x8L): viewModel.checkTethering
        flag 4 (0x10L): viewModel.lineIp
        flag 5 (0x20L): viewModel.dhcpSwitch
        flag 6 (0x40L): viewModel.wifiSwitch
        flag 7 (0x80L): viewModel.checkLine
        flag 8 (0x100L): viewModel.wifiItemViewModels
        flag 9 (0x200L): viewModel.tetheringSwitch
        flag 10 (0x400L): viewModel.tetherIp
        flag 11 (0x800L): viewModel.screenName
        flag 12 (0x1000L): viewModel.dns
        flag 13 (0x2000L): viewModel.ipAddressMask
        flag 14 (0x4000L): linearLayoutManager
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): invalidate all
        flag 17 (0x20000L): viewModel.wifiSwitch.get() is false
        flag 18 (0x40000L): viewModel.wifiSwitch.get() is true
        flag 19 (0x80000L): viewModel.checkTethering.get() is false
        flag 20 (0x100000L): viewModel.checkTethering.get() is true
        flag 21 (0x200000L): viewModel.tetheringSwitch.get() is false
        flag 22 (0x400000L): viewModel.tetheringSwitch.get() is true
        flag 23 (0x800000L): viewModel.tetheringSwitch.get() is false
        flag 24 (0x1000000L): viewModel.tetheringSwitch.get() is true
        flag 25 (0x2000000L): viewModel.tetheringSwitch.get() is false
        flag 26 (0x4000000L): viewModel.tetheringSwitch.get() is true
        flag 27 (0x8000000L): viewModel.checkLine.get() is false
        flag 28 (0x10000000L): viewModel.checkLine.get() is true
    flag mapping end*/
}
