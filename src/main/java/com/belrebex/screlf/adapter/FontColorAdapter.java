/*
 * Shows SelectColor entries as swatches for picking a font color. Each row's inner TextView is
 * filled with the item's color, and its surrounding frame turns white when the item is checked or
 * transparent otherwise. Tapping the frame hands the row position to the listener set through
 * setOnItemClickListener. Selection state lives in the shared list, so the caller must update the
 * check flags and notify the adapter to move the highlight.
 */
package com.belrebex.screlf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.bean.color.SelectColor;
import com.belrebex.screlf.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FontColorAdapter extends RecyclerView.Adapter<FontColorAdapter.ColorHolder> {

    private Context mContext;
    /**
     * Overwritten by the constructor; passing null leaves the adapter with no rows.
     */
    private List<SelectColor> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public FontColorAdapter(Context context, List<SelectColor> mDataList) {
        mContext = context;
        dataList = mDataList;
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局文件
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color, parent, false);
        return new ColorHolder(view);
    }

    @Override
    public void onBindViewHolder(final ColorHolder holder, int position) {
        // The view named textFont here is the color swatch, found by text_color in the holder.
        holder.textFont.setBackgroundColor(dataList.get(position).getColor());
        if (dataList.get(position).isCheck()) {
            holder.layoutFrame.setBackgroundColor(Color.WHITE);
        } else {
            holder.layoutFrame.setBackgroundColor(Color.TRANSPARENT);
        }
        // The position is set on each bind because holders are reused for other rows.
        holder.layoutFrame.setTag(position);
        holder.layoutFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is attached are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick((Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ColorHolder extends RecyclerView.ViewHolder {

        FrameLayout layoutFrame;
        TextView textFont;

        public ColorHolder(View view) {
            super(view);
            textFont = view.findViewById(R.id.text_color);
            layoutFrame = view.findViewById(R.id.layout_content);
        }

    }

}
