/*
 * Lays out one row per BaseWindow, and each row holds its own horizontal RecyclerView driven by a
 * TimeAxisItemAdapter that draws that window's blocks on the time axis. A checked window gets a
 * distinct background. The eye icon flips the window's look flag and redraws, while the delete
 * icon only hands the window to a listener. The three listeners are stored here, and the block
 * click listener is passed down into each nested adapter when its row is bound.
 */
package com.belrebex.screlf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.player.entity.window.BaseWindow;
import com.belrebex.screlf.R;
import com.belrebex.screlf.listener.OnWindowClickListener;

import java.util.ArrayList;
import java.util.List;

public class TimeAxisAdapter extends RecyclerView.Adapter<TimeAxisAdapter.TimeAxisHolder> {

    private Context            mContext;
    private List<BaseWindow>   dataList              = new ArrayList<>();
    private OnWindowClickListener onWindowClickListener;
    private OnWindowClickListener onDeleteClickListener;
    private OnWindowClickListener onLookClickListener;

    public TimeAxisAdapter(Context context, List<BaseWindow> programList) {
        this.mContext = context;
        this.dataList = programList;
    }

    @NonNull
    @Override
    public TimeAxisHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_axis, parent, false);
        return new TimeAxisHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeAxisHolder holder, int position) {
        // isCheck picks the row background, so every rebind recolours rows after the selection
        // changes.
        BaseWindow dataWindow = dataList.get(position);
        if (dataWindow.isCheck()) {
            holder.recyclerItem.setBackgroundResource(R.drawable.layout_time_axis);
        } else {
            holder.recyclerItem.setBackgroundResource(R.color.textColor_default);
        }
        // A fresh LinearLayoutManager and TimeAxisItemAdapter are built on each bind, so the
        // nested list reflects the window's children as they are at that bind.
        initRecyclerItem(holder.recyclerItem, dataList.get(position));
        holder.imageEye.setTag(position);
        holder.imageEye.setBackgroundResource(dataWindow.isLook() ? R.mipmap.icon_eye : R.mipmap.icon_eye2);
        holder.imageEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the position from the last bind of this holder, which is how the
                // click finds its window.
                int pos = (int)v.getTag();
                // The flag is flipped before notifyDataSetChanged so the rebind picks the matching
                // eye icon, and the listener then sees the new value.
                dataList.get(pos).setLook(!dataList.get(pos).isLook());
                notifyDataSetChanged();
                if (onLookClickListener != null) {
                    onLookClickListener.onClickWindow(dataList.get(pos));
                }
            }
        });
        holder.imageDelete.setTag(position);
        holder.imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is removed here; the listener has to change the list and notify the
                // adapter itself.
                int pos = (int)v.getTag();
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onClickWindow(dataList.get(pos));
                }
            }
        });
    }

    private void initRecyclerItem(RecyclerView recyclerItem, BaseWindow dataWindow) {
        recyclerItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        TimeAxisItemAdapter timeAxisItemAdapter = new TimeAxisItemAdapter(mContext, dataWindow);
        recyclerItem.setAdapter(timeAxisItemAdapter);
        // The listener is copied in at bind time, so one set later reaches only rows bound after
        // that.
        timeAxisItemAdapter.setOnWindowClickListener(onWindowClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnWindowClickListener(OnWindowClickListener onWindowClickListener) {
        this.onWindowClickListener = onWindowClickListener;
    }

    public void setOnDeleteClickListener(OnWindowClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /** Told after the eye flips a window's visibility. */
    public void setOnLookClickListener(OnWindowClickListener onLookClickListener) {
        this.onLookClickListener = onLookClickListener;
    }

    public void setDataList(List<BaseWindow> dataList) {
        // Only swaps the reference and sends no notification, so the caller must trigger the
        // refresh.
        this.dataList = dataList;
    }

    public class TimeAxisHolder extends RecyclerView.ViewHolder {

        ImageView    imageDelete;
        ImageView    imageEye;
        RecyclerView recyclerItem;

        public TimeAxisHolder(@NonNull View itemView) {
            super(itemView);
            imageDelete = itemView.findViewById(R.id.image_delete);
            imageEye = itemView.findViewById(R.id.image_eye);
            recyclerItem = itemView.findViewById(R.id.recycle_item);
        }
    }
}
