/*
 * Holds the views of the fragment_local_monitor layout and one bindable LocalMonitorViewModel. The
 * static inflate and bind methods create or attach a binding for that layout, and a subclass
 * implements setViewModel to store the model and update the views. The view fields include a
 * SurfaceView, the play/pause image and text, a back image, and an on/off Switch, and they are set
 * once in the constructor.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.R;
import com.belrebex.screlf.ui.monitor.LocalMonitorViewModel;

/**
 * Subclasses pass the views to the constructor in a fixed order, and that order must match the
 * parameter list below.
 */
public abstract class FragmentLocalMonitorBinding extends ViewDataBinding {
    @NonNull
    public final SurfaceView decoderSurface;
    @NonNull
    public final FrameLayout frameMonitor;
    @NonNull
    public final ImageView imagePlayPause;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout layoutScreenSwitch;
    @NonNull
    public final Switch switchScreen;
    @NonNull
    public final TextView textPlayPause;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView tvName;

    /**
     * Read during rebinds. getViewModel returns the last value stored here, or null before one is
     * set.
     */
    @Bindable
    protected LocalMonitorViewModel mViewModel;

    protected FragmentLocalMonitorBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SurfaceView decoderSurface, FrameLayout frameMonitor,
            ImageView imagePlayPause, ImageView ivBack, LinearLayout layoutScreenSwitch,
            Switch switchScreen, TextView textPlayPause, RelativeLayout titleBar, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decoderSurface = decoderSurface;
        this.frameMonitor = frameMonitor;
        this.imagePlayPause = imagePlayPause;
        this.ivBack = ivBack;
        this.layoutScreenSwitch = layoutScreenSwitch;
        this.switchScreen = switchScreen;
        this.textPlayPause = textPlayPause;
        this.titleBar = titleBar;
        this.tvName = tvName;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable LocalMonitorViewModel viewModel);

    @Nullable
    public LocalMonitorViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot set to false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentLocalMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLocalMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLocalMonitorBinding>inflateInternal(inflater, R.layout.fragment_local_monitor, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLocalMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLocalMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view to a
        // container.
        return ViewDataBinding.<FragmentLocalMonitorBinding>inflateInternal(inflater, R.layout.fragment_local_monitor, null, false, component);
    }
    /**
     * The view must be the root of fragment_local_monitor, otherwise binding fails.
     */
    public static FragmentLocalMonitorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLocalMonitorBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLocalMonitorBinding)bind(component, view, R.layout.fragment_local_monitor);
    }
}
