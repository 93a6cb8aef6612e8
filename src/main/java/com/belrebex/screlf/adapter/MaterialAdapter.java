/*
 * Lists Material entries, each showing its "name.suffix" label, colors that depend on the check
 * flag, and a thumbnail chosen by type. Images and videos load a remote preview built from the
 * md5, the suffix and a processing query, while text and music show fixed placeholder images. A
 * tap toggles the tapped entry's check flag in the shared list. In single mode it also clears
 * every other entry, and then redraws all rows. Selection therefore lives in the Material objects
 * themselves, and callers read it back from the list they passed in.
 */
package com.belrebex.screlf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.player.ImageLoaderUtils;
import com.belrebex.player.entity.Material;
import com.belrebex.screlf.R;
import com.belrebex.screlf.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.MaterialHolder> {

    private Context mContext;
    private List<Material> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to false, which allows several entries to be checked at once until setSingle(true)
     * is called.
     */
    private boolean isSingle;

    public MaterialAdapter(Context context, List<Material> mDataList) {
        mContext = context;
        dataList = mDataList;
    }

    @Override
    public MaterialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局文件
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_material, parent, false);
        return new MaterialHolder(view);
    }

    @Override
    public void onBindViewHolder(final MaterialHolder holder, int position) {
        Material material = dataList.get(position);
        // For example, name "intro" with suffix "mp4" shows "intro.mp4".
        holder.textView.setText(material.getName() + "." + material.getSuffix());
        if (material.isCheck()) {
            holder.textView.setTextColor(Color.WHITE);
            holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color.btn_save));
        } else {
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.textColor_click));
            holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color.textColor_default));
        }
        // 0 图片，1 视频，2 文本，3 音乐
        switch (material.getType()) {
            // The type codes follow the comment above: 0 image, 1 video, 2 text, 3 music.
            case 0:
                // The URL is the stored file name md5.suffix followed by a query asking for a 160
                // by 160 fill-resized image, and it is appended to Material.url below.
                String imageUrl = material.getMd5() + "." + material.getSuffix() + "?x-oss-process=image/resize,m_fill,w_160,h_160";
                ImageLoaderUtils.displayOssMedia(holder.image, Material.url + imageUrl, R.mipmap.place_photo);
                break;
            case 1:
                // For videos the query asks for a JPEG snapshot frame sized 160 by 160 in place of
                // the video itself.
                String videoUrl = material.getMd5() + "." + material.getSuffix() + "?x-oss-process=video/snapshot,t_19000,f_jpg,w_160,h_160,m_fast,ar_auto";
                ImageLoaderUtils.displayOssMedia(holder.image, Material.url + videoUrl, R.mipmap.place_video);
                break;
            case 2:
                ImageLoaderUtils.displayOther(holder.image, R.mipmap.place_text);
                break;
            case 3:
                ImageLoaderUtils.displayOther(holder.image, R.mipmap.place_music);
                break;
        }
        // The position is stored on the row at each bind so the click handler works on the row's
        // current index.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single mode, with rows 0 to 2 and row 0 checked, tapping row 2 checks row 2
                // and clears row 0, and tapping row 2 again leaves nothing checked. In multi mode
                // only row 2 flips.
                int currentPos = (int) v.getTag();
                for (int index = 0; index < dataList.size(); index++) {
                    if (currentPos == index)
                        dataList.get(index).setCheck(!dataList.get(index).isCheck());
                    else {
                        if (isSingle) dataList.get(index).setCheck(false);
                    }
                }
                // A full refresh is used because in single mode any row may have been unchecked by
                // this tap.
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
     * Switching to single mode does not clear entries that are already checked; the next tap does
     * that.
     */
    public void setSingle(boolean single) {
        isSingle = single;
    }

    public class MaterialHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView textView;

        public MaterialHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image_material);
            textView = view.findViewById(R.id.text_material);
        }

    }

}
