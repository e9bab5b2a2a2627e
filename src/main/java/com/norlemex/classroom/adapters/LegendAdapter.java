/*
 * Binds each Legend to a row with a coloured indicator and a text label taken from its code. The
 * Intrinsics calls throw when the named parameter or value is null. So a null list, parent, holder
 * or legend fails at that point, with the given name in the message.
 */
package com.norlemex.classroom.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.LegendItemBaseBinding;
import com.norlemex.classroom.model.Legend;

import java.util.ArrayList;

/**
 * Displays a list of legends.
 */
public final class LegendAdapter
    extends  RecyclerView.Adapter {

    /**
     * The initial empty list is replaced by the constructor argument, which is kept as given, so
     * later changes to that list show up after a notify call.
     */
    private ArrayList<Legend> legendsList = new ArrayList<>();

    public LegendAdapter(ArrayList<Legend> legendsList) {
        super();
        Intrinsics.checkParameterIsNotNull(legendsList, "legendsList");
        this.legendsList = legendsList;
    }

    @Override
    public int getItemCount() {
        return legendsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLegendHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLegend((LegendHolder) holder, position);
    }

    public LegendHolder createLegendHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        LayoutInflater vi = LayoutInflater.from(parent.getContext());
        // Inflated with no parent, so the XML root's layout parameters are not applied and
        // RecyclerView supplies its own.
        View legendsLayoutView = vi.inflate(R.layout.item_legend, null, false);

        Intrinsics.checkExpressionValueIsNotNull(legendsLayoutView, "legendsLayoutView");

        LegendHolder holder = new LegendHolder(legendsLayoutView);
        return holder;
    }

    public void bindLegend(LegendHolder holder, int position) {

        Intrinsics.checkParameterIsNotNull(holder, "holder");

        Legend legend = legendsList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(legend, "legendsList.get(position)");

        // The colour is used directly as a colour value, not as a resource id.
        holder.getLegendsItemBinding().legendIndicator.setBackgroundColor(legend.getColor());

        TextView legendLabel = holder.getLegendsItemBinding().legendLabel;
        Intrinsics.checkExpressionValueIsNotNull(legendLabel, "holder.legendsItemBinding!!.legendLabel");
        legendLabel.setText(legend.getCode());
    }

    /**
     * Holder that binds the item layout once and exposes the binding through its getter.
     */
    public final class LegendHolder extends RecyclerView.ViewHolder {

        private LegendItemBaseBinding legendsItemBinding;

        public LegendHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            legendsItemBinding = LegendItemBaseBinding.bind(itemView);
        }

        public final LegendItemBaseBinding getLegendsItemBinding() {
            return this.legendsItemBinding;
        }
    }

}
