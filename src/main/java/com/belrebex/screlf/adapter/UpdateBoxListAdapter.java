/*
 * Lists screens by name and IP, and each row has an update icon and a local APK button. A tap on
 * either reports the row's index through its own listener and leaves the list unchanged. The
 * listeners are read when the tap happens, so they may be set before or after the rows are bound.
 */
package com.belrebex.screlf.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.bean.jsbean.ScreenBrief;
import com.belrebex.screlf.listener.OnItemClickListener;
import com.belrebex.screlf.listener.OnItemLocalApkClickListener;

import java.util.ArrayList;
import java.util.List;

public class UpdateBoxListAdapter extends RecyclerView.Adapter<UpdateBoxListAdapter.BoxHolder> {

    private List<ScreenBrief> dataList    = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLocalApkClickListener onItemLocalApkClickListener;

    /**
     * The list is kept by reference, so changes the caller makes show up once the adapter is
     * notified.
     */
    public UpdateBoxListAdapter(List<ScreenBrief> programList) {
        this.dataList = programList;
    }

    @NonNull
    @Override
    public BoxHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boxlist, parent, false);
        return new BoxHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoxHolder holder, int position) {
        ScreenBrief screenBrief = dataList.get(position);
        holder.textName.setText(screenBrief.getName());
        holder.textIp.setText(screenBrief.getIp());
        // The lambda captures position as it was at bind time, so the reported index is the one
        // this row was last bound with. The receiver looks the item up in its own list.
        holder.imgUpdate.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        // Same pattern as the update icon, but reported through the separate local APK listener.
        holder.localApk.setOnClickListener(view -> {
            if (onItemLocalApkClickListener != null) {
                onItemLocalApkClickListener.onLocalItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLocalApkClickListener(OnItemLocalApkClickListener onItemLocalApkClickListener) {
        this.onItemLocalApkClickListener = onItemLocalApkClickListener;
    }

    public class BoxHolder extends RecyclerView.ViewHolder {

        private TextView  textName;
        private TextView  textIp;
        private ImageView imgUpdate;
        private TextView localApk;


        public BoxHolder(@NonNull View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.device_name);
            textIp = itemView.findViewById(R.id.device_ip);
            imgUpdate = itemView.findViewById(R.id.img_update);
            localApk = itemView.findViewById(R.id.local_apk);
        }
    }
}
