/*
 * Exposes the seven views of window_regulate_music and the static factories that inflate that
 * layout or wrap an existing view into a binding. The views are two RadioGroups, an ImageView, two
 * SeekBars and two TextViews. Each inflate overload resolves to ViewDataBinding.inflateInternal
 * with R.layout.window_regulate_music. The overloads without a component take
 * DataBindingUtil.getDefaultComponent(), and those without a parent pass null and false. bind maps
 * the views of a layout that was already inflated.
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
 * View references for the window_regulate_music layout, each non-null after construction.
 */
public abstract class WindowRegulateMusicBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup groupFirstMode;

  @NonNull
  public final RadioGroup groupShowFrame;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final SeekBar seekRotate;

  @NonNull
  public final SeekBar seekTransparency;

  @NonNull
  public final TextView textRotate;

  @NonNull
  public final TextView textTransparency;

  /**
   * Three pairs of parameters share a type: the RadioGroups, the SeekBars and the TextViews. The
   * subclass must keep this order, since swapping a pair compiles but binds the wrong view.
   */
  protected WindowRegulateMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup groupFirstMode, RadioGroup groupShowFrame, ImageView imageRight, SeekBar seekRotate, SeekBar seekTransparency, TextView textRotate, TextView textTransparency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupFirstMode = groupFirstMode;
    this.groupShowFrame = groupShowFrame;
    this.imageRight = imageRight;
    this.seekRotate = seekRotate;
    this.seekTransparency = seekTransparency;
    this.textRotate = textRotate;
    this.textTransparency = textTransparency;
  }

  @NonNull
  public static WindowRegulateMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowRegulateMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root. With false, root only shapes its layout
    // parameters.
    return ViewDataBinding.<WindowRegulateMusicBinding>inflateInternal(inflater, R.layout.window_regulate_music, root, attachToRoot, component);
  }

  @NonNull
  public static WindowRegulateMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowRegulateMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<WindowRegulateMusicBinding>inflateInternal(inflater, R.layout.window_regulate_music, null, false, component);
  }

  public static WindowRegulateMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowRegulateMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from window_regulate_music. The layout id chooses the mapping
    // the base class applies.
    return (WindowRegulateMusicBinding)bind(component, view, R.layout.window_regulate_music);
  }
}
