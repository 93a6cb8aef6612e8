/*
 * Connects a table editing screen's views to a TableEditViewModel. It finds the views once, then
 * keeps text, checked states, radio selections and background colors in step with sixteen
 * observable fields on the model, and attaches the model's commands as click and check listeners.
 * Each observable has a local id from 0 to 15 and a dirty bit 1 << id. Bit 16 marks a new view
 * model and bit 17 a full invalidation. Field callbacks and setViewModel only set bits and request
 * a rebind; executeBindings later takes and clears the bits under the instance lock and updates
 * only the views whose bits are set.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrebex.screlf.R;
import com.belrebex.screlf.binding.command.BindingCommand;
import com.belrebex.screlf.ui.table.TableEditViewModel;
import com.belrebex.screlf.view.viewadapter.checkbox.ViewAdapter;

public class FragmentTableEditBindingImpl extends FragmentTableEditBinding  {

    /**
     * No included layouts are declared, so mapBindings has no include slots to fill for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array.
     * Slots 39 to 52 hold these views, after the expression-bearing views in slots 0 to 38.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads. mapBindings uses it to place each id-bearing view, for
        // example R.id.table into slot 41, which the private constructor then casts to SmartTable.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 39);
        sViewsWithIds.put(R.id.layout_table_parent, 40);
        sViewsWithIds.put(R.id.table, 41);
        sViewsWithIds.put(R.id.layout_zoom, 42);
        sViewsWithIds.put(R.id.text_zoom_plus, 43);
        sViewsWithIds.put(R.id.text_zoom_lower, 44);
        sViewsWithIds.put(R.id.scroll_control, 45);
        sViewsWithIds.put(R.id.layout_control, 46);
        sViewsWithIds.put(R.id.radio_left, 47);
        sViewsWithIds.put(R.id.radio_center, 48);
        sViewsWithIds.put(R.id.radio_right, 49);
        sViewsWithIds.put(R.id.radio_top, 50);
        sViewsWithIds.put(R.id.radio_middle, 51);
        sViewsWithIds.put(R.id.radio_bottom, 52);
    }
    /**
     * Root LinearLayout from slot 0. It is kept so its layout tag can be cleared, and
     * executeBindings never touches it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * RadioGroup in slot 12. Its checked button follows viewModel.AlignmentButton, and its check
     * changes go to the onAlignChecked command.
     */
    @NonNull
    private final android.widget.RadioGroup mboundView12;
    /**
     * RadioGroup in slot 13. It is paired with VGravityButton for the checked button and with
     * onVGravityChecked for changes.
     */
    @NonNull
    private final android.widget.RadioGroup mboundView13;
    /**
     * The text views in slots 15 to 30 are click targets only. Each runs one of the line width,
     * row, column, width or height add and reduce commands, as wired in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView30;
    /**
     * The buttons in slots 31 to 38 run the delete, insert, merge and split commands. None of them
     * shows model data.
     */
    @NonNull
    private final android.widget.Button mboundView31;
    @NonNull
    private final android.widget.Button mboundView32;
    @NonNull
    private final android.widget.Button mboundView33;
    @NonNull
    private final android.widget.Button mboundView34;
    @NonNull
    private final android.widget.Button mboundView35;
    @NonNull
    private final android.widget.Button mboundView36;
    @NonNull
    private final android.widget.Button mboundView37;
    @NonNull
    private final android.widget.Button mboundView38;
    /**
     * The image views in slots 5 and 7 share the font and font size click commands with textFont
     * and textFontSize, so tapping either the text or the image runs the same command.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;

    /**
     * Public entry point. mapBindings walks the view tree under root and returns a 53-slot array,
     * one slot per bound view or per id listed in sViewsWithIds; the private constructor then
     * unpacks it.
     */
    public FragmentTableEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers here must stay in step with the layout's binding tags and with sViewsWithIds.
     * Otherwise a cast below would pick up the wrong view or fail with ClassCastException.
     */
    private FragmentTableEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of observables this binding listens to, matching local ids 0 to 15
        // used by updateRegistration and onFieldChange. The views are passed in the order of the
        // base class constructor's parameters, not in slot order.
        super(bindingComponent, root, 16
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.RadioButton) bindings[52]
            , (android.widget.RadioButton) bindings[48]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[51]
            , (android.widget.RadioButton) bindings[49]
            , (android.widget.RadioButton) bindings[50]
            , (android.widget.ScrollView) bindings[45]
            , (com.mimeren.smartform.core.SmartTable) bindings[41]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings located each bound view through its tag. Once the view is held in a field,
        // the tag is reset to null so the view's tag is free again.
        this.checkJiacu.setTag(null);
        this.checkXiahuaxian.setTag(null);
        this.checkXieti.setTag(null);
        this.editColumns.setTag(null);
        this.editFrame.setTag(null);
        this.editHeight.setTag(null);
        this.editRows.setTag(null);
        this.editWidth.setTag(null);
        this.imageBg.setTag(null);
        this.imageFrameBg.setTag(null);
        this.ivBack.setTag(null);
        // Views with expressions but no id are not exposed as fields by the base class, so they
        // are cast from their slots and kept in this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.RadioGroup) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RadioGroup) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.Button) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.Button) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.Button) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.Button) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.Button) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.Button) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.Button) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.Button) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.textColor.setTag(null);
        this.textFont.setTag(null);
        this.textFontSize.setTag(null);
        this.textZoom.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so it can be found from the view later, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Until this call mDirtyFlags still holds its all-ones initializer. invalidateAll replaces
        // it with the single invalidate-all bit and schedules the first executeBindings, which
        // fills every view from whatever model is set by then, or with empty defaults if none is
        // set.
        invalidateAll();
    }

    /**
     * Assigns bit 17 alone instead of OR-ing it in, which drops any pending field bits. That is
     * enough because every mask tested in executeBindings includes bit 17, so every view is
     * refreshed anyway.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the field callbacks, setViewModel and executeBindings
        // all read or write.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Called outside the lock. requestRebind schedules executeBindings for a later frame
        // instead of binding at once, so several invalidations in a row lead to a single pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, between a change or invalidation and the
     * next executeBindings, which zeroes the flags.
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
     * Generic setter used when a variable is set by id. For any id other than the viewModel one,
     * nothing changes and false is returned, so the caller can tell the variable does not belong
     * to this layout. A value that is not a TableEditViewModel fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.belrebex.screlf.ui.table.TableEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the model sets bit 16, which executeBindings treats as a change to everything. All
     * sixteen observables are re-registered against the new model and every command is read again.
     * Passing null is accepted and empties the views.
     */
    @Override
    public void setViewModel(@Nullable com.belrebex.screlf.ui.table.TableEditViewModel ViewModel) {
        // The field is written before the lock is taken. The bit set just after ensures the next
        // executeBindings reads this new reference.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells listeners on this binding object that variable id 3 changed. This is separate from
        // updating the views.
        notifyPropertyChanged(3);
        // Schedules the pass; the bit set above decides how much of it runs.
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered under localFieldId reports a change.
     * The id selects the handler, and each cast matches the type registered for that id in
     * executeBindings. A true result means a dirty bit was set, and the base class then requests a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFrameColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFrameWidth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFontText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBoldCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelVGravityButton((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelFontColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRowText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFontSizeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelULineCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelColumnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelBgColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelCellHeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelZoom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelAlignmentButton((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelItalicCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelCellWidth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 15 are never registered. This only covers an unexpected id, and no
        // rebind is requested.
        return false;
    }
    /**
     * Every handler below follows one pattern. fieldId 0 is the whole-object change that
     * ObservableField sends from set, and it sets bit 1 << localFieldId, here 0x1 for id 0. Any
     * other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelFrameColor(androidx.databinding.ObservableField<java.lang.String> ViewModelFrameColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 maps to bit 0x2, and so on, doubling for each id.
     */
    private boolean onChangeViewModelFrameWidth(androidx.databinding.ObservableField<java.lang.String> ViewModelFrameWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFontText(androidx.databinding.ObservableField<java.lang.String> ViewModelFontText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoldCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBoldCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVGravityButton(androidx.databinding.ObservableField<java.lang.Integer> ViewModelVGravityButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFontColor(androidx.databinding.ObservableField<java.lang.String> ViewModelFontColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRowText(androidx.databinding.ObservableField<java.lang.String> ViewModelRowText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFontSizeText(androidx.databinding.ObservableField<java.lang.String> ViewModelFontSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelULineCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelULineCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnText(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBgColor(androidx.databinding.ObservableField<java.lang.String> ViewModelBgColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCellHeight(androidx.databinding.ObservableField<java.lang.String> ViewModelCellHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 sets 0x1000. Apart from the 0x3ffff gate, only the zoom read and the textZoom update
     * test that bit, so a zoom change touches exactly one view.
     */
    private boolean onChangeViewModelZoom(androidx.databinding.ObservableField<java.lang.String> ViewModelZoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlignmentButton(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAlignmentButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItalicCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelItalicCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 is the last local id and sets 0x8000, the highest field bit. Bit 16 just above it is
     * reserved for the model itself.
     */
    private boolean onChangeViewModelCellWidth(androidx.databinding.ObservableField<java.lang.String> ViewModelCellWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits, reads from the model every value whose bit is set,
     * re-registers listeners on the observables it read, then pushes values and commands into the
     * views. Reading and writing are split into two phases, so each value is read once even when,
     * as with fontClick, it feeds two views.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets a fresh bit and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one model even if setViewModel runs
        // meanwhile. In that case the new model's bit 16 triggers a further pass.
        TableEditViewModel viewModel = mViewModel;
        // These defaults stand for a missing model or field: null text, unchecked boxes, radio id
        // 0 and no commands. They are what the views receive when viewModel is null.
        java.lang.String viewModelFrameColorGet = null;
        java.lang.String viewModelFrameWidthGet = null;
        java.lang.String viewModelFontTextGet = null;
        boolean viewModelBoldCheckGet = false;
        int viewModelVGravityButtonGet = 0;
        java.lang.String viewModelFontColorGet = null;
        java.lang.String viewModelRowTextGet = null;
        java.lang.String viewModelFontSizeTextGet = null;
        boolean viewModelULineCheckGet = false;
        java.lang.String viewModelColumnTextGet = null;
        java.lang.String viewModelBgColorGet = null;
        java.lang.String viewModelCellHeightGet = null;
        java.lang.String viewModelZoomGet = null;
        int viewModelAlignmentButtonGet = 0;
        boolean viewModelItalicCheckGet = false;
        java.lang.String viewModelCellWidthGet = null;
        // Command locals stay null unless bit 16 or 17 is set. The listener wiring below runs
        // under the same condition, so a null here never replaces a live listener during a pass
        // caused only by field changes.
        BindingCommand<java.lang.String> viewModelGetOnVGravityChecked = null;
        BindingCommand viewModelGetDeleteRow = null;
        BindingCommand viewModelGetOnRowReduce = null;
        BindingCommand viewModelGetOnColumnLeftAdd = null;
        BindingCommand viewModelGetFontColorClick = null;
        BindingCommand viewModelGetEditOnClick = null;
        BindingCommand viewModelGetOnColumnAdd = null;
        BindingCommand viewModelGetOnSplitCell = null;
        BindingCommand viewModelGetOnColumnRightAdd = null;
        BindingCommand<java.lang.Boolean> viewModelGetOnBoldCheck = null;
        BindingCommand viewModelGetOnLineWidthAdd = null;
        BindingCommand viewModelGetOnHeightAdd = null;
        BindingCommand viewModelGetOnHeightReduce = null;
        BindingCommand viewModelGetFrameColorClick = null;
        BindingCommand viewModelGetBackOnClick = null;
        BindingCommand viewModelGetDeleteColumn = null;
        BindingCommand viewModelGetOnMergeCell = null;
        BindingCommand viewModelGetBgColorClick = null;
        BindingCommand viewModelGetOnLineWidthReduce = null;
        BindingCommand viewModelGetOnWidthReduce = null;
        BindingCommand<java.lang.Boolean> viewModelGetOnItalicCheck = null;
        BindingCommand viewModelGetFontSizeClick = null;
        BindingCommand viewModelGetOnRowTopAdd = null;
        BindingCommand viewModelGetOnWidthAdd = null;
        BindingCommand<java.lang.Boolean> viewModelGetOnULineCheck = null;
        BindingCommand<java.lang.String> viewModelGetOnAlignChecked = null;
        BindingCommand viewModelGetFontClick = null;
        BindingCommand viewModelGetOnRowAdd = null;
        BindingCommand viewModelGetOnRowBottomAdd = null;
        BindingCommand viewModelGetOnColumnReduce = null;

        // 0x3ffff covers all 18 bits. When the result is zero, nothing below reads the model, and
        // every later test fails as well.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each field block runs on its own bit or on either model bit. Example: after
            // setViewModel, dirtyFlags is 0x10000, and 0x10000 & 0x30001 is nonzero, so frameColor
            // is read from the new model even though its own bit 0x1 is clear.
            if ((dirtyFlags & 0x30001L) != 0) {
                    ObservableField<java.lang.String> viewModelFrameColor = null;
                    if (viewModel != null) {
                        // read viewModel.frameColor
                        viewModelFrameColor = viewModel.getFrameColor();
                    }
                    // updateRegistration moves the listener for local id 0 onto this observable
                    // and drops the one on the previous model's field; given null, it only
                    // unregisters. Without this, later set calls on the field would not reach
                    // onFieldChange.
                    updateRegistration(0, viewModelFrameColor);
                    if (viewModelFrameColor != null) {
                        viewModelFrameColorGet = viewModelFrameColor.get();
                    }
            }
            // Same pattern for frameWidth under bit 0x2. Its value becomes editFrame's text.
            if ((dirtyFlags & 0x30002L) != 0) {
                    ObservableField<java.lang.String> viewModelFrameWidth = null;
                    if (viewModel != null) {
                        // read viewModel.frameWidth
                        viewModelFrameWidth = viewModel.getFrameWidth();
                    }
                    updateRegistration(1, viewModelFrameWidth);
                    if (viewModelFrameWidth != null) {
                        viewModelFrameWidthGet = viewModelFrameWidth.get();
                    }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                    ObservableField<java.lang.String> viewModelFontText = null;
                    if (viewModel != null) {
                        // read viewModel.fontText
                        viewModelFontText = viewModel.getFontText();
                    }
                    updateRegistration(2, viewModelFontText);
                    if (viewModelFontText != null) {
                        viewModelFontTextGet = viewModelFontText.get();
                    }
            }
            // Boolean fields go through safeUnbox, which turns a missing field or a null value
            // into false. The check box is then cleared instead of the pass failing with a
            // NullPointerException.
            if ((dirtyFlags & 0x30008L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelBoldCheck = null;
                    if (viewModel != null) {
                        // read viewModel.boldCheck
                        viewModelBoldCheck = viewModel.getBoldCheck();
                    }
                    updateRegistration(3, viewModelBoldCheck);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.boldCheck.get())
                    viewModelBoldCheckGet = ViewDataBinding.safeUnbox(viewModelBoldCheck != null ? viewModelBoldCheck.get() : null);
            }
            // Integer fields are unboxed the same way, giving 0 for null. The value is used as the
            // id of the radio button to check in mboundView13.
            if ((dirtyFlags & 0x30010L) != 0) {
                    ObservableField<java.lang.Integer> viewModelVGravityButton = null;
                    if (viewModel != null) {
                        // read viewModel.VGravityButton
                        viewModelVGravityButton = viewModel.getVGravityButton();
                    }
                    updateRegistration(4, viewModelVGravityButton);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.VGravityButton.get())
                    viewModelVGravityButtonGet = ViewDataBinding.safeUnbox(viewModelVGravityButton != null ? viewModelVGravityButton.get() : null);
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                    ObservableField<java.lang.String> viewModelFontColor = null;
                    if (viewModel != null) {
                        // read viewModel.fontColor
                        viewModelFontColor = viewModel.getFontColor();
                    }
                    updateRegistration(5, viewModelFontColor);
                    if (viewModelFontColor != null) {
                        viewModelFontColorGet = viewModelFontColor.get();
                    }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                    ObservableField<java.lang.String> viewModelRowText = null;
                    if (viewModel != null) {
                        // read viewModel.rowText
                        viewModelRowText = viewModel.getRowText();
                    }
                    updateRegistration(6, viewModelRowText);
                    if (viewModelRowText != null) {
                        viewModelRowTextGet = viewModelRowText.get();
                    }
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                    ObservableField<java.lang.String> viewModelFontSizeText = null;
                    if (viewModel != null) {
                        // read viewModel.fontSizeText
                        viewModelFontSizeText = viewModel.getFontSizeText();
                    }
                    updateRegistration(7, viewModelFontSizeText);
                    if (viewModelFontSizeText != null) {
                        viewModelFontSizeTextGet = viewModelFontSizeText.get();
                    }
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelULineCheck = null;
                    if (viewModel != null) {
                        // read viewModel.ULineCheck
                        viewModelULineCheck = viewModel.getULineCheck();
                    }
                    updateRegistration(8, viewModelULineCheck);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ULineCheck.get())
                    viewModelULineCheckGet = ViewDataBinding.safeUnbox(viewModelULineCheck != null ? viewModelULineCheck.get() : null);
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                    ObservableField<java.lang.String> viewModelColumnText = null;
                    if (viewModel != null) {
                        // read viewModel.columnText
                        viewModelColumnText = viewModel.getColumnText();
                    }
                    updateRegistration(9, viewModelColumnText);
                    if (viewModelColumnText != null) {
                        viewModelColumnTextGet = viewModelColumnText.get();
                    }
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                    ObservableField<java.lang.String> viewModelBgColor = null;
                    if (viewModel != null) {
                        // read viewModel.bgColor
                        viewModelBgColor = viewModel.getBgColor();
                    }
                    updateRegistration(10, viewModelBgColor);
                    if (viewModelBgColor != null) {
                        viewModelBgColorGet = viewModelBgColor.get();
                    }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                    ObservableField<java.lang.String> viewModelCellHeight = null;
                    if (viewModel != null) {
                        // read viewModel.cellHeight
                        viewModelCellHeight = viewModel.getCellHeight();
                    }
                    updateRegistration(11, viewModelCellHeight);
                    if (viewModelCellHeight != null) {
                        viewModelCellHeightGet = viewModelCellHeight.get();
                    }
            }
            // Bit 0x1000 belongs to zoom alone. Its value feeds textZoom, which has no command
            // attached.
            if ((dirtyFlags & 0x31000L) != 0) {
                    ObservableField<java.lang.String> viewModelZoom = null;
                    if (viewModel != null) {
                        // read viewModel.zoom
                        viewModelZoom = viewModel.getZoom();
                    }
                    updateRegistration(12, viewModelZoom);
                    if (viewModelZoom != null) {
                        viewModelZoomGet = viewModelZoom.get();
                    }
            }
            // AlignmentButton holds the id of the radio button to check in mboundView12.
            if ((dirtyFlags & 0x32000L) != 0) {
                    ObservableField<java.lang.Integer> viewModelAlignmentButton = null;
                    if (viewModel != null) {
                        // read viewModel.AlignmentButton
                        viewModelAlignmentButton = viewModel.getAlignmentButton();
                    }
                    updateRegistration(13, viewModelAlignmentButton);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.AlignmentButton.get())
                    viewModelAlignmentButtonGet = ViewDataBinding.safeUnbox(viewModelAlignmentButton != null ? viewModelAlignmentButton.get() : null);
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelItalicCheck = null;
                    if (viewModel != null) {
                        // read viewModel.ItalicCheck
                        viewModelItalicCheck = viewModel.getItalicCheck();
                    }
                    updateRegistration(14, viewModelItalicCheck);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ItalicCheck.get())
                    viewModelItalicCheckGet = ViewDataBinding.safeUnbox(viewModelItalicCheck != null ? viewModelItalicCheck.get() : null);
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                    ObservableField<java.lang.String> viewModelCellWidth = null;
                    if (viewModel != null) {
                        // read viewModel.cellWidth
                        viewModelCellWidth = viewModel.getCellWidth();
                    }
                    updateRegistration(15, viewModelCellWidth);
                    if (viewModelCellWidth != null) {
                        viewModelCellWidthGet = viewModelCellWidth.get();
                    }
            }


            // Commands are fetched only on a model swap or a full invalidation, never on field
            // changes. A command object the model replaces later is not picked up until one of
            // those two bits is set.
            if ((dirtyFlags & 0x30000L) != 0) {

                    // With no model, every command stays null, and the wiring below receives null
                    // for each one.
                    if (viewModel != null) {
                        viewModelGetOnVGravityChecked = viewModel.getOnVGravityChecked();
                        viewModelGetDeleteRow = viewModel.getDeleteRow();
                        viewModelGetOnRowReduce = viewModel.getOnRowReduce();
                        viewModelGetOnColumnLeftAdd = viewModel.getOnColumnLeftAdd();
                        viewModelGetFontColorClick = viewModel.getFontColorClick();
                        viewModelGetEditOnClick = viewModel.getEditOnClick();
                        viewModelGetOnColumnAdd = viewModel.getOnColumnAdd();
                        viewModelGetOnSplitCell = viewModel.getOnSplitCell();
                        viewModelGetOnColumnRightAdd = viewModel.getOnColumnRightAdd();
                        viewModelGetOnBoldCheck = viewModel.getOnBoldCheck();
                        viewModelGetOnLineWidthAdd = viewModel.getOnLineWidthAdd();
                        viewModelGetOnHeightAdd = viewModel.getOnHeightAdd();
                        viewModelGetOnHeightReduce = viewModel.getOnHeightReduce();
                        viewModelGetFrameColorClick = viewModel.getFrameColorClick();
                        viewModelGetBackOnClick = viewModel.getBackOnClick();
                        viewModelGetDeleteColumn = viewModel.getDeleteColumn();
                        viewModelGetOnMergeCell = viewModel.getOnMergeCell();
                        viewModelGetBgColorClick = viewModel.getBgColorClick();
                        viewModelGetOnLineWidthReduce = viewModel.getOnLineWidthReduce();
                        viewModelGetOnWidthReduce = viewModel.getOnWidthReduce();
                        viewModelGetOnItalicCheck = viewModel.getOnItalicCheck();
                        viewModelGetFontSizeClick = viewModel.getFontSizeClick();
                        viewModelGetOnRowTopAdd = viewModel.getOnRowTopAdd();
                        viewModelGetOnWidthAdd = viewModel.getOnWidthAdd();
                        viewModelGetOnULineCheck = viewModel.getOnULineCheck();
                        viewModelGetOnAlignChecked = viewModel.getOnAlignChecked();
                        viewModelGetFontClick = viewModel.getFontClick();
                        viewModelGetOnRowAdd = viewModel.getOnRowAdd();
                        viewModelGetOnRowBottomAdd = viewModel.getOnRowBottomAdd();
                        viewModelGetOnColumnReduce = viewModel.getOnColumnReduce();
                    }
            }
        }
        // Second phase. Each view is updated under the same mask used to read its value, so a view
        // is written only when its source was read in this pass.
        if ((dirtyFlags & 0x30008L) != 0) {

            // checkJiacu shows boldCheck. The standard adapter changes the checked state only when
            // it differs from the current one.
            CompoundButtonBindingAdapter.setChecked(this.checkJiacu, viewModelBoldCheckGet);
        }
        // All listeners are attached in one block keyed on bits 16 and 17, matching the condition
        // under which the command locals were filled.
        if ((dirtyFlags & 0x30000L) != 0) {

            // The three check boxes report changes through the project's check box adapter. Each
            // goes to the command paired with the field it shows: bold for checkJiacu, ULine for
            // checkXiahuaxian and Italic for checkXieti.
            ViewAdapter.setCheckedChanged(this.checkJiacu, viewModelGetOnBoldCheck);
            ViewAdapter.setCheckedChanged(this.checkXiahuaxian, viewModelGetOnULineCheck);
            ViewAdapter.setCheckedChanged(this.checkXieti, viewModelGetOnItalicCheck);
            // The trailing false is passed unchanged to the view adapter for every click binding
            // in this block.
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.imageBg, viewModelGetBgColorClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.imageFrameBg, viewModelGetFrameColorClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelGetBackOnClick, false);
            // The radio groups send their changes through the radiogroup adapter to onAlignChecked
            // and onVGravityChecked, both typed as String commands.
            com.belrebex.screlf.view.viewadapter.radiogroup.ViewAdapter.onCheckedChangedCommand(this.mboundView12, viewModelGetOnAlignChecked);
            com.belrebex.screlf.view.viewadapter.radiogroup.ViewAdapter.onCheckedChangedCommand(this.mboundView13, viewModelGetOnVGravityChecked);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelGetOnLineWidthReduce, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelGetOnLineWidthAdd, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView19, viewModelGetOnRowReduce, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView21, viewModelGetOnRowAdd, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView22, viewModelGetOnColumnReduce, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView24, viewModelGetOnColumnAdd, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView25, viewModelGetOnWidthReduce, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView27, viewModelGetOnWidthAdd, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView28, viewModelGetOnHeightReduce, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView30, viewModelGetOnHeightAdd, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView31, viewModelGetDeleteRow, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView32, viewModelGetDeleteColumn, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView33, viewModelGetOnRowBottomAdd, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView34, viewModelGetOnRowTopAdd, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView35, viewModelGetOnColumnLeftAdd, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView36, viewModelGetOnColumnRightAdd, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView37, viewModelGetOnMergeCell, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView38, viewModelGetOnSplitCell, false);
            // mboundView5 here and textFont below are given the same fontClick command.
            // mboundView7 and textFontSize likewise share fontSizeClick.
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelGetFontClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelGetFontSizeClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.textColor, viewModelGetFontColorClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.textFont, viewModelGetFontClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.textFontSize, viewModelGetFontSizeClick, false);
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.tvName, viewModelGetEditOnClick, false);
        }
        // From here on, each check and text update depends on one field bit plus the two model
        // bits.
        if ((dirtyFlags & 0x30100L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkXiahuaxian, viewModelULineCheckGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkXieti, viewModelItalicCheckGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // TextViewBindingAdapter.setText compares the new value with the current text first.
            // Binding an unchanged string again therefore leaves the edit field's contents alone.
            TextViewBindingAdapter.setText(this.editColumns, viewModelColumnTextGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            TextViewBindingAdapter.setText(this.editFrame, viewModelFrameWidthGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            TextViewBindingAdapter.setText(this.editHeight, viewModelCellHeightGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            TextViewBindingAdapter.setText(this.editRows, viewModelRowTextGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            TextViewBindingAdapter.setText(this.editWidth, viewModelCellWidthGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // imageBg, imageFrameBg and textColor take their background from a color string
            // through the project's backgroundColor adapter. The string is passed exactly as read,
            // null included.
            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.backgroundColor(this.imageBg, viewModelBgColorGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.backgroundColor(this.imageFrameBg, viewModelFrameColorGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            // RadioGroupBindingAdapter.setCheckedButton calls check only when the id differs from
            // the group's currently checked id, so an unchanged value causes no new check change.
            RadioGroupBindingAdapter.setCheckedButton(this.mboundView12, viewModelAlignmentButtonGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            RadioGroupBindingAdapter.setCheckedButton(this.mboundView13, viewModelVGravityButtonGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            com.belrebex.screlf.view.viewadapter.view.ViewAdapter.backgroundColor(this.textColor, viewModelFontColorGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            TextViewBindingAdapter.setText(this.textFont, viewModelFontTextGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            TextViewBindingAdapter.setText(this.textFontSize, viewModelFontSizeTextGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // Zoom is the last field written. textZoom only displays the value and, unlike the
            // other text views here, has no click command.
            TextViewBindingAdapter.setText(this.textZoom, viewModelZoomGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.frameColor
        flag 1 (0x2L): viewModel.frameWidth
        flag 2 (0x4L): viewModel.fontText
        flag 3 (0x8L): viewModel.boldCheck
        flag 4 (0x10L): viewModel.VGravityButton
        flag 5 (0x20L): viewModel.fontColor
        flag 6 (0x40L): viewModel.rowText
        flag 7 (0x80L): viewModel.fontSizeText
        flag 8 (0x100L): viewModel.ULineCheck
        flag 9 (0x200L): viewModel.columnText
        flag 10 (0x400L): viewModel.bgColor
        flag 11 (0x800L): viewModel.cellHeight
        flag 12 (0x1000L): viewModel.zoom
        flag 13 (0x2000L): viewModel.AlignmentButton
        flag 14 (0x4000L): viewModel.ItalicCheck
        flag 15 (0x8000L): viewModel.cellWidth
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
}
