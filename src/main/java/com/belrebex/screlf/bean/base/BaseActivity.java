/*
 * Base page that runs a fixed setup order in onCreate: initParam, then layout inflation and
 * binding, then the view model and its events, then initData and initViewObservable. As a result,
 * binding and viewModel are already set in the last two calls but not yet in initParam. The four
 * view-model events are observed with the activity as owner, and a single progress dialog is
 * created on first use and then reused.
 */
package com.belrebex.screlf.bean.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belrebex.player.utils.MaterialDialogUtils;

/**
 * Data-bound page: inflates initContentView() through the data-binding mapper, binds the view
 * model from initViewModel() under initVariableId(), and carries out the view model's UI requests.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements IBaseView {
    protected V binding;
    protected VM viewModel;
    private MaterialDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        // The layout id comes from initContentView; the binding exists before the view model is
        // created.
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // Lets LiveData used in layout expressions refresh the views while the page is active.
        binding.setLifecycleOwner(this);
        viewModel = initViewModel();
        // A subclass may return null to run without a view model, in which case no events are
        // observed.
        if (viewModel != null) {
            binding.setVariable(initVariableId(), viewModel);
            // Registering the view model as a lifecycle observer is how it receives ON_DESTROY
            // through onStateChanged.
            getLifecycle().addObserver(viewModel);
            viewModel.showDialogEvent.observe(this, title -> showDialog((String) title));
            viewModel.dismissDialogEvent.observe(this, v -> dismissDialog());
            viewModel.startActivityEvent.observe(this, clz -> startActivity(new Intent(this, (Class<?>) clz)));
            viewModel.onBackPressedEvent.observe(this, v -> onBackPressed());
        }
        initData();
        initViewObservable();
    }

    public abstract int initContentView(Bundle savedInstanceState);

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

    public void showDialog(String title) {
        // The first call builds the dialog; later calls only change its title and show it again,
        // so each page has at most one.
        if (dialog == null) {
            dialog = MaterialDialogUtils.showIndeterminateProgressDialog(this, title, true);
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

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing before the window goes away.
        dismissDialog();
        super.onDestroy();
    }
}
