/*
 * Lists text Material entries as "name.suffix" labels with checked and unchecked colors, and
 * always works as single-select. A tap toggles the tapped entry and clears every other one, so
 * after any tap at most one entry is checked. getCheckItem scans the same shared list to return
 * the selected entry, or null when none is selected.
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

import java.util.ArrayList;
import java.util.List;

public class MaterialTextAdapter extends RecyclerView.Adapter<MaterialTextAdapter.MaterialHolder> {

    private Context mContext;
    private List<Material> dataList = new ArrayList<>();


    public MaterialTextAdapter(Context context, List<Material> mDataList) {
        mContext = context;
        dataList = mDataList;
    }

    @Override
    public MaterialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局文件
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_material_text, parent, false);
        return new MaterialHolder(view);
    }

    @Override
    public void onBindViewHolder(final MaterialHolder holder, int position) {
        Material material = dataList.get(position);
        holder.textView.setText(material.getName() + "." + material.getSuffix());
        if (material.isCheck()) {
            holder.textView.setTextColor(Color.WHITE);
            holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color.btn_save));
        } else {
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.textColor_click));
            holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color.textColor_default));
        }
        // Set on each bind so that a recycled row acts on its current index.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //单选
                int currentPos = (int) v.getTag();
                // For example, with row 0 checked, tapping row 2 leaves only row 2 checked, and
                // tapping row 2 again leaves no entry checked.
                for (int index = 0; index < dataList.size(); index++) {
                    if (currentPos == index)
                        dataList.get(index).setCheck(!dataList.get(index).isCheck());
                    else {
                        dataList.get(index).setCheck(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the first checked entry in list order. If the list arrived with several entries
     * already checked, only the earliest one is returned. It returns null when nothing is checked
     * or the list is empty.
     */
    public Material getCheckItem() {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isCheck()) {
                return dataList.get(i);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class MaterialHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public MaterialHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text_material);
        }

    }

}
