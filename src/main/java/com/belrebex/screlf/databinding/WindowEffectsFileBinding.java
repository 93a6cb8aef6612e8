/*
 * Exposes the five id-bearing views of the window_effects_file layout as final fields assigned
 * once in the protected constructor: two RadioGroups, an ImageView, a SeekBar and a TextView.
 * Instances come from the inflate overloads, which create the layout, or from bind, which wraps an
 * inflated root. Both route through the data binding library with R.layout.window_effects_file,
 * and overloads without a component use DataBindingUtil's default.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;

/**
 * View references for the window_effects_file layout, each non-null after construction.
 */
public abstract class WindowEffectsFileBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup groupEffects;

  @NonNull
  public final RadioGroup groupInAnim;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final SeekBar seekSpeed;

  @NonNull
  public final TextView textSpeed;

  /**
   * Parameters are in alphabetical order of field name. A subclass must pass the views in this
   * order, since they are assigned by position.
   */
  protected WindowEffectsFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup groupEffects, RadioGroup groupInAnim, ImageView imageRight, SeekBar seekSpeed, TextView textSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupEffects = groupEffects;
    this.groupInAnim = groupInAnim;
    this.imageRight = imageRight;
    this.seekSpeed = seekSpeed;
    this.textSpeed = textSpeed;
  }

  @NonNull
  public static WindowEffectsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root, when given, supplies layout params for the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowEffectsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowEffectsFileBinding>inflateInternal(inflater, R.layout.window_effects_file, root, attachToRoot, component);
  }

  @NonNull
  public static WindowEffectsFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowEffectsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached.
    return ViewDataBinding.<WindowEffectsFileBinding>inflateInternal(inflater, R.layout.window_effects_file, null, false, component);
  }

  public static WindowEffectsFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowEffectsFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view through the library, using this layout id and the given
    // component, which may be null.
    return (WindowEffectsFileBinding)bind(component, view, R.layout.window_effects_file);
  }
}
