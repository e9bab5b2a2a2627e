/*
 * Shows a list of ClassRoom objects as cards in a RecyclerView. The framework calls
 * onCreateViewHolder to inflate a card and wrap it in a holder that keeps the card's view binding,
 * then calls onBindViewHolder to fill in the name, PC count, printer count and size for a
 * position. Tapping a card passes that position to the IntRemovalCallback given at construction.
 * The adapter itself never changes the list.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.ClassroomCardViewBinding;
import com.norlemex.classroom.listeners.IntRemovalCallback;
import com.norlemex.classroom.model.ClassRoom;

import java.util.ArrayList;

public final class ClassRoomAdapter extends RecyclerView.Adapter<ClassRoomAdapter.ClassRoomViewHolder> {
    private Context context;
    /**
     * The caller's list is kept by reference, so changes made to it elsewhere show only after the
     * caller notifies this adapter.
     */
    private ArrayList<ClassRoom> classRooms;
    private IntRemovalCallback callback;

    public ClassRoomAdapter(Context context, ArrayList<ClassRoom> classRoomArrayList, IntRemovalCallback classRoomDetailAdapterCallback) {
        this.context = context;
        this.classRooms = classRoomArrayList;
        this.callback = classRoomDetailAdapterCallback;
    }

    @Override
    public int getItemCount() {
        return classRooms.size();
    }

    @Override
    public ClassRoomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateRow(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(ClassRoomViewHolder classRoomViewHolder, int position) {
        bindClassRoom(classRoomViewHolder, position);
    }

    /**
     * Counts go through String.valueOf before setText, because setText with an int would be read
     * as a string resource id.
     */
    public void bindClassRoom(ClassRoomViewHolder holder, final int position) {
        ClassRoom classRoom = classRooms.get(position);
        TextView nameView = holder.getBinding().roomNameText;
        nameView.setText(classRoom.getName());
        TextView pcView = holder.getBinding().pcText;
        pcView.setText(String.valueOf(classRoom.getPcCount()));
        TextView printerView = holder.getBinding().printerText;
        printerView.setText(String.valueOf(classRoom.getPrinterCount()));
        TextView sizeView = holder.getBinding().sizeText;
        sizeView.setText(String.valueOf(classRoom.getSize()));
        holder.getBinding().rootCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The position captured when this row was bound is the one passed on; it is not
                // looked up again at tap time.
                getCallback().onIntRemoved(position);
            }
        });
    }

    public ClassRoomAdapter.ClassRoomViewHolder inflateRow(ViewGroup parent, int type) {
        // No parent is given, so the card comes back unattached and RecyclerView attaches it when
        // it lays out the holder.
        View view = LayoutInflater.from(context).inflate(R.layout.card_view_classroom, null, false);
        return new ClassRoomAdapter.ClassRoomViewHolder(view);
    }

    public final IntRemovalCallback getCallback() {
        return callback;
    }

    public final class ClassRoomViewHolder extends RecyclerView.ViewHolder {
        private ClassroomCardViewBinding binding;

        public ClassRoomViewHolder(View itemView) {
            super(itemView);
            // The binding is looked up once per holder, so each later bind reuses the same view
            // references.
            binding = ClassroomCardViewBinding.bind(itemView);
        }

        public final ClassroomCardViewBinding getBinding() {
            return binding;
        }
    }
}
