/*
 * Displays a non-cancelable dialog with one row per playbill program being uploaded, laid out as a
 * single-column RecyclerView. The list passed in is shared with the adapter and scanned by
 * checkUploadFinish. After changing statuses, callers invoke showProgress to refresh the rows and
 * to close the dialog once all programs reach status 4 or higher.
 */
package com.belrebex.screlf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belrebex.screlf.R;
import com.belrebex.screlf.adapter.UploadPlaybillProgramAdapter;
import com.belrebex.screlf.adapter.decoration.GridItemDecoration;
import com.belrebex.screlf.bean.UploadPlaybillProgram;
import com.belrebex.screlf.databinding.DialogUploadPlaybillProgramBinding;

import java.util.List;

public class UploadPlaybillProgramDialog {

    private Context mContext;
    private Dialog mDialog;

    private UploadPlaybillProgramAdapter adapter;
    private DialogUploadPlaybillProgramBinding binding;

    private List<UploadPlaybillProgram> uploadProgramList;

    public UploadPlaybillProgramDialog(Context context, List<UploadPlaybillProgram> list) {
        mContext = context;
        uploadProgramList = list;
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        adapter = new UploadPlaybillProgramAdapter(mContext, uploadProgramList);
        binding = DialogUploadPlaybillProgramBinding.inflate(LayoutInflater.from(mContext));
        binding.textDialogTitle.setText(R.string.upload_program);
        binding.recycleProgress.addItemDecoration(new GridItemDecoration(1, 10));
        binding.recycleProgress.setLayoutManager(new GridLayoutManager(mContext, 1));
        binding.recycleProgress.setAdapter(adapter);
        mDialog.setContentView(binding.getRoot());
        // Neither a back press nor an outside touch closes it; only dismiss or a fully finished
        // list in showProgress does.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void showProgress() {
        // notifyDataSetChanged is queued on the view rather than called directly, so it runs on
        // the view's thread after this method returns.
        binding.recycleProgress.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The finish check is immediate and does not wait for the queued refresh.
        if (checkUploadFinish() && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private boolean checkUploadFinish() {
        for (UploadPlaybillProgram program : uploadProgramList) {
            // A status below 4 means still in progress; with an empty list the loop never runs and
            // the result is true.
            if (program.getStatus() < 4) {
                return false;
            }
        }
        return true;
    }
}
