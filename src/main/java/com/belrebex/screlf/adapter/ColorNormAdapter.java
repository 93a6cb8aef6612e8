/*
 * Shows a list of SelectColor items as color swatches, painting each row's inner view with the
 * item's color and giving its frame a white background when the item is checked or a transparent
 * one otherwise. A click on a frame only reports that row's position to the listener set through
 * setOnItemClickListener. The adapter never changes checked state itself, so the caller must
 * update the list and call notify for the highlight to move. The list is kept by reference, so
 * outside edits show up on the next bind.
 */
package com.belrebex.screlf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.bean.color.SelectColor;
import com.belrebex.screlf.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ColorNormAdapter extends RecyclerView.Adapter<ColorNormAdapter.TimeAxisHolder> {

    private Context mContext;
    /**
     * Replaced by the constructor argument; if that argument is null, getItemCount reports no
     * rows.
     */
    private List<SelectColor> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ColorNormAdapter(Context context, List<SelectColor> mDataList) {
        mContext = context;
        dataList = mDataList;
    }

    @Override
    public TimeAxisHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局文件
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_norm_color, parent, false);
        return new TimeAxisHolder(view);
    }

    @Override
    public void onBindViewHolder(final TimeAxisHolder holder, int position) {
        holder.viewColor.setBackgroundColor(dataList.get(position).getColor());
        if (dataList.get(position).isCheck()) {
            holder.layoutFrame.setBackgroundColor(Color.WHITE);
        } else {
            holder.layoutFrame.setBackgroundColor(Color.TRANSPARENT);
        }
        // The tag is rewritten on every bind because holders are recycled, so a holder first bound
        // at position 2 and later at 7 reports 7 when clicked.
        holder.layoutFrame.setTag(position);
        holder.layoutFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before a listener is set are dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick((Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of a NullPointerException.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class TimeAxisHolder extends RecyclerView.ViewHolder {

        LinearLayout layoutFrame;
        View viewColor;

        public TimeAxisHolder(View view) {
            super(view);
            // Both views are looked up once per holder and reused on every later bind.
            layoutFrame = view.findViewById(R.id.layout_content);
            viewColor = view.findViewById(R.id.view_color);
        }

    }

}
