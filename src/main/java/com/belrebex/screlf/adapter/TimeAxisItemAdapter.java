/*
 * Draws a single window's content along a horizontal time axis, one block per row. File and music
 * windows with children get one block per child, placed after the gap from the previous child and
 * sized by the child's duration in seconds. Any other window, or one with no children, gets one
 * block from its own start and duration. Clicking a child block calls the window's
 * unCheckedFileItem and checks that child before the listener gets the whole window. getItemCount
 * and onBindViewHolder must agree: a count of 1 means position 0 shows the window itself.
 */
package com.belrebex.screlf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.entity.window.BaseWindow;
import com.belrebex.player.entity.window.FileWindow;
import com.belrebex.player.entity.window.MusicWindow;
import com.belrebex.screlf.R;
import com.belrebex.screlf.config.Const;
import com.belrebex.screlf.listener.OnWindowClickListener;

public class TimeAxisItemAdapter extends RecyclerView.Adapter<TimeAxisItemAdapter.TimeAxisItemHolder> {

    private Context   context;
    private BaseWindow                  dataWindow;
    private OnWindowClickListener onWindowClickListener;

    public TimeAxisItemAdapter(Context context, BaseWindow dataWindow) {
        this.context = context;
        this.dataWindow = dataWindow;
    }

    @NonNull
    @Override
    public TimeAxisItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_axis_item, parent, false);
        return new TimeAxisItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeAxisItemHolder holder, int position) {
        // getItemCount returns 1 for an empty child list, so here position is 0 and the whole
        // window is drawn.
        if (dataWindow instanceof FileWindow) {
            if (((FileWindow)dataWindow).getProperties().getChildren().size() < 1) {// 空列表
                initWindow(holder.layoutRoot, holder.textItem, dataWindow);
            } else {// 重新设置宽度
                FileItemStyle fileItem = ((FileWindow)dataWindow).getProperties().getChildren().get(position);
                // For the first child the offset adds the window's start to the child's start,
                // both in milliseconds, then truncates to whole seconds; a window at 4000 ms with
                // a child at 1500 ms gives getAxisX(5).
                int axisX = Const.getAxisX((dataWindow.getStart_time() +  fileItem.getStartTime())/1000);
                // Later children sit one after another in the row, so their offset is only the gap
                // since the previous child's end; a child starting at 9000 ms after one ending at
                // 6000 ms gives getAxisX(3).
                if (position > 0) {
                    FileItemStyle prevItem = ((FileWindow)dataWindow).getProperties().getChildren().get(position - 1);
                    axisX = Const.getAxisX((fileItem.getStartTime() -  prevItem.getEndTime())/1000);
                }
                initFileItem(holder.layoutRoot, holder.textItem, fileItem, axisX);
            }
        } else if (dataWindow instanceof MusicWindow) {
            if (((MusicWindow)dataWindow).getProperties().getChildren().size() < 1) {
                initWindow(holder.layoutRoot, holder.textItem, dataWindow);
            } else {
                FileItemStyle fileItem = ((MusicWindow)dataWindow).getProperties().getChildren().get(position);
                // Unlike file windows, the first music child is placed from its own start time
                // alone, without the window's start.
                int axisX = Const.getAxisX(fileItem.getStartTime()/1000);
                if (position > 0) {
                    FileItemStyle prevItem = ((MusicWindow)dataWindow).getProperties().getChildren().get(position - 1);
                    axisX = Const.getAxisX((fileItem.getStartTime() -  prevItem.getEndTime())/1000);
                }
                initFileItem(holder.layoutRoot, holder.textItem, fileItem, axisX);
            }
        } else {
            initWindow(holder.layoutRoot, holder.textItem, dataWindow);
        }
        holder.textItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child blocks carry their FileItemStyle as tag from initFileItem. When one is
                // present, the window's unCheckedFileItem runs first and then this child is marked
                // checked.
                if (v.getTag() != null && v.getTag() instanceof FileItemStyle) {
                    dataWindow.unCheckedFileItem();
                    ((FileItemStyle)v.getTag()).setChecked(true);
                }
                // The listener receives the window, not the child; the child just clicked is the
                // one now marked checked.
                if (onWindowClickListener != null) {
                    onWindowClickListener.onClickWindow(dataWindow);
                }
            }
        });
    }

    private void initWindow(FrameLayout layout, TextView textView, BaseWindow dataWindow) {
        // Duration and start are in milliseconds and are integer-divided to seconds before
        // conversion, so 2999 ms counts as 2 s.
        int axisWidth = Const.getAxisWidth(dataWindow.getDuration() / 1000);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = axisWidth;
        textView.setLayoutParams(layoutParams);
        int axisX = Const.getAxisX(dataWindow.getStart_time() / 1000);
        textView.setX(axisX);
        textView.setText(dataWindow.getWindow_name() + "（" + dataWindow.getDuration() / 1000 + "s ）");
        textView.setBackgroundResource(R.color.white);
        // Text colour marks whether the window is checked; the background stays white either way.
        if (dataWindow.isCheck()) {
            textView.setTextColor(context.getResources().getColor(R.color.btn_save));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.textColor_default));
        }

        ViewGroup.LayoutParams layoutParamsRoot = layout.getLayoutParams();
        // The root must be as wide as the block's offset plus its width, or a block shifted right
        // by setX would not fit inside it.
        layoutParamsRoot.width = axisWidth + axisX;
        layout.setLayoutParams(layoutParamsRoot);
    }

    private void initFileItem(FrameLayout layout, TextView textView, FileItemStyle fileItem, int axisX) {
        // getDurationS is already in seconds, so no division happens here, unlike in initWindow.
        int axisWidth = Const.getAxisWidth(fileItem.getDurationS());
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = axisWidth;
        int durationS = fileItem.getDurationS();
        textView.setLayoutParams(layoutParams);
        textView.setX(axisX);
        textView.setText(fileItem.getName() + "（" + durationS + "s ）");
        textView.setTag(fileItem);
        // A checked child is drawn inverted, with the save colour as background and white text.
        if (fileItem.isChecked()) {
            textView.setBackgroundResource(R.color.btn_save);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.color.white);
            textView.setTextColor(context.getResources().getColor(R.color.textColor_default));
        }

        ViewGroup.LayoutParams layoutParamsRoot = layout.getLayoutParams();
        layoutParamsRoot.width = axisWidth + axisX;
        layout.setLayoutParams(layoutParamsRoot);
    }

    @Override
    public int getItemCount() {
        // A null window gives no rows, and any exception while reading the children also yields 0
        // instead of propagating.
        if (dataWindow != null) {
            try {
                if (dataWindow instanceof FileWindow) {
                    int size = ((FileWindow)dataWindow).getProperties().getChildren().size();
                    return size > 0 ? size : 1; //默认返回视频窗
                } else if (dataWindow instanceof MusicWindow) {
                    int size = ((MusicWindow)dataWindow).getProperties().getChildren().size();
                    return size > 0 ? size : 1;
                }
                // Windows of any other type show one block.
                return 1;
            } catch (Exception e) {
            }
            return 0;
        }
        else {
            return 0;
        }
    }

    public void setOnWindowClickListener(OnWindowClickListener onWindowClickListener) {
        this.onWindowClickListener = onWindowClickListener;
    }

    public class TimeAxisItemHolder extends RecyclerView.ViewHolder {

        private TextView textItem;
        private FrameLayout layoutRoot;

        public TimeAxisItemHolder(@NonNull View itemView) {
            super(itemView);
            textItem = itemView.findViewById(R.id.text_item);
            layoutRoot = itemView.findViewById(R.id.layout_item_root);
        }
    }
}
