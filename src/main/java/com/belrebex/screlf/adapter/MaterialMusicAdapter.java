/*
 * Lists music Material entries as "name.suffix" labels, using white text on btn_save when an entry
 * is checked and textColor_click on textColor_default otherwise. A tap toggles that entry's check
 * flag in the shared list, clears all other entries when single mode is on, and then redraws every
 * row. The chosen entries are read back from the Material objects in the caller's list, because
 * the adapter keeps no separate selection.
 */
package com.belrebex.screlf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.player.entity.Material;
import com.belrebex.screlf.R;
import com.belrebex.screlf.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MaterialMusicAdapter extends RecyclerView.Adapter<MaterialMusicAdapter.MaterialHolder> {

    private Context mContext;
    private List<Material> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * False by default, so taps add to or remove from a multi-selection until setSingle(true) is
     * called.
     */
    private boolean isSingle;

    public MaterialMusicAdapter(Context context, List<Material> mDataList) {
        mContext = context;
        dataList = mDataList;
    }

    @Override
    public MaterialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局文件
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_material_music, parent, false);
        return new MaterialHolder(view);
    }

    @Override
    public void onBindViewHolder(final MaterialHolder holder, int position) {
        Material material = dataList.get(position);
        // For example, name "song" with suffix "mp3" is shown as "song.mp3".
        holder.textView.setText(material.getName() + "." + material.getSuffix());
        if (material.isCheck()) {
            holder.textView.setTextColor(Color.WHITE);
            holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color.btn_save));
        } else {
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.textColor_click));
            holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color.textColor_default));
        }
        // The position tag is refreshed on every bind so that a recycled row toggles the right
        // entry.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single mode, with rows 0 to 3 and row 1 checked, tapping row 3 checks row 3
                // and clears row 1. In multi mode both stay checked.
                int currentPos = (int) v.getTag();
                for (int index = 0; index < dataList.size(); index++) {
                    if (currentPos == index)
                        dataList.get(index).setCheck(!dataList.get(index).isCheck());
                    else {
                        if (isSingle) dataList.get(index).setCheck(false);
                    }
                }
                // Every row is redrawn, since in single mode more than the tapped row may have
                // changed.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Entries that are already checked are not cleared until the next tap.
     */
    public void setSingle(boolean single) {
        isSingle = single;
    }

    public class MaterialHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public MaterialHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text_material);
        }

    }

}
