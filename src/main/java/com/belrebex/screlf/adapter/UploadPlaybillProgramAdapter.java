/*
 * Shows upload progress per screen for a playbill and derives a transfer speed and remaining time
 * from how far the progress value moved between binds. Each bind loads the row's sampling state
 * from speedStates into three working fields, updates it and stores it back. The estimate
 * therefore depends on the adapter being rebound as progress changes.
 */
package com.belrebex.screlf.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.player.utils.Utils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.bean.UploadPlaybillProgram;

import java.util.ArrayList;
import java.util.List;

public class UploadPlaybillProgramAdapter extends RecyclerView.Adapter<UploadPlaybillProgramAdapter.UploadHolder> {

    private Context                 mContext;
    private List<UploadPlaybillProgram> dataList = new ArrayList<>();
    /**
     * Speed sampling state of the row being bound; each row's counter and baseline are kept in
     * speedStates by position and loaded before use.
     */
    private final SparseArray<long[]> speedStates = new SparseArray<>();
    /**
     * Working copies, overwritten from the row's state array at the start of every bind and
     * written back at its end.
     */
    private int                     speedIndex = 0;
    private long                    prevTime;
    private int                     prevCurrent;

    public UploadPlaybillProgramAdapter(Context context, List<UploadPlaybillProgram> programList) {
        this.mContext = context;
        this.dataList = programList;
    }

    @NonNull
    @Override
    public UploadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_playbill_program, parent, false);
        // Replaces the inflated params so each row spans the list width and wraps its height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new UploadHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UploadHolder holder, int position) {
        UploadPlaybillProgram data = dataList.get(position);

        holder.textName.setText(data.getScreenBrief().getName());
        holder.textIp.setText(data.getScreenBrief().getIp());
        // Prefixing with an empty string passes text to setText, so the int is not read as a
        // resource id.
        holder.textTotal.setText("" + data.getTotal());
        holder.textSendSize.setText("" + data.getSendSize());

        int progress = data.getProgress();
        int max = data.getMax();
        // Max is set before progress so the new value is not clamped to the previous maximum.
        holder.progressBar.setMax(max);
        holder.progressBar.setProgress(progress);
        // A holder that now shows a different program clears its speed and time texts, so values
        // from another row do not linger.
        if (holder.boundProgram != data) {
            holder.textSpeed.setText("");
            holder.textTime.setText("");
            holder.boundProgram = data;
        }
        long[] state = speedStates.get(position);
        if (state == null) {
            // A new row starts with all zeros, which fails the prevCurrent > 0 test below and only
            // records a baseline.
            state = new long[3];
            speedStates.put(position, state);
        }
        speedIndex = (int) state[0];
        prevTime = state[1];
        prevCurrent = (int) state[2];
        holder.textState.setText(data.getStateStr());
        // speed and remaining time are refreshed once every few binds
        if (progress > prevCurrent && prevCurrent > 0 && prevTime > 0 && prevTime < System.currentTimeMillis()) {
            speedIndex++;
            // The counter must pass 5, so the speed is computed on the sixth growing bind and
            // averaged over all of them since the baseline. For example, 1000 to 6000 over 2000 ms
            // gives 2500 per second, and with max 16000, 10000 / 2500 leaves 4.
            if (speedIndex > 5) {
                float allSpeed = (float) (progress - prevCurrent) / (System.currentTimeMillis() - prevTime) * 1000L;
                holder.textSpeed.setText(Utils.getPrintSize((long)allSpeed) + "/s");
                float countTime = (max - progress) / allSpeed;
                holder.textTime.setText(Utils.getCountTime((long)countTime));
                speedIndex = 0;
                prevTime = System.currentTimeMillis();
                prevCurrent = progress;
            }
        } else {
            // With no growth or no baseline yet, this bind becomes the new baseline but the
            // counter is kept.
            prevTime = System.currentTimeMillis();
            prevCurrent = progress;
        }
        state[0] = speedIndex;
        state[1] = prevTime;
        state[2] = prevCurrent;

        holder.textLength.setText(Utils.getPrintSize(max));


    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class UploadHolder extends RecyclerView.ViewHolder {

        private TextView    textName;
        private TextView    textIp;
        private TextView    textSendSize;
        private TextView    textTotal;
        private ProgressBar progressBar;
        private TextView    textState;
        private TextView    textLength;
        private TextView    textTime;
        private TextView    textSpeed;
        private UploadPlaybillProgram boundProgram;

        public UploadHolder(@NonNull View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.text_name);
            textIp = itemView.findViewById(R.id.text_ip);
            textSendSize = itemView.findViewById(R.id.text_send_size);
            textTotal = itemView.findViewById(R.id.text_total);
            progressBar = itemView.findViewById(R.id.dialog_progress);
            textState = itemView.findViewById(R.id.text_state);
            textLength = itemView.findViewById(R.id.text_dialog_length);
            textTime = itemView.findViewById(R.id.text_dialog_time);
            textSpeed = itemView.findViewById(R.id.text_dialog_speed);
        }
    }
}
