/*
 * Shows one row per screen with its name, IP, sent and total counts, a progress bar, and state and
 * progress texts. All of them are copied directly from the UploadProgram on each bind, with no
 * derived values. Refreshing the display means updating the beans and notifying the adapter.
 */
package com.belrebex.screlf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.bean.UploadProgram;

import java.util.ArrayList;
import java.util.List;

public class UploadProgramAdapter extends RecyclerView.Adapter<UploadProgramAdapter.UploadHolder> {

    private Context                 mContext;
    private List<UploadProgram> dataList = new ArrayList<>();

    /**
     * The list is kept by reference, so the caller's updates to it are what later binds read.
     */
    public UploadProgramAdapter(Context context, List<UploadProgram> programList) {
        this.mContext = context;
        this.dataList = programList;
    }

    @NonNull
    @Override
    public UploadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_program, parent, false);
        // Replaces the inflated params so each row spans the list width and wraps its height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new UploadHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UploadHolder holder, int position) {
        UploadProgram data = dataList.get(position);

        holder.textName.setText(data.getScreenBrief().getName());
        holder.textIp.setText(data.getScreenBrief().getIp());
        // Counts are prefixed with an empty string so setText gets text, not an int resource id.
        holder.textTotal.setText("" + data.getTotal());
        holder.textSendSize.setText("" + data.getSendSize());
        holder.progressBar.setProgress(data.getProgress());
        holder.progressBar.setMax(data.getMax());
        holder.textState.setText(data.getStateStr());
        // The progress text comes ready formatted from the bean; nothing here computes it from the
        // bar values.
        holder.textProgress.setText(data.getProgressStr());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public class UploadHolder extends RecyclerView.ViewHolder {

        private TextView    textName;
        private TextView    textIp;
        private TextView    textSendSize;
        private TextView    textTotal;
        private ProgressBar progressBar;
        private TextView    textState;
        private TextView    textProgress;

        public UploadHolder(@NonNull View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.text_name);
            textIp = itemView.findViewById(R.id.text_ip);
            textSendSize = itemView.findViewById(R.id.text_send_size);
            textTotal = itemView.findViewById(R.id.text_total);
            progressBar = itemView.findViewById(R.id.dialog_progress);
            textState = itemView.findViewById(R.id.text_state);
            textProgress = itemView.findViewById(R.id.text_progress);
        }
    }
}
