/*
 * Shows one row per program transfer with the program name, the terminal IP, file counts, a
 * progress bar, a state text, the total length, and an estimated speed and remaining time. The
 * speed is measured across successive binds of the same position, so it appears only if the caller
 * keeps notifying the adapter as progress rises. Each position's sampling counter, baseline time
 * and baseline progress are kept in a long[3] inside speedStates. The instance fields are loaded
 * from that array at the start of each bind and written back at the end.
 */
package com.belrebex.screlf.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.player.utils.Utils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.bean.ReadBackPlaybillProgram;

import java.util.ArrayList;
import java.util.List;

public class ReadBackPlaybillProgramAdapter extends RecyclerView.Adapter<ReadBackPlaybillProgramAdapter.UploadHolder> {

    private Context mContext;
    private List<ReadBackPlaybillProgram> dataList = new ArrayList<>();
    /**
     * Speed sampling state of the row being bound; each row's counter and baseline are kept in
     * speedStates by position and loaded before use.
     */
    private final SparseArray<long[]> speedStates = new SparseArray<>();
    /**
     * These hold meaningful values only during a single onBindViewHolder call.
     */
    private int prevCurrent, speedIndex;
    private long prevTime;

    public ReadBackPlaybillProgramAdapter(Context context, List<ReadBackPlaybillProgram> mDataList) {
        mContext = context;
        dataList = mDataList;
    }

    @Override
    public UploadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局文件
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_upload_playbill_program, parent, false);
        // This replaces the inflated layout params, so each row fills the list width and wraps its
        // height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new UploadHolder(view);
    }

    @Override
    public void onBindViewHolder(final UploadHolder holder, int position) {
        ReadBackPlaybillProgram program = dataList.get(position);
        holder.textName.setText(program.getProgramName());
        holder.textIp.setText(program.getScreenBrief().getIp());
        holder.textTotal.setText("" + program.getTotal());
        holder.textSendSize.setText("" + program.getSendSize());

        int current = program.getProgress();
        int max = program.getMax();
        holder.progressBar.setMax(max);
        holder.progressBar.setProgress(current);
        holder.textState.setText(program.getStateStr());
        // This is a reference comparison. When a holder is rebound to a different program object,
        // the speed and time left over from the earlier row are cleared.
        if (holder.boundProgram != program) {
            holder.textSpeed.setText("");
            holder.textTime.setText("");
            holder.boundProgram = program;
        }
        // State is keyed by position, not by program, and a position seen for the first time
        // starts with all three values at zero.
        long[] state = speedStates.get(position);
        if (state == null) {
            state = new long[3];
            speedStates.put(position, state);
        }
        speedIndex = (int) state[0];
        prevTime = state[1];
        prevCurrent = (int) state[2];

        // A sample counts only when the baseline progress is positive and below the current
        // progress, and the baseline time lies in the past. Otherwise the else branch moves the
        // baseline to now while keeping the counter.
        if (prevCurrent > 0 && prevCurrent < current &&
                prevTime > 0 && prevTime < System.currentTimeMillis()) {
            //计算速度
            speedIndex++;
            // The estimate is computed on the sixth qualifying bind since the last reset, over the
            // whole span back to the baseline.
            if (speedIndex > 5) {
                // For example, with a baseline of 1,000,000, a current value of 3,000,000 and 2000
                // ms elapsed, the speed is 2,000,000 / 2000 × 1000 = 1,000,000 progress units per
                // second.
                float speed = (current - prevCurrent) / (float) (System.currentTimeMillis() - prevTime) * 1000;
                holder.textSpeed.setText(Utils.getPrintSize((long) speed) + "/s");
                // For example, with max at 5,000,000 this gives (5,000,000 − 3,000,000) /
                // 1,000,000 = 2 seconds, which is passed to getCountTime.
                float unUseTime = (max - current) / speed;
                holder.textTime.setText(Utils.getCountTime((long) unUseTime));
                // After each estimate the baseline is reset and the count restarts, so the next
                // estimate covers a fresh span.
                prevTime = System.currentTimeMillis();
                prevCurrent = current;
                speedIndex = 0;
            }
        } else {
            // If progress did not rise, or this is the first sample, only the baseline is reset.
            prevTime = System.currentTimeMillis();
            prevCurrent = current;
        }
        // This is written back so that the next bind of this position continues the count.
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

        private TextView textName;//节目名称
        private TextView textIp;//终端IP
        private TextView textSendSize;//已发送文件
        private TextView textTotal;//文件总数
        private ProgressBar progressBar;
        private TextView textState;//发送状态
        private TextView textLength;//传输长度
        private TextView textTime;//剩余时间
        private TextView textSpeed;//发送速度
        /**
         * The program this holder was last bound to, used to detect when the holder is reused for
         * another item.
         */
        private ReadBackPlaybillProgram boundProgram;

        public UploadHolder(View view) {
            super(view);
            textName = view.findViewById(R.id.text_name);
            textIp = view.findViewById(R.id.text_ip);
            textSendSize = view.findViewById(R.id.text_send_size);
            textTotal = view.findViewById(R.id.text_total);
            progressBar = view.findViewById(R.id.dialog_progress);
            textState = view.findViewById(R.id.text_state);
            textLength = view.findViewById(R.id.text_dialog_length);
            textTime = view.findViewById(R.id.text_dialog_time);
            textSpeed = view.findViewById(R.id.text_dialog_speed);
        }

    }

}
