/*
 * Fragment counterpart of BaseActivity. onCreateView only inflates the layout; onViewCreated then
 * binds it to the view lifecycle, attaches the view model and its events, and calls initParam,
 * initData and initViewObservable in that order. Unlike the activity, initParam runs after the
 * binding and the view model are ready. startContainerActivity opens another fragment through
 * ContainerActivity, and the progress dialog is created once and closed when the view is
 * destroyed.
 */
package com.belrebex.screlf.bean.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belrebex.player.utils.MaterialDialogUtils;

/**
 * Data-bound fragment, as BaseActivity; hosted by ContainerActivity, which asks isBackPressed()
 * before going back.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements IBaseView {
    protected V binding;
    protected VM viewModel;
    private MaterialDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Using the view lifecycle rather than the fragment's stops layout LiveData updates once
        // the view is destroyed, even while the fragment instance lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = initViewModel();
        if (viewModel != null) {
            binding.setVariable(initVariableId(), viewModel);
            // The view model observes the fragment's own lifecycle, so its onDestroy runs when the
            // fragment is destroyed, not when only the view is.
            getLifecycle().addObserver(viewModel);
            // Events are tied to the fragment's lifecycle, so they are delivered only while the
            // fragment is at least started.
            viewModel.showDialogEvent.observe(this, title -> showDialog((String) title));
            viewModel.dismissDialogEvent.observe(this, v -> dismissDialog());
            // requireContext and requireActivity throw if the fragment is no longer attached when
            // the event arrives.
            viewModel.startActivityEvent.observe(this, clz -> startActivity(new Intent(requireContext(), (Class<?>) clz)));
            viewModel.onBackPressedEvent.observe(this, v -> requireActivity().onBackPressed());
        }
        initParam();
        initData();
        initViewObservable();
    }

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int initVariableId();

    public abstract VM initViewModel();

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }

    /**
     * True when the fragment has handled the back press itself.
     */
    public boolean isBackPressed() {
        // Returning false lets ContainerActivity handle back as usual; a subclass returns true
        // after it has dealt with the press itself.
        return false;
    }

    public void showDialog(String title) {
        if (dialog == null) {
            // Built once from requireContext and reused; later calls only change the title.
            dialog = MaterialDialogUtils.showIndeterminateProgressDialog(requireContext(), title, true);
        } else {
            dialog.title(null, title);
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * canonicalName must name a Fragment class that the fragment factory can instantiate; the
     * bundle becomes that fragment's arguments and is left out when it is null.
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(requireContext(), ContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Closes a showing dialog along with the view but keeps the dialog object, so a recreated
        // view reuses it.
        dismissDialog();
        super.onDestroyView();
    }
}
