/*
 * Shows one editable marks field per evaluation parameter and keeps a running total of the marks
 * typed. Each bind attaches a fresh TextWatcher to the row's EditText. On every change it parses
 * the text into the row's EvaluationParam and into a map keyed by position. It then marks values
 * above getMarks() with an error and sends the sum of the map to the StringReceiver as a string.
 * The listener can be set at any time, and totals are only sent while one is set.
 */
package com.norlemex.classroom.adapters;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.CardEvaluationMarksBinding;
import com.norlemex.classroom.listeners.StringReceiver;
import com.norlemex.classroom.model.EvaluationParam;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EvaluationMarksAdapter extends RecyclerView.Adapter {

    private ArrayList<EvaluationParam> items;
    private StringReceiver listener;
    /**
     * Keyed by the adapter position captured at bind time. Only rows that have been edited at
     * least once have an entry, so rows never touched add nothing to the total.
     */
    private HashMap<Integer, Double> obtainedMarks;


    public  EvaluationMarksAdapter(ArrayList<EvaluationParam> items){
        this.items = items;
        this.obtainedMarks = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MarksViewHolder) holder,position);
    }

    /**
     * Recycled holders still carry the watcher from their previous row, so it is removed before
     * the new one is attached; otherwise an edit would also write into the parameter that view
     * showed before. Any exception while binding is logged and the row is left partly bound.
     */
    public  void bindViewHolder(MarksViewHolder holder, int position){
        try {
            EvaluationParam parameter = items.get(position);
            EditText editText = holder.binding.marksInput;
            if (holder.watcher != null) {
                editText.removeTextChangedListener(holder.watcher);
            }
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {

                        // Empty text stores 0.0. Text that Double.parseDouble rejects, such as "."
                        // or "abc", also ends at 0.0 through the catch below.
                        if(s.toString().length() > 0 && !s.toString().equals("")) {
                            parameter.setObtainedMarks(Double.parseDouble(s.toString()));
                        }else{
                            parameter.setObtainedMarks(0.0);
                        }

                    } catch (NumberFormatException nfe) {
                        parameter.setObtainedMarks(0.0);
                    }finally {
                        // This runs in finally, so the map holds getObtainedMarks() for this position after every
                        // edit, including failed parses.
                        obtainedMarks.put(position,parameter.getObtainedMarks());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if(s.toString().length() > 0 && !s.toString().equals("")){
                            // The value is checked against getMarks() only to show an error. An
                            // over-limit value stays in the map and still counts toward the total.
                            if (Double.parseDouble(s.toString()) > parameter.getMarks()) {
                                editText.setError(ResourceUtils.getString(R.string.obtainedMarksError)+ " " + parameter.getMarks());
                            } else {
                                editText.setError(null);
                            }
                        }

                    } catch (NumberFormatException nfe) {
                        // A failed parse only logs; setError is not called, so whatever error mark
                        // the field already had stays as it is.
                        nfe.printStackTrace();
                        AppLogger.logError(nfe.getMessage(),nfe);
                    }finally {
                        // Runs after every change, so the listener receives a new total even when
                        // the text could not be parsed.
                        updateTotal();
                    }
                }
            };
            editText.addTextChangedListener(holder.watcher);

            holder.binding.setMarks(parameter);
        }catch (Exception e){
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    public  void setListener(StringReceiver listener){
        this.listener = listener;
    }

    /**
     * Sums every map value and sends String.valueOf of the Double. For example, rows holding 4.5
     * and 3.0 give "7.5", and an empty map gives "0.0". Nothing is sent while no listener is set.
     */
    private void updateTotal(){
        Double total = 0D;
        for (Map.Entry<Integer,Double> pair : obtainedMarks.entrySet()) {
            total = total + pair.getValue();
        }

        if (listener != null){
            listener.onStringReceived(String.valueOf(total));
        }
    }

    class MarksViewHolder extends  RecyclerView.ViewHolder {

        CardEvaluationMarksBinding binding;
        TextWatcher watcher;

        MarksViewHolder(View itemView){
            super(itemView);
            binding = CardEvaluationMarksBinding.inflate(itemView.getRootView());
        }
    }


    public MarksViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType){
        @SuppressLint("UseCompatLoadingForDrawables")
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_evaluation_marks,parent,false);
        return new MarksViewHolder(view);
    }

    /**
     * Returns the list passed to the constructor, not a copy; its EvaluationParam objects carry
     * the marks typed so far.
     */
    public ArrayList<EvaluationParam> getItems(){
        return  items;
    }
}
