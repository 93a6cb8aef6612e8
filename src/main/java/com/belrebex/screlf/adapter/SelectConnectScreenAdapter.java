/*
 * Shows one checkable row per ScreenBrief with its name and IP. Each user check or uncheck is
 * written straight back into that ScreenBrief's selected flag, so whoever holds the list can read
 * the choice from the beans themselves. Binding sets the box from the bean before attaching the
 * listener.
 */
package com.belrebex.screlf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.R;
import com.belrebex.screlf.bean.jsbean.ScreenBrief;

import java.util.ArrayList;
import java.util.List;

public class SelectConnectScreenAdapter extends RecyclerView.Adapter<SelectConnectScreenAdapter.ScreenHolder> {

    private Context                 mContext;
    private List<ScreenBrief> dataList = new ArrayList<>();

    /**
     * The given list is kept as is, not copied, so selections land in the caller's own objects.
     */
    public SelectConnectScreenAdapter(Context context, List<ScreenBrief> programList) {
        this.mContext = context;
        this.dataList = programList;
    }

    @NonNull
    @Override
    public ScreenHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_connect_screen, parent, false);
        return new ScreenHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScreenHolder holder, int position) {
        ScreenBrief data = dataList.get(position);
        holder.textName.setText(data.getName());
        holder.textIp.setText(data.getIp());
        holder.checkBox.setChecked(data.isSelected());
        // The listener is rebuilt on every bind and reads the row index from this tag, which a
        // recycled holder overwrites with its new position.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to changes made by the user, not by setChecked during binding
                if (!buttonView.isPressed()) {
                    return;
                }
                // Casting the tag back to int finds the bean bound to this box. Only the selected
                // flag changes and no redraw is requested, since the box already shows the new
                // state.
                dataList.get((int)buttonView.getTag()).setSelected(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    public class ScreenHolder extends RecyclerView.ViewHolder {

        private TextView textName;
        private TextView textIp;
        private CheckBox checkBox;

        public ScreenHolder(@NonNull View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.text_name);
            textIp = itemView.findViewById(R.id.text_ip);
            checkBox = itemView.findViewById(R.id.check_connect);
        }
    }
}
