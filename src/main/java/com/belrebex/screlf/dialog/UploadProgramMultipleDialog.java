/*
 * Shows a dialog that can't be cancelled, listing several program uploads in a single-column
 * RecyclerView. It closes itself once every entry in the list reaches status 2 or above. The
 * constructor builds the dialog, binding and adapter at once, so show, dismiss and showProgress
 * work straight after construction. Callers change the UploadProgram entries in the list, then
 * call showProgress to redraw the rows and check for completion.
 */
package com.belrebex.screlf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belrebex.screlf.R;
import com.belrebex.screlf.adapter.UploadProgramAdapter;
import com.belrebex.screlf.adapter.decoration.GridItemDecoration;
import com.belrebex.screlf.bean.UploadProgram;
import com.belrebex.screlf.databinding.DialogUploadMultipleProgramBinding;

import java.util.List;

public class UploadProgramMultipleDialog {
    private Context mContext;
    private Dialog mDialog;
    private DialogUploadMultipleProgramBinding binding;
    private UploadProgramAdapter adapter;
    /**
     * The same list object goes to the adapter, so the status values of its entries drive both the
     * rows and the finish check.
     */
    private List<UploadProgram> uploadProgramList;

    public UploadProgramMultipleDialog(Context mContext, List<UploadProgram> uploadProgramList) {
        this.mContext = mContext;
        this.uploadProgramList = uploadProgramList;
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        adapter = new UploadProgramAdapter(mContext, uploadProgramList);
        binding = DialogUploadMultipleProgramBinding.inflate(LayoutInflater.from(mContext));
        binding.textDialogTitle.setText(R.string.upload_program);
        binding.recycleProgress.addItemDecoration(new GridItemDecoration(1, 10));
        binding.recycleProgress.setLayoutManager(new GridLayoutManager(mContext, 1));
        binding.recycleProgress.setAdapter(adapter);
        mDialog.setContentView(binding.getRoot());
        // Back press and outside touches can't close the dialog; setCanceledOnTouchOutside can
        // turn outside-touch cancelling back on.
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

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void showProgress() {
        // The refresh is posted to the view's queue, so it runs later on the main thread, while
        // the finish check below runs right away on the caller's thread.
        binding.recycleProgress.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // With an empty list the check returns true, so the first call closes the dialog and shows
        // the toast.
        if (checkUploadFinish()) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
                Toast.makeText(mContext, "发送完成", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean checkUploadFinish() {
        for (UploadProgram program : uploadProgramList) {
            // A status below 2 counts as unfinished, and one such entry is enough to return false.
            if (program.getStatus() < 2) {
                return false;
            }
        }
        return true;
    }

}
