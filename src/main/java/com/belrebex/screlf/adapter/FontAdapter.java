/*
 * Shows a list of Font entries as text labels. A checked entry gets the frame_checked background
 * with btn_save text color, and any other entry gets frame_uncheck with white text. A tap on a
 * label passes its row position to the listener set through setOnItemClickListener. The adapter
 * never flips the check flag, so the caller decides which font is selected, updates the list and
 * notifies. The list is kept by reference.
 */
package com.belrebex.screlf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.bean.font.Font;
import com.belrebex.screlf.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {

    private Context mContext;
    /**
     * Replaced by the constructor argument; a null argument makes getItemCount return 0.
     */
    private List<Font> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public FontAdapter(Context context, List<Font> mDataList) {
        mContext = context;
        dataList = mDataList;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局文件
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_font, parent, false);
        return new FontHolder(view);
    }

    @Override
    public void onBindViewHolder(final FontHolder holder, int position) {
        holder.textFont.setText(dataList.get(position).getName());
        if (dataList.get(position).isCheck()) {
            holder.textFont.setBackgroundResource(R.drawable.frame_checked);
            // The resource color is read from the context passed to the constructor, so that
            // context must stay usable while rows are bound.
            holder.textFont.setTextColor(mContext.getResources().getColor(R.color.btn_save));
        } else {
            holder.textFont.setBackgroundResource(R.drawable.frame_uncheck);
            holder.textFont.setTextColor(Color.WHITE);
        }
        // The position is stored on the view at each bind so that a recycled holder reports its
        // current row and not the row it was first created for.
        holder.textFont.setTag(position);
        holder.textFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick((Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class FontHolder extends RecyclerView.ViewHolder {

        TextView textFont;

        public FontHolder(View view) {
            super(view);
            textFont = view.findViewById(R.id.text_font);
        }

    }

}
