/*
 * Shows a list of remark strings, one text card each. Each holder binds its view once through
 * DataBindingUtil, and each bind sets the card's text view to the string at that position. The
 * list is kept by reference, so the item count follows its current size.
 */
package com.norlemex.classroom.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.ImageTextBaseBinding;

import java.util.ArrayList;

public final class RemarkAdapter extends RecyclerView.Adapter<RemarkAdapter.RemarkViewHolder> {

    private ArrayList<String> remarks;

    @Override
    public int getItemCount() {
        return remarks.size();
    }

    @Override
    public RemarkViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RemarkViewHolder holder, int position) {
        bindRemark(holder, position);
    }

    public void bindRemark(RemarkViewHolder holder, int position) {
        TextView remarkText = holder.getBinding().textView;
        // The position must lie within the list. The item count comes from the same list, so
        // RecyclerView only asks for positions in range.
        remarkText.setText(this.remarks.get(position));
    }

    public RemarkAdapter.RemarkViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the card root's layout parameters are dropped and
        // RecyclerView applies default ones.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_faculty_view_remark, null, false);

        return new RemarkAdapter.RemarkViewHolder(view);
    }

    public RemarkAdapter(ArrayList<String> addRemarkList) {
        super();
        this.remarks = addRemarkList;
    }

    /**
     * A static nested holder, so it does not keep a reference to the adapter.
     */
    public static final class RemarkViewHolder extends RecyclerView.ViewHolder {

        private ImageTextBaseBinding binding;

        public final ImageTextBaseBinding getBinding() {
            return binding;
        }

        public RemarkViewHolder(View itemView) {
            super(itemView);
            binding = (ImageTextBaseBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }
}
