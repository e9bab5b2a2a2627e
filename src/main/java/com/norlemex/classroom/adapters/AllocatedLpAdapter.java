/*
 * Shows a list of Payload records in a RecyclerView, one card per record. onCreateViewHolder
 * inflates the card through inflateViewHolder, and each holder binds its view to the generated
 * binding once. onBindViewHolder then hands the record at that position to the binding as its view
 * model. The list passed in is kept by reference, so the caller's changes appear only after the
 * adapter is notified.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.AllocatedLpsBinding;
import com.norlemex.classroom.model.Payload;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public class AllocatedLpAdapter extends RecyclerView.Adapter<AllocatedLpAdapter.AllocatedLpViewHolder>
{
    /**
     * Kept by reference and must not be null, because getItemCount reads its size on every layout
     * pass.
     */
    private ArrayList<Payload> items ;
    private Context context;

    public AllocatedLpAdapter(ArrayList<Payload> items, Context context)
    {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public AllocatedLpViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(AllocatedLpViewHolder holder, int position)
    {
        bindAllocatedLp(holder, position);
    }

    public void bindAllocatedLp(AllocatedLpViewHolder holder, int position)
    {
        // Any exception here, such as a position past the end of the list, is logged and
        // swallowed. The card then keeps whatever it showed from its last bind.
        try
        {
            Payload payload = items.get(position);
            holder.binding.setViewModel(payload);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    public AllocatedLpViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is passed
        // only so that the card root's layout parameters are resolved.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_allocated_lps, viewGroup, false);
        return new AllocatedLpViewHolder(view);
    }

    class AllocatedLpViewHolder extends RecyclerView.ViewHolder
    {
        public AllocatedLpViewHolder(View view)
        {
            super(view);
            // The binding is created once per holder and reused on every later bind of that
            // holder.
            binding = AllocatedLpsBinding.bind(view);
        }

        AllocatedLpsBinding binding;
    }
}
