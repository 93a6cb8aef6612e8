/*
 * Holds the four id-bearing views of the window_effects layout as final fields set once by the
 * protected constructor: a RadioGroup, an ImageView, a SeekBar and a TextView. The static inflate
 * overloads create the layout, and bind wraps a root that is already inflated. Both go through the
 * data binding library keyed by R.layout.window_effects, and overloads without a component pass
 * DataBindingUtil's default.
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
 * View references for the window_effects layout, each non-null after construction.
 */
public abstract class WindowEffectsBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup groupEffects;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final SeekBar seekSpeed;

  @NonNull
  public final TextView textSpeed;

  /**
   * Arguments arrive from the subclass in slot order 1 to 4: groupEffects, imageRight, seekSpeed,
   * textSpeed.
   */
  protected WindowEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup groupEffects, ImageView imageRight, SeekBar seekSpeed, TextView textSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupEffects = groupEffects;
    this.imageRight = imageRight;
    this.seekSpeed = seekSpeed;
    this.textSpeed = textSpeed;
  }

  @NonNull
  public static WindowEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot has no effect; otherwise true also adds the inflated root to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowEffectsBinding>inflateInternal(inflater, R.layout.window_effects, root, attachToRoot, component);
  }

  @NonNull
  public static WindowEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, which leaves the caller to attach the returned root view.
    return ViewDataBinding.<WindowEffectsBinding>inflateInternal(inflater, R.layout.window_effects, null, false, component);
  }

  public static WindowEffectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowEffectsBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowEffectsBinding)bind(component, view, R.layout.window_effects);
  }
}
