/*
 * Shows Marker values in a RecyclerView, one card_view_patterns row each, with the marker's
 * getValue() in an edit field. Tapping that field passes the row's position to the
 * IndexRemovalCallback given at construction. The adapter never changes the list itself, so any
 * removal and redraw is left to the callback's receiver. The list is kept by reference, so the
 * receiver's edits are what getItemCount and bindPattern see.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.PatternsBinding;
import com.norlemex.classroom.listeners.IndexRemovalCallback;
import com.norlemex.classroom.model.Marker;

import java.util.ArrayList;

public final class PatternAdapter extends Adapter
{

   private ArrayList<Marker> patterns;
   private IndexRemovalCallback callback;
   private Context context;


   public PatternAdapter(Context context, ArrayList<Marker> patternDetailArrayList, IndexRemovalCallback patternAdapterCallback) {
      super();

      this.context = context;
      this.patterns = patternDetailArrayList;
      this.callback = patternAdapterCallback;
   }

   public int getItemCount() {
      return this.patterns.size();
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createPatternHolder(parent, viewType);
   }


   @Override
   public void onBindViewHolder(ViewHolder holder, final int position) {
      // The cast holds because createPatternHolder is the only factory for holders in this
      // adapter.
      bindPattern((PatternViewHolder) holder, position);
   }

   public void bindPattern(PatternViewHolder holder, final int position) {
      final Marker marker = this.patterns.get(position);
      PatternsBinding binding = holder.getBinding();
      binding.patternNameEdit.setText(marker.getValue());

      binding.patternNameEdit.setOnClickListener((OnClickListener) (new OnClickListener() {
         public final void onClick(View v) {
            // The position is the one captured when the row was bound.
            PatternAdapter.this.getCallback().onIndexRemoved(position);
         }
      }));
   }

   public PatternViewHolder createPatternHolder(ViewGroup parent, int viewType) {
      // The row is inflated without a parent, so the root element's layout_ attributes are not
      // turned into layout parameters here.
      View view = LayoutInflater.from(this.context).inflate(R.layout.card_view_patterns, null, false);
      return new PatternViewHolder(view);
   }

   public final IndexRemovalCallback getCallback() {
      return this.callback;
   }

   public final class PatternViewHolder extends ViewHolder {

      private PatternsBinding binding;

      public PatternViewHolder(View itemView) {
         super(itemView);

         this.binding = PatternsBinding.bind(itemView);
      }

      public final PatternsBinding getBinding() {
         return this.binding;
      }
   }
}
