package com.norlemex.classroom.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g;

/**
 * Drag-only touch callback that forwards moves and state changes to an optional listener.
 */
public class SwipeDragCallback extends g.a_2 {

    /**
     * In this class onItemSwiped and onItemCleared receive the view holder itself.
     */
    public interface ItemTouchListener {
        <T> void onItemSwiped(T removedItem);

        <T> void onItemCleared(T movedItem);

        void onItemMoved(int oldIndex, int newIndex);
    }

    /**
     * May be null; every forwarding call checks it first.
     */
    private final ItemTouchListener listener;

    public SwipeDragCallback(ItemTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean b() {
        // Fixed to false regardless of state.
        return false;
    }

    @Override
    public boolean a() {
        // Fixed to false regardless of state.
        return false;
    }

    @Override
    public int a(RecyclerView recyclerView, RecyclerView.x viewHolder) {
        // drag flags 3 (up and down), no swipe flags
        return b(3, 0);
    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.x source, RecyclerView.x target) {
        if (listener != null) {
            listener.onItemMoved(source.f(), target.f());
        }
        return true;
    }

    @Override
    public void b(RecyclerView.x viewHolder, int actionState) {
        // Fires for any non-zero actionState, before the superclass handles the change.
        if (actionState != 0 && listener != null) {
            listener.onItemSwiped(viewHolder);
        }
        super.b(viewHolder, actionState);
    }

    @Override
    public void d(RecyclerView recyclerView, RecyclerView.x viewHolder) {
        // Superclass runs first, then the listener gets the same holder.
        super.d(recyclerView, viewHolder);
        if (listener != null) {
            listener.onItemCleared(viewHolder);
        }
    }

    @Override
    public void a(RecyclerView.x viewHolder, int direction) {
    }
}
