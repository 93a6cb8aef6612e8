/*
 * Declares the typed binding for the activity_camera layout, whose only named view is a
 * JCameraView and which has no bindable variables. The static inflate and bind factories route
 * through ViewDataBinding, which creates the concrete subclass and passes the located camera view
 * into the protected constructor.
 */
package com.belrebex.screlf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cjt2325.cameralibrary.JCameraView;
import com.belrebex.screlf.R;

public abstract class ActivityCameraBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor, so it always refers to the view from the same inflation as
     * the binding's root.
     */
    @NonNull
    public final JCameraView jcameraview;

    protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    JCameraView jcameraview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.jcameraview = jcameraview;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // With attachToRoot false the parent only lends layout parameters; with true the inflated
        // tree is added to it.
        return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // A null parent leaves the root without container layout parameters until it is added
        // somewhere.
        return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null,
                false, component);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraBinding bind(@NonNull View view,
                                             @Nullable Object component) {
        // Expects the root view of activity_camera; the cast relies on that layout id mapping to
        // this binding type.
        return (ActivityCameraBinding) bind(component, view, R.layout.activity_camera);
    }
}
