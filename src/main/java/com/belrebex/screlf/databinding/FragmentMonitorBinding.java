/*
 * Declares the binding for the monitor screen. It holds final references to nine views of
 * fragment_monitor, including the video player, the play/pause image and text, the back image and
 * the screen switch, plus the bindable MonitorViewModel. Every static inflate and bind method ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.fragment_monitor, using the default
 * component when none is passed. setViewModel is left to the concrete subclass, which marks the
 * binding dirty; getViewModel just returns the stored field.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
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
import com.belrebex.screlf.ui.monitor.MonitorViewModel;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

public abstract class FragmentMonitorBinding extends ViewDataBinding {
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
    @NonNull
    public final IjkVideoView videoMonitor;
    @Bindable
    protected MonitorViewModel mViewModel;

    protected FragmentMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameMonitor, ImageView imagePlayPause, ImageView ivBack
        , LinearLayout layoutScreenSwitch, Switch switchScreen, TextView textPlayPause
        , RelativeLayout titleBar, TextView tvName, IjkVideoView videoMonitor
    ) {
        // _localFieldCount sets how many observable fields the subclass can register listeners on.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameMonitor = frameMonitor;
        this.imagePlayPause = imagePlayPause;
        this.ivBack = ivBack;
        this.layoutScreenSwitch = layoutScreenSwitch;
        this.switchScreen = switchScreen;
        this.textPlayPause = textPlayPause;
        this.titleBar = titleBar;
        this.tvName = tvName;
        this.videoMonitor = videoMonitor;
    }

    public abstract void setViewModel(@Nullable MonitorViewModel viewModel);

    @Nullable
    public MonitorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component. With attachToRoot false, the root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMonitorBinding>inflateInternal(inflater, R.layout.fragment_monitor, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<FragmentMonitorBinding>inflateInternal(inflater, R.layout.fragment_monitor, null, false, component);
    }

    @NonNull
    public static FragmentMonitorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMonitorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an inflated fragment_monitor layout, since that
        // layout id is given to the base bind.
        return (FragmentMonitorBinding)bind(component, view, R.layout.fragment_monitor);
    }
}
