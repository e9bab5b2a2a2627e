/*
 * Calls onLoadMore when scrolling brings the end of the adapter's items into view, unless the
 * subclass reports a load in progress or no more pages. The check runs again on every scroll
 * event.
 */
package com.norlemex.classroom.utilities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    RecyclerView.LayoutManager layoutManager;
    LinearLayoutManager linearLayoutManager;


    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (layoutManager != null) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            // A layout manager that is not a LinearLayoutManager keeps this at 0. Then more loads
            // only once the visible child count alone covers every item.
            int firstVisibleItemPosition = 0;
            if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager;
                firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            }

            // This fires on every scroll event while the end is visible, so only isLoading() keeps
            // onLoadMore from being called repeatedly during one load.
            if (!isLoading() && !isLastPage()) {
                // Example: 10 children shown from position 40 of 50 items gives 10 + 40 >= 50, so
                // it loads. findFirstVisibleItemPosition returns -1 when nothing is laid out, and
                // the second test rejects that.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0) {
                    onLoadMore();
                }
            }
        }
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void onLoadMore();
}
