package com.belrebex.screlf.ui.material;

import android.text.TextUtils;

import com.belrebex.player.utils.ToastUtils;
import com.belrebex.player.utils.Utils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.bean.base.BaseViewModel;
import com.belrebex.screlf.wxapi.upload.UIDisplayer;

/**
 * Shows a material screen's upload: the percent done in the screen's progress dialog, then closes
 * it, with a toast when the upload fails. Its calls come on the upload's threads, so it goes through
 * the view model's posted dialog events.
 */
class MaterialUploadDisplayer implements UIDisplayer {
    private final BaseViewModel<?> viewModel;

    MaterialUploadDisplayer(BaseViewModel<?> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void updateProgress(int percent) {
        viewModel.showDialog(Utils.getContext().getString(R.string.upload_material) + " " + percent + "%");
    }

    @Override
    public void uploadComplete() {
        viewModel.dismissDialog();
    }

    @Override
    public void uploadFail(String message) {
        viewModel.dismissDialog();
        ToastUtils.showShort(TextUtils.isEmpty(message) ? Utils.getContext().getString(R.string.upload_fail) : message);
    }
}
