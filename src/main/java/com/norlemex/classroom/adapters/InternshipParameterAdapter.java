/*
 * Binds a list of ScoreEntry objects, one per row, into the row_internship_parameter layout
 * through data binding, with no click handling. The adapter holds the caller's list itself rather
 * than a copy, so the caller's changes appear after a notify call. onBindViewHolder hands each row
 * to bindItem, which logs a binding exception instead of throwing it.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.InternshipParameterBinding;
import com.norlemex.classroom.model.ScoreEntry;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public final class InternshipParameterAdapter extends RecyclerView.Adapter {
    /**
     * This empty list is replaced by the constructor argument.
     */
    private ArrayList<ScoreEntry> items = new ArrayList();
    private final Context context;

    public InternshipParameterAdapter(ArrayList<ScoreEntry> listParamList, Context mContext) {
        this.context = mContext;
        this.items = listParamList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public InternshipParameterViewHolder onCreateViewHolder(ViewGroup parent, int option) {
        View parameterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_internship_parameter, parent, false);
        return new InternshipParameterViewHolder( parameterView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((InternshipParameterViewHolder) viewHolder, position);

    }

    /**
     * A bad position or a binding failure is logged, and the row keeps whatever it showed before.
     */
    public void bindItem(InternshipParameterViewHolder holder, int position) {
        try {
            ScoreEntry parameter = this.items.get(position);
            holder.getBinding().setParameter(parameter);
        } catch (Exception exception) {
            exception.printStackTrace();
            AppLogger.logError(exception.getMessage(), exception);
        }
    }


    public final class InternshipParameterViewHolder extends RecyclerView.ViewHolder {
        private InternshipParameterBinding binding;

        public final InternshipParameterBinding getBinding() {
            return this.binding;
        }

        public InternshipParameterViewHolder( View itemView) {
            super(itemView);
            // Binds the inflated row once; bindItem reuses this binding through getBinding.
            this.binding = InternshipParameterBinding.bind(itemView);
        }
    }
}
