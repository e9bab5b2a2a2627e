/*
 * Shows an editable mark field for each EvaluationParam and keeps the typed mark on that param.
 * Each bind fills the field with totalMarks split evenly across all rows, rounded to two places,
 * and also writes that share into the param, so any rebind replaces typed marks with the even
 * share. A TextWatcher on each holder copies edits back into the param it is bound to. The remove
 * button reports the param with "from" and drops it from the list, and getItems returns that same
 * list with whatever marks are set on it.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.MarksEvaluationBindingBase;
import com.norlemex.classroom.listeners.SaveCallback;
import com.norlemex.classroom.model.EvaluationParam;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public class MarksAdapter extends RecyclerView.Adapter {
    private ArrayList<EvaluationParam> items;
    private Context context;
    private SaveCallback listener;
    private int maxScore;
    private int totalMarks = 0;

    public MarksAdapter(ArrayList<EvaluationParam> items, Context context, int maxScore, int totalMarks) {
        this.items = items;
        this.context = context;
        this.maxScore = maxScore;
        this.totalMarks = totalMarks;
    }

    /**
     * Rounds to the given number of decimal places, e.g. roundTo(3.14159, 2) = 314 / 100.0 = 3.14. The int cast
     * keeps 10^places exact only up to places = 9.
     */
    private static double roundTo(double value, int places) {
        final double scale = (int) Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMarks((MarksViewHolder) holder, position);
    }


    public void bindMarks(MarksViewHolder holder, int position) {
        EvaluationParam vo = null;
        // The previous watcher is detached before the text is replaced. Otherwise it would fire on
        // setText and write the new row's share into the param the holder was bound to before.
        if (holder.watcher != null) {
            holder.binding.etEvaluationMarks.removeTextChangedListener(holder.watcher);
        }
        try {
            vo = items.get(position);
            if (items.size() > 0) {
                // Both values are cast to double to avoid integer division. For example, 10 marks
                // over 3 rows gives 3.333..., which is shown and stored as 3.33, whereas an int
                // division would give 3.
                double avgMark = (double) totalMarks / (double) items.size();
                holder.binding.etEvaluationMarks.setText(String.valueOf(roundTo(avgMark, 2)));
                vo.setMarks(roundTo(avgMark, 2));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            // Returning here keeps the remove button and watcher from being attached for a param
            // that could not be read.
            return;
        }

        try {
            // The anonymous listeners below need an effectively final reference, which vo,
            // assigned inside the try, is not.
            EvaluationParam finalVo = vo;
            holder.binding.btnRemoveParam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the removal, notifyDataSetChanged rebinds every remaining row with the
                    // new share. For example, 10 marks over the 2 remaining rows shows 5.0 in
                    // each.
                    listener.onItemSaved(finalVo, "from");
                    items.remove(finalVo);
                    notifyDataSetChanged();
                }
            });

            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Empty text sets the mark to 0.0, and so does text that is not a number,
                        // such as "." or "-", through the NumberFormatException branch.
                        if (s.toString().length() > 0 && !s.toString().equals("")) {
                            finalVo.setMarks(Double.parseDouble(s.toString()));
                        } else {
                            finalVo.setMarks(0.0);
                        }
                    } catch (NumberFormatException e) {
                        finalVo.setMarks(0.0);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // The watcher is attached only after setText, so the initial fill does not trigger it;
            // the share was already stored on the param above.
            holder.binding.etEvaluationMarks.addTextChangedListener(holder.watcher);
            holder.binding.setParam(vo);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    public void setListener(SaveCallback listener) {
        this.listener = listener;
    }

    public void addItem(EvaluationParam item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public MarksViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_add_marks_evaluation_lp, parent, false);
        return new MarksViewHolder(view);
    }


    class MarksViewHolder extends RecyclerView.ViewHolder {
        MarksEvaluationBindingBase binding;
        TextWatcher watcher;

        public MarksViewHolder(View itemView) {
            super(itemView);
            binding = MarksEvaluationBindingBase.bind(itemView);
        }
    }

    public ArrayList<EvaluationParam> getItems() {
        return this.items;
    }

    /**
     * Every row is rebound, so a new total is spread evenly again and replaces any marks typed so
     * far.
     */
    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
        this.notifyDataSetChanged();
    }
}
