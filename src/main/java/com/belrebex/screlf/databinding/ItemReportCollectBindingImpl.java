/*
 * Shows one report row from an AdReportItemViewModel: entity fields fill wifiSsid and wifiStatus,
 * and itemClick goes on the root LinearLayout. setItemVM sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the flags and pushes the values to the views. The entity
 * is read directly rather than observed, so the row changes only through setItemVM or
 * invalidateAll.
 */
package com.belrebex.screlf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.adreport.AdReportItemViewModel;

public class ItemReportCollectBindingImpl extends ItemReportCollectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // image_right is found by its id instead of a binding tag, and mapBindings places it in slot
    // 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_right, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // bit 0 (0x1L): itemVM, bit 1 (0x2L): rebind everything
  private long mDirtyFlags = -1L;

  public ItemReportCollectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root, 1 wifiSsid, 2 wifiStatus, 3 imageRight, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemReportCollectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because nothing here is an observable the binding listens to. For the
    // same reason, onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.wifiSsid.setTag(null);
    this.wifiStatus.setTag(null);
    setRootTag(root);
    // Queues a first full bind, so executeBindings runs even before setItemVM is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since a full rebind already covers any narrower change that is
        // pending.
        mDirtyFlags = 0x2L;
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
    // Id 1 is the itemVM variable, the same id passed to notifyPropertyChanged. Any other id is
    // reported as not set.
    if (1 == variableId) {
      setItemVM((AdReportItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemVM(@Nullable AdReportItemViewModel ItemVM) {
    this.mItemVM = ItemVM;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and resets the flags under the lock. A change that arrives while the views update
    // then sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // intermediate declarations
    com.belrebex.screlf.bean.adreport.PlayAdLogCollect itemVMEntity = null;
    java.lang.String itemVMEntityCountStrJavaLangObjectNullItemVMEntityProgram_name = null;
    java.lang.String itemVMEntityCountStr = null;
    java.lang.String itemVMEntityProgram_name = null;
    com.belrebex.screlf.ui.adreport.AdReportItemViewModel itemVM = mItemVM;
    com.belrebex.screlf.binding.command.BindingCommand itemVMItemClick = null;

    // 0x3 covers both the itemVM bit and the full-rebind bit, and either one refreshes all three
    // views.
    if ((dirtyFlags & 0x3L) != 0) {

      // read itemVM.itemClick
      itemVMItemClick = ((itemVM) != null) ? itemVM.getItemClick() : null;
      // read itemVM.entity
      itemVMEntity = ((itemVM) != null) ? itemVM.getEntity() : null;


      // With no entity, both strings stay null and both TextViews receive null. With no model, the
      // click command is null as well.
      if (itemVMEntity != null) {
        // read itemVM.entity.countStr
        itemVMEntityCountStr = itemVMEntity.getCountStr();
        // wifiStatus shows countStr, and this variable only holds a copy of it.
        itemVMEntityCountStrJavaLangObjectNullItemVMEntityProgram_name = itemVMEntityCountStr;
        // read itemVM.entity.program_name
        itemVMEntityProgram_name = itemVMEntity.getProgram_name();
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      com.belrebex.screlf.view.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemVMItemClick, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiSsid, itemVMEntityProgram_name);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiStatus, itemVMEntityCountStrJavaLangObjectNullItemVMEntityProgram_name);
    }
  }
}
