/*
 * Draws a read-only month grid of day numbers with no click handling. Cells with selection 3 hide
 * their number. Positions 0, 7, 14 and so on get a column colour that depends on the theme. All
 * other cells are coloured by leave type in applyDayColors, using the same selection-type values
 * as the leave calendar.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.databinding.MonthDayBinding;
import com.norlemex.classroom.model.CalendarDay;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class MonthDayAdapter extends RecyclerView.Adapter {

    private ArrayList<CalendarDay> days;
    private Context context;
    /**
     * Read once in the constructor; it stays false when no theme is stored.
     */
    private boolean isWhiteTheme;

    public MonthDayAdapter(ArrayList<CalendarDay> days, Context context) {
        this.days = days;
        this.context = context;
        if (AppPreferences.getString("currentAppTheme") != null) {
            isWhiteTheme = AppPreferences.getString("currentAppTheme").equals("white");
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMonthDayViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMonthDay((MonthDayViewHolder) holder, position);

    }

    public void bindMonthDay(MonthDayViewHolder holder, final int position) {
        final CalendarDay day = days.get(position);
        holder.binding.setDay(day.getDay() + "");
        holder.binding.container.setBackgroundColor(ResourceUtils.getThemeColor(context, R.attr.calendarColor));
        // Marks the holder as not recyclable, so it is not handed to another position after it
        // leaves the screen.
        holder.setIsRecyclable(false);
        // Selection 3 draws the number in a transparent colour over the plain calendar background,
        // so the cell looks empty.
        if (day.getSelection() == 3) {
            holder.binding.dayText.setTextColor(ResourceUtils.getColor(R.color.transparent));
            holder.binding.container.setBackgroundColor(ResourceUtils.getThemeColor(context, R.attr.calendarColor));

        } else if (position % 7 == 0) {
            if (isWhiteTheme) {
                holder.binding.dayText.setTextColor(ResourceUtils.getColor(R.color.colorDots));
            } else {
                holder.binding.dayText.setTextColor(ResourceUtils.getColor(R.color.colorLightGreen));
            }

        } else {
            applyDayColors(holder, day);
        }
    }

    public void setDays(ArrayList<CalendarDay> days) {
        this.days = days;
        notifyDataSetChanged();
    }

    /**
     * Same selection-type meanings as in LeaveCalendarAdapter. Any other value leaves the views
     * unchanged.
     */
    private void applyDayColors(MonthDayViewHolder holder, CalendarDay day) {
        switch (day.getSelectionType()) {
            case 0:

                holder.binding.dayText.setBackgroundColor(ResourceUtils.getColor(android.R.color.transparent));
                holder.binding.container.setBackgroundColor(ResourceUtils.getThemeColor(context, R.attr.calendarColor));

                break;
            case 1:
                //Full Day leave
                holder.binding.dayText.setBackgroundResource(R.drawable.ic_selected_leave_date_circle);
                holder.binding.container.setBackgroundColor(ResourceUtils.getThemeColor(context, R.attr.calendarSelectedDateBackground));

                break;
            case 2:
                //First Half Leave
                holder.binding.dayText.setBackgroundResource(R.drawable.ic_sunrise);
                holder.binding.container.setBackgroundColor(ResourceUtils.getThemeColor(context, R.attr.calendarSelectedDateBackground));

                break;
            case 3:
                //Second Half Leave
                holder.binding.dayText.setBackgroundResource(R.drawable.ic_sunset);
                holder.binding.container.setBackgroundColor(ResourceUtils.getThemeColor(context, R.attr.calendarSelectedDateBackground));

                break;

        }
    }

    public MonthDayViewHolder createMonthDayViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.month_day, parent, false);
        return new MonthDayViewHolder(view);
    }


    class MonthDayViewHolder extends RecyclerView.ViewHolder {
        MonthDayBinding binding;

        MonthDayViewHolder(View v) {
            super(v);
            binding = MonthDayBinding.inflate(v);
        }
    }
}
