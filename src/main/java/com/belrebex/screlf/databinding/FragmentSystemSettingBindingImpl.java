/*
 * Connects a system-settings layout to a SystemSettingViewModel and an optional
 * LinearLayoutManager. It pushes observable values into the views and wires view events to the
 * view model's commands. Setting either variable, or a change in one of sixteen observed fields,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits, re-reads only the affected fields and updates only the views that depend on them. Bits
 * 0–15 follow the observed fields by registration index, bit 16 the layout manager, bit 17 the
 * view model and bit 18 a full refresh, and every read or write of mDirtyFlags happens under the
 * instance lock.
 */
package com.belrebex.screlf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.BR;
import com.belrebex.screlf.R;

/**
 * Holds the views that have no field in the superclass, plus the dirty-bit logic that decides
 * which of them are touched on each binding pass.
 */
public class FragmentSystemSettingBindingImpl extends FragmentSystemSettingBinding  {

    /**
     * No included layouts, so mapBindings gets no include table and every slot in the bindings
     * array is a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots 24, 25 and 26. These sit
     * after slots 0–23 used by views with expressions, which is why mapBindings is asked for 27
     * slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 24);
        sViewsWithIds.put(R.id.text_title, 25);
        sViewsWithIds.put(R.id.tv_cover, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Shown or hidden together with mboundView12 from viewModel.checkLine, so both follow one
     * boolean.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * mboundView13 to mboundView16 show lineIp, ipAddressMask, gateWay and dns, all fire
     * staticClick, and are enabled only while dhcpSwitch is false.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Visibility follows viewModel.checkTethering: VISIBLE when true, GONE when false or null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    /**
     * Shows R.string.open when tetheringSwitch is true and R.string.close otherwise; mboundView20
     * shows the opposite string.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * The only view wired to onSwitchTethering; its label is the opposite of mboundView19's.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * mboundView21, mboundView22 and mboundView23 display tetherSSID, tetherPass and tetherIp as
     * plain text, each refreshed by its own dirty bit.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Click fires viewModel.webConfigClick; bound only when bit 17 or 18 is set.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Click fires viewModel.lanConfigClick, under the same rule as mboundView4.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the root's view tree and fills a 27-slot array with the views it finds by
     * tag or by the id table, then delegates to the private constructor.
     */
    public FragmentSystemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The casts assume the layout put each expected view type at each slot index; a layout change
     * that moves a view breaks these casts at runtime.
     */
    private FragmentSystemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable-field slots, matching localFieldId 0–15 in onFieldChange
        // and the indexes passed to updateRegistration. The views follow the superclass
        // constructor's parameter order, including slots 24–26 from sViewsWithIds.
        super(bindingComponent, root, 16
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tag that mapBindings used to locate this view now that the view is held in a
        // field.
        this.checkNet.setTag(null);
        this.checkTethering.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recycleWifi.setTag(null);
        this.switchDhcp.setTag(null);
        this.switchWifi.setTag(null);
        this.textDefaultVersion.setTag(null);
        this.textLanStatus.setTag(null);
        this.textWebStatus.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit and schedules the first
        // pass, so no view shows data until a binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are dropped. Bit 18 (0x40000)
                // lies in every test mask in executeBindings, including 0x50000 and 0x60000, so
                // every view is still refreshed.
                mDirtyFlags = 0x40000L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next pass are merged into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether from a variable setter, a field change or invalidateAll,
            // until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 2 and 3 belong to this layout. Any other id returns false so the caller knows
        // the value was not applied. A known id with an object of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setLinearLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.system.SystemSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLinearLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LinearLayoutManager) {
        // Null is accepted here and is later passed as-is to recycleWifi.setLayoutManager.
        this.mLinearLayoutManager = LinearLayoutManager;
        synchronized(this) {
            // Bit 16 appears only in the 0x50000 mask, so a new layout manager reapplies
            // setLayoutManager and re-reads nothing from the view model.
            mDirtyFlags |= 0x10000L;
        }
        // Tells listeners on this binding that variable 2 changed; this is the same id setVariable
        // routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belrebex.screlf.ui.system.SystemSettingViewModel ViewModel) {
        // A null view model is allowed. On the next pass every text becomes null, every boolean
        // false and every visibility GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 17 is in every per-field mask, so a new view model re-reads all sixteen fields
            // and moves each listener onto the new object's fields. It is not in 0x50000, so the
            // layout manager is left as is.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration in executeBindings, and each
        // case casts to the type registered at that slot. An unknown index returns false, so no
        // bit is set and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTetherSSID((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDefaultVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGateWay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTetherPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCheckTethering((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLineIp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDhcpSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelWifiSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLanInstalled((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCheckLine((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelWifiItemViewModels((androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.system.SystemItemViewModel>) object, fieldId);
            case 11 :
                return onChangeViewModelTetheringSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelWebInstalled((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelTetherIp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelDns((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelIpAddressMask((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTetherSSID(androidx.databinding.ObservableField<java.lang.String> ViewModelTetherSSID, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty and returns true, which
        // makes the base class schedule a rebind. Any other fieldId returns false and changes
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the handler above; each handler owns one bit, equal to 1 shifted left by its
     * slot number, so slot 1 sets 0x2 and slot 15 sets 0x8000.
     */
    private boolean onChangeViewModelDefaultVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelDefaultVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGateWay(androidx.databinding.ObservableField<java.lang.String> ViewModelGateWay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTetherPass(androidx.databinding.ObservableField<java.lang.String> ViewModelTetherPass, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckTethering(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCheckTethering, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLineIp(androidx.databinding.ObservableField<java.lang.String> ViewModelLineIp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDhcpSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDhcpSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWifiSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelWifiSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanInstalled(androidx.databinding.ObservableField<java.lang.String> ViewModelLanInstalled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckLine(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCheckLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 10 for the whole wifi list. The next pass then calls setAdapter again with the
     * list and the item binding.
     */
    private boolean onChangeViewModelWifiItemViewModels(androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.system.SystemItemViewModel> ViewModelWifiItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTetheringSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTetheringSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebInstalled(androidx.databinding.ObservableField<java.lang.String> ViewModelWebInstalled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTetherIp(androidx.databinding.ObservableField<java.lang.String> ViewModelTetherIp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDns(androidx.databinding.ObservableField<java.lang.String> ViewModelDns, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIpAddressMask(androidx.databinding.ObservableField<java.lang.String> ViewModelIpAddressMask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals hold the variables for the whole pass, so a setter running meanwhile cannot mix
        // old and new objects within one pass.
        androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager = mLinearLayoutManager;
        com.belrebex.screlf.ui.system.SystemSettingViewModel viewModel = mViewModel;
        // These defaults are what the views receive when viewModel or a field is null: null text,
        // false for booleans, and 0 until a visibility is computed.
        androidx.databinding.ObservableField<java.lang.String> viewModelTetherSSID = null;
        java.lang.String viewModelTetherSSIDGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDefaultVersion = null;
        java.lang.String viewModelDefaultVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGateWay = null;
        java.lang.String viewModelGateWayGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTetherPass = null;
        java.lang.String viewModelTetherPassGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckTethering = null;
        boolean viewModelCheckTetheringGet = false;
        int viewModelCheckTetheringViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelLineIp = null;
        java.lang.String viewModelLineIpGet = null;
        com.belrebex.screlf.binding.command.BindingCommand<java.lang.Boolean> viewModelOnDHCPSwitch = null;
        com.belrebex.screlf.binding.command.BindingCommand<java.lang.Boolean> viewModelOnTetheringCheck = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelOnSwitchTethering = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelLanConfigClick = null;
        com.belrebex.screlf.binding.command.BindingCommand<java.lang.Boolean> viewModelOnLineCheck = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelStaticClick = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelWebConfigClick = null;
        com.belrebex.screlf.binding.command.BindingCommand<java.lang.Boolean> viewModelOnWifiSwitch = null;
        com.belrebex.screlf.binding.command.BindingCommand viewModelBackOnClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDhcpSwitch = null;
        boolean viewModelDhcpSwitchGet = false;
        boolean viewModelDhcpSwitchGetNot = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelWifiSwitch = null;
        boolean viewModelWifiSwitchGet = false;
        int viewModelWifiSwitchViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelLanInstalled = null;
        java.lang.String viewModelLanInstalledGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckLine = null;
        boolean viewModelCheckLineGet = false;
        int viewModelCheckLineViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableArrayList<com.belrebex.screlf.ui.system.SystemItemViewModel> viewModelWifiItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.belrebex.screlf.ui.system.SystemItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTetheringSwitch = null;
        boolean viewModelTetheringSwitchGet = false;
        int viewModelTetheringSwitchStringOpenStringClose = 0;
        int viewModelTetheringSwitchStringCloseStringOpen = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelWebInstalled = null;
        java.lang.String viewModelWebInstalledGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTetherIp = null;
        java.lang.String viewModelTetherIpGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDns = null;
        java.lang.String viewModelDnsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIpAddressMask = null;
        java.lang.String viewModelIpAddressMaskGet = null;

        // 0x6ffff covers bits 0–15, 17 and 18 but not 16. When only the layout manager changed,
        // the view model is not read at all.
        if ((dirtyFlags & 0x6ffffL) != 0) {


            // Example: a tetherSSID change sets 0x1. 0x1 & 0x60001 is nonzero, so this block runs,
            // while 0x1 & 0x60002 is zero, so the defaultVersion block is skipped.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tetherSSID
                        viewModelTetherSSID = viewModel.getTetherSSID();
                    }
                    // Moves the slot-0 listener onto whatever field the view model now returns, or
                    // drops it when the field is null. This keeps the observer on the current
                    // ObservableField instance after the view model swaps it.
                    updateRegistration(0, viewModelTetherSSID);


                    // With a null field the text stays null, and mboundView21 is set to null text.
                    if (viewModelTetherSSID != null) {
                        // read viewModel.tetherSSID.get()
                        viewModelTetherSSIDGet = viewModelTetherSSID.get();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defaultVersion
                        viewModelDefaultVersion = viewModel.getDefaultVersion();
                    }
                    updateRegistration(1, viewModelDefaultVersion);


                    if (viewModelDefaultVersion != null) {
                        // read viewModel.defaultVersion.get()
                        viewModelDefaultVersionGet = viewModelDefaultVersion.get();
                    }
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gateWay
                        viewModelGateWay = viewModel.getGateWay();
                    }
                    updateRegistration(2, viewModelGateWay);


                    if (viewModelGateWay != null) {
                        // read viewModel.gateWay.get()
                        viewModelGateWayGet = viewModelGateWay.get();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tetherPass
                        viewModelTetherPass = viewModel.getTetherPass();
                    }
                    updateRegistration(3, viewModelTetherPass);


                    if (viewModelTetherPass != null) {
                        // read viewModel.tetherPass.get()
                        viewModelTetherPassGet = viewModelTetherPass.get();
                    }
            }
            // safeUnbox turns a null Boolean into false, so a missing or empty checkTethering
            // hides mboundView18 (GONE).
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkTethering
                        viewModelCheckTethering = viewModel.getCheckTethering();
                    }
                    updateRegistration(4, viewModelCheckTethering);


                    // read viewModel.checkTethering.get()
                    viewModelCheckTetheringGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckTethering != null ? viewModelCheckTethering.get() : null);
                // Records the chosen branch as bit 22 (true) or bit 21 (false) in the local copy
                // only; mDirtyFlags is not changed.
                if((dirtyFlags & 0x60010L) != 0) {
                    if(viewModelCheckTetheringGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.checkTethering.get() ? View.VISIBLE : View.GONE
                    viewModelCheckTetheringViewVISIBLEViewGONE = ((viewModelCheckTetheringGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lineIp
                        viewModelLineIp = viewModel.getLineIp();
                    }
                    updateRegistration(5, viewModelLineIp);


                    if (viewModelLineIp != null) {
                        // read viewModel.lineIp.get()
                        viewModelLineIpGet = viewModelLineIp.get();
                    }
            }
            // Commands are read without any registration, so they are refreshed only when bit 17
            // or 18 is set. A command replaced inside the same view model is not picked up until
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x60000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onDHCPSwitch
                        viewModelOnDHCPSwitch = viewModel.getOnDHCPSwitch();
                        // read viewModel.onTetheringCheck
                        viewModelOnTetheringCheck = viewModel.getOnTetheringCheck();
                        // read viewModel.onSwitchTethering
                        viewModelOnSwitchTethering = viewModel.getOnSwitchTethering();
                        // read viewModel.lanConfigClick
                        viewModelLanConfigClick = viewModel.getLanConfigClick();
                        // read viewModel.onLineCheck
                        viewModelOnLineCheck = viewModel.getOnLineCheck();
                        // read viewModel.staticClick
                        viewModelStaticClick = viewModel.getStaticClick();
                        // read viewModel.webConfigClick
                        viewModelWebConfigClick = viewModel.getWebConfigClick();
                        // read viewModel.onWifiSwitch
                        viewModelOnWifiSwitch = viewModel.getOnWifiSwitch();
                        // read viewModel.backOnClick
                        viewModelBackOnClick = viewModel.getBackOnClick();
                    }
            }
            // Example: dhcpSwitch holding null unboxes to false, so the switch shows unchecked and
            // viewModelDhcpSwitchGetNot is true, which enables the four static-address text views.
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dhcpSwitch
                        viewModelDhcpSwitch = viewModel.getDhcpSwitch();
                    }
                    updateRegistration(6, viewModelDhcpSwitch);


                    // read viewModel.dhcpSwitch.get()
                    viewModelDhcpSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDhcpSwitch != null ? viewModelDhcpSwitch.get() : null);


                    // read !viewModel.dhcpSwitch.get()
                    viewModelDhcpSwitchGetNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelDhcpSwitchGet));
            }
            // wifiSwitch drives both the checked state of switchWifi and whether recycleWifi is
            // VISIBLE or GONE.
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wifiSwitch
                        viewModelWifiSwitch = viewModel.getWifiSwitch();
                    }
                    updateRegistration(7, viewModelWifiSwitch);


                    // read viewModel.wifiSwitch.get()
                    viewModelWifiSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWifiSwitch != null ? viewModelWifiSwitch.get() : null);
                if((dirtyFlags & 0x60080L) != 0) {
                    if(viewModelWifiSwitchGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.wifiSwitch.get() ? View.VISIBLE : View.GONE
                    viewModelWifiSwitchViewVISIBLEViewGONE = ((viewModelWifiSwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lanInstalled
                        viewModelLanInstalled = viewModel.getLanInstalled();
                    }
                    updateRegistration(8, viewModelLanInstalled);


                    if (viewModelLanInstalled != null) {
                        // read viewModel.lanInstalled.get()
                        viewModelLanInstalledGet = viewModelLanInstalled.get();
                    }
            }
            // checkLine false or null hides both mboundView10 and mboundView12.
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkLine
                        viewModelCheckLine = viewModel.getCheckLine();
                    }
                    updateRegistration(9, viewModelCheckLine);


                    // read viewModel.checkLine.get()
                    viewModelCheckLineGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckLine != null ? viewModelCheckLine.get() : null);
                if((dirtyFlags & 0x60200L) != 0) {
                    if(viewModelCheckLineGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.checkLine.get() ? View.VISIBLE : View.GONE
                    viewModelCheckLineViewVISIBLEViewGONE = ((viewModelCheckLineGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The list and itemBinding are read together, but only the list is registered.
            // Replacing itemBinding alone does not trigger a pass; only a list change, a new view
            // model or a full refresh does.
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wifiItemViewModels
                        viewModelWifiItemViewModels = viewModel.getWifiItemViewModels();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    updateRegistration(10, viewModelWifiItemViewModels);
            }
            // Example: tetheringSwitch true gives R.string.open for mboundView19 and
            // R.string.close for mboundView20. False or null swaps them. The branch is recorded as
            // bits 24 and 26, or 23 and 25, in the local copy.
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tetheringSwitch
                        viewModelTetheringSwitch = viewModel.getTetheringSwitch();
                    }
                    updateRegistration(11, viewModelTetheringSwitch);


                    // read viewModel.tetheringSwitch.get()
                    viewModelTetheringSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTetheringSwitch != null ? viewModelTetheringSwitch.get() : null);
                if((dirtyFlags & 0x60800L) != 0) {
                    if(viewModelTetheringSwitchGet) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.tetheringSwitch.get() ? @string/close : @string/open
                    viewModelTetheringSwitchStringCloseStringOpen = ((viewModelTetheringSwitchGet) ? (R.string.close) : (R.string.open));
                    // read viewModel.tetheringSwitch.get() ? @string/open : @string/close
                    viewModelTetheringSwitchStringOpenStringClose = ((viewModelTetheringSwitchGet) ? (R.string.open) : (R.string.close));
            }
            // From here the masks start with 0x6 plus a higher field bit, as in 0x61000 for slot
            // 12, because the shared 0x60000 part still carries bits 17 and 18.
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webInstalled
                        viewModelWebInstalled = viewModel.getWebInstalled();
                    }
                    updateRegistration(12, viewModelWebInstalled);


                    if (viewModelWebInstalled != null) {
                        // read viewModel.webInstalled.get()
                        viewModelWebInstalledGet = viewModelWebInstalled.get();
                    }
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tetherIp
                        viewModelTetherIp = viewModel.getTetherIp();
                    }
                    updateRegistration(13, viewModelTetherIp);


                    if (viewModelTetherIp != null) {
                        // read viewModel.tetherIp.get()
                        viewModelTetherIpGet = viewModelTetherIp.get();
                    }
            }
            if ((dirtyFlags & 0x64000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dns
                        viewModelDns = viewModel.getDns();
                    }
                    updateRegistration(14, viewModelDns);


                    if (viewModelDns != null) {
                        // read viewModel.dns.get()
                        viewModelDnsGet = viewModelDns.get();
                    }
            }
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ipAddressMask
                        viewModelIpAddressMask = viewModel.getIpAddressMask();
                    }
                    updateRegistration(15, viewModelIpAddressMask);


                    if (viewModelIpAddressMask != null) {
                        // read viewModel.ipAddressMask.get()
                        viewModelIpAddressMaskGet = viewModelIpAddressMask.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60000L) != 0) {

            // Listeners and click commands are rebound only with a new view model or a full
            // refresh. Field changes alone never rewire them.
            com.belrebex.screlf.view.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.checkNet, viewModelOnLineCheck);
            com.belrebex.screlf.view.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.checkTethering, viewModelOnTetheringCheck);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClick, false);
            // The four static-address text views share one staticClick command. Their enabled
            // state, set below, decides whether they can be clicked.
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelStaticClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelStaticClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelStaticClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, viewModelStaticClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView20, viewModelOnSwitchTethering, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelWebConfigClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelLanConfigClick, false);
            com.belrebex.screlf.view.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchDhcp, viewModelOnDHCPSwitch);
            com.belrebex.screlf.view.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.switchWifi, viewModelOnWifiSwitch);
        }
        // Both views take the same visibility value, computed once from checkLine.
        if ((dirtyFlags & 0x60200L) != 0) {

            this.mboundView10.setVisibility(viewModelCheckLineViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelCheckLineViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            // Enabled is the inverse of the DHCP switch, so the static fields are editable only
            // while DHCP is off.
            this.mboundView13.setEnabled(viewModelDhcpSwitchGetNot);
            this.mboundView14.setEnabled(viewModelDhcpSwitchGetNot);
            this.mboundView15.setEnabled(viewModelDhcpSwitchGetNot);
            this.mboundView16.setEnabled(viewModelDhcpSwitchGetNot);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchDhcp, viewModelDhcpSwitchGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            // mboundView13 to mboundView16 are each updated under their own field bit, so a change
            // to one address value leaves the other three untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelLineIpGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelIpAddressMaskGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelGateWayGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelDnsGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            this.mboundView18.setVisibility(viewModelCheckTetheringViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            // These are string resource ids, so setText(int) resolves them against the view's
            // resources.
            this.mboundView19.setText(viewModelTetheringSwitchStringOpenStringClose);
            this.mboundView20.setText(viewModelTetheringSwitchStringCloseStringOpen);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelTetherSSIDGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelTetherPassGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelTetherIpGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            this.recycleWifi.setVisibility(viewModelWifiSwitchViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchWifi, viewModelWifiSwitchGet);
        }
        // 0x50000 is bits 16 and 18, so setLayoutManager runs on a new layout manager or a full
        // refresh but not on a new view model.
        if ((dirtyFlags & 0x50000L) != 0) {

            this.recycleWifi.setLayoutManager(linearLayoutManager);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            // Passes the current item binding and list, either of which may be null, together with
            // four null optional arguments. This runs again on every list change, new view model
            // or full refresh.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycleWifi, viewModelItemBinding, viewModelWifiItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDefaultVersion, viewModelDefaultVersionGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLanStatus, viewModelLanInstalledGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            // Last update of the pass; flags set while these views were being updated are handled
            // by the next pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWebStatus, viewModelWebInstalledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tetherSSID
        flag 1 (0x2L): viewModel.defaultVersion
        flag 2 (0x4L): viewModel.gateWay
        flag 3 (0x8L): viewModel.tetherPass
        flag 4 (0x10L): viewModel.checkTethering
        flag 5 (0x20L): viewModel.lineIp
        flag 6 (0x40L): viewModel.dhcpSwitch
        flag 7 (0x80L): viewModel.wifiSwitch
        flag 8 (0x100L): viewModel.lanInstalled
        flag 9 (0x200L): viewModel.checkLine
        flag 10 (0x400L): viewModel.wifiItemViewModels
        flag 11 (0x800L): viewModel.tetheringSwitch
        flag 12 (0x1000L): viewModel.webInstalled
        flag 13 (0x2000L): viewModel.tetherIp
        flag 14 (0x4000L): viewModel.dns
        flag 15 (0x8000L): viewModel.ipAddressMask
        flag 16 (0x10000L): linearLayoutManager
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
        flag 19 (0x80000L): viewModel.wifiSwitch.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.wifiSwitch.get() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.checkTethering.get() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.checkTethering.get() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.tetheringSwitch.get() ? @string/close : @string/open
        flag 24 (0x1000000L): viewModel.tetheringSwitch.get() ? @string/close : @string/open
        flag 25 (0x2000000L): viewModel.tetheringSwitch.get() ? @string/open : @string/close
        flag 26 (0x4000000L): viewModel.tetheringSwitch.get() ? @string/open : @string/close
        flag 27 (0x8000000L): viewModel.checkLine.get() ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): viewModel.checkLine.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
