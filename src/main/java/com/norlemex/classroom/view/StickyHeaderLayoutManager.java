/*
 * Lays out a vertical list and, after every layout and scroll, pins the header of the topmost
 * group. The base class lays out children first, then the header is moved with a translation, or a
 * spare copy is added when its own view is off screen. unpin() must undo all of that before the
 * base class runs again, so it never sees the extra view or shifted children.
 */
package com.norlemex.classroom.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list for an {@link ExpandableRecyclerAdapter} that keeps the header of the group at the
 * top of the list pinned there while its rows scroll under it; the next group's header pushes it
 * up.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    /**
     * Taken from the RecyclerView so header positions can be recognised by their view type.
     */
    private RecyclerView.Adapter adapter;
    /**
     * A header view added only for pinning, when the real one has scrolled off.
     */
    private View pinnedHeader;

    public StickyHeaderLayoutManager() {
        super(null, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        adapter = view.getAdapter();
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        adapter = newAdapter;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The pin must be removed before the base layout runs and put back after it, because a
        // layout pass starts from the children's untranslated positions.
        unpin(recycler);
        super.onLayoutChildren(recycler, state);
        pin(recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        unpin(recycler);
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        pin(recycler);
        return scrolled;
    }

    private void unpin(RecyclerView.Recycler recycler) {
        if (pinnedHeader != null) {
            removeAndRecycleView(pinnedHeader, recycler);
            pinnedHeader = null;
        }
        // Resets every child, because earlier passes may have translated and raised a view that is
        // now an ordinary row.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(0);
            getChildAt(i).setTranslationZ(0);
        }
    }

    private boolean isHeader(int position) {
        // Guards positions outside the adapter, which the backward search and recycled children
        // can produce.
        return position >= 0 && position < adapter.getItemCount()
                && adapter.getItemViewType(position) == ExpandableRecyclerAdapter.TYPE_HEADER;
    }

    private void pin(RecyclerView.Recycler recycler) {
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        int first = findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int header = first;
        // Walks back from the first visible row to the header of its group; if none is found by
        // position 0, nothing is pinned.
        while (header > 0 && !isHeader(header)) {
            header--;
        }
        if (!isHeader(header)) {
            return;
        }
        // The highest visible following header, if any, sets how far the pinned header must be
        // pushed up.
        int nextHeaderTop = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (position > header && isHeader(position)) {
                nextHeaderTop = Math.min(nextHeaderTop, getDecoratedTop(child));
            }
        }
        View view = findViewByPosition(header);
        if (view == null) {
            // The header's own view is off screen, so a copy is added and laid out at the top; it
            // is removed on the next unpin.
            view = recycler.getViewForPosition(header);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), 0,
                    getPaddingLeft() + getDecoratedMeasuredWidth(view), getDecoratedMeasuredHeight(view));
            pinnedHeader = view;
        }
        // With a 60 px header and the next header's top at 40, the header sits at -20, 20 px
        // pushed up; with the next header at 300 it stays at 0. A real header whose top is -35
        // gets a translation of 35, bringing it back to 0.
        int top = Math.min(0, nextHeaderTop - getDecoratedMeasuredHeight(view));
        view.setTranslationY(top - getDecoratedTop(view));
        // Raised so rows scrolling under it are drawn beneath it.
        view.setTranslationZ(1);
    }
}
