package com.belrebex.screlf.view.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.screlf.binding.command.BindingCommand;

/**
 * Binding adapters for RecyclerView.
 */
public class ViewAdapter {
    /**
     * When a downward scroll reaches the end of the list, hands the item count (the offset of the
     * next page) to the command.
     */
    public static void onLoadMoreCommand(RecyclerView recyclerView, final BindingCommand<Integer> onLoadMoreCommand) {
        if (onLoadMoreCommand == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1) && view.getAdapter() != null) {
                    onLoadMoreCommand.execute(view.getAdapter().getItemCount());
                }
            }
        });
    }
}
