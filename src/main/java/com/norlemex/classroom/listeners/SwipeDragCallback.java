/*
 * Configures ItemTouchHelper for vertical dragging and forwards drag events to an
 * ItemTouchListener. Swiping and long-press dragging are both disabled, so a drag starts only when
 * startDrag is called on the helper. Each move reports the source and target adapter positions. A
 * non-idle selection passes the ViewHolder to onItemSwiped, and clearView passes it to
 * onItemCleared. A null listener silences all three callbacks.
 */
package com.norlemex.classroom.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public class SwipeDragCallback extends ItemTouchHelper.Callback {

    public interface ItemTouchListener {
        <T> void onItemSwiped(T removedItem);

        <T> void onItemCleared(T movedItem);

        void onItemMoved(int oldIndex, int newIndex);
    }

    private final ItemTouchListener listener;

    public SwipeDragCallback(ItemTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (listener != null) {
            // Returning true tells ItemTouchHelper the move was accepted. No adapter notification
            // happens here, so the list changes only if the listener reorders it.
            listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Fires for any actionState but ACTION_STATE_IDLE, before the superclass handles the change.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && listener != null) {
            listener.onItemSwiped(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (listener != null) {
            listener.onItemCleared(viewHolder);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
