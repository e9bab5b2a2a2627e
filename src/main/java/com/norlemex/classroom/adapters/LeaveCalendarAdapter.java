/*
 * Shows a month of leave days as a grid of numbers and lets the user mark leave on them. Each
 * cell's look comes from the day's selection type, and its interaction comes from the day's
 * selection. A single tap toggles full-day leave. A long press opens a pre-lunch or post-lunch
 * menu. A double tap either marks that day or fills a range through CalendarDao. Every change is
 * written to the DAO and to the in-memory CalendarDay, the row is rebound and the listener is
 * told. Taps and menu choices share one handler and pendingRunnable, which call removeLeaveRecord
 * 400 ms later unless a double tap cancels it first.
 */
package com.norlemex.classroom.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.CalendarDao;
import com.norlemex.classroom.databinding.SingleTextViewBinding;
import com.norlemex.classroom.model.CalendarDay;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.DoubleClickListener;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class LeaveCalendarAdapter extends RecyclerView.Adapter {

    /**
     * Positions in every listener index into this list. setDates replaces it, and so does the
     * range branch of onDoubleClick, which reloads it from the DAO; after that the list the caller
     * passed in is no longer the one shown.
     */
    private ArrayList<CalendarDay> dates;
    private OnDataChangedListener listener;
    private Context context;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so the
     * delayed runnables run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Holds only the most recently posted runnable, because each post overwrites it; onDoubleClick
     * can therefore cancel only the latest one.
     */
    private Runnable pendingRunnable = null;

    /**
     * Called after a tap, menu choice or double tap has written a new selection.
     */
    public interface OnDataChangedListener {
        void onChanged();
    }

    public LeaveCalendarAdapter(ArrayList<CalendarDay> dates, Context context, OnDataChangedListener listener) {
        this.dates = dates;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDayViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDayView((DayViewHolder) holder, position);

    }

    /**
     * Only selection types 0 to 3 (none, full day, first half, second half) and selections 0 to
     * 4 are handled. Any other value leaves the backgrounds, text colour or listeners that the
     * reused holder already had.
     */
    public void bindDayView(DayViewHolder holder, final int position) {
        final CalendarDay day = dates.get(position);
        // The day number is turned into a String by concatenation because setText(int) would treat
        // an int as a resource id.
        holder.binding.singleText.setText(day.getDay() + "");
        switch (day.getSelectionType()) {
            case 0:
                //No Leave
                holder.binding.singleText.setBackgroundColor(ResourceUtils.getColor(android.R.color.transparent));
                holder.binding.rootLayout.setBackgroundColor(ResourceUtils.getThemeColor(context, R.attr.calendarColor));

                // The text colour is set only when the stored theme is "white"; under other themes
                // the view keeps whatever colour it already had.
                if (AppPreferences.getString("currentAppTheme").equals("white")) {
                    holder.binding.singleText.setTextColor(ResourceUtils.getColor(R.color.colorBlack));
                }

                break;
            case 1:
                //Full Day leave
                if (AppPreferences.getString("currentAppTheme").equals("white")) {
                    holder.binding.singleText.setTextColor(ResourceUtils.getColor(R.color.colorWhite));
                }

                holder.binding.singleText.setBackgroundResource(R.drawable.ic_selected_leave_date_circle);
                holder.binding.rootLayout.setBackgroundColor(ResourceUtils.getThemeColor(context, R.attr.calendarSelectedDateBackground));

                break;
            case 2:
                //First Half Leave
                holder.binding.singleText.setBackgroundResource(R.drawable.ic_sunrise);
                holder.binding.rootLayout.setBackgroundColor(ResourceUtils.getThemeColor(context, R.attr.calendarSelectedDateBackground));
                break;
            case 3:
                //Second Half Leave
                holder.binding.singleText.setBackgroundResource(R.drawable.ic_sunset);
                holder.binding.rootLayout.setBackgroundColor(ResourceUtils.getThemeColor(context, R.attr.calendarSelectedDateBackground));
                break;

        }

        // The second switch picks the interaction. Selections 0 and 1 are editable. Selection 2
        // only shows its leave title in a popup. Selections 3 and 4 get no listeners and a fixed
        // text colour.
        switch (day.getSelection()) {
            case 0:
            case 1:
                holder.binding.singleText.setOnClickListener(new DoubleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Re-reads the day when the click happens, so the current state decides
                        // the branch, not the state at bind time.
                        CalendarDay clickedDay = dates.get(position);
                        switch (clickedDay.getSelection()) {

                            case 0:
                                //New record add single click
                                new CalendarDao().updateSelectionByDate(clickedDay.getDateId(), 1, 1);

                                clickedDay.setChangeFlag(1);
                                clickedDay.setSelectionType(1);

                                pendingRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        removeLeaveRecord(clickedDay.getDateId());
                                    }
                                };
                                // The 400 ms delay gives onDoubleClick a window to remove this
                                // runnable before markUpdated is called for the day.
                                handler.postDelayed(pendingRunnable, 400);
                                break;

                            case 1:
                                //Full day leave kill it
                                new CalendarDao().updateSelectionByDate(clickedDay.getDateId(), 0, 0);

                                clickedDay.setChangeFlag(0);
                                clickedDay.setSelectionType(0);
                                break;

                        }
                        // Stores the object back and rebinds only this row, so bindDayView redraws
                        // it with the new selection type.
                        dates.set(position, clickedDay);
                        notifyItemChanged(position);

                        listener.onChanged();
                    }

                    @Override
                    public void onDoubleClick(View v) {
                        // This day was captured at bind time, while onDoubleClick re-reads the
                        // list at the captured position.
                        AppLogger.logInfo("Date Double Clicked: " + day.getDay());
                        AppLogger.logInfo("Double click");
                        LeaveCalendarAdapter.this.onDoubleClick(position);
                    }
                });
                holder.binding.singleText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        AppLogger.logInfo("long press clicked");
                        showHalfDayMenu(holder.binding.singleText, position);
                        // Returning true consumes the long press, so no click is delivered after
                        // the menu opens.
                        return true;
                    }
                });
                break;

            case 2:
                holder.binding.singleText.setOnClickListener(new DoubleClickListener() {
                    @Override
                    public void onSingleClick(View v) {

                        // The popup is informational only: preLunch is retitled with the day's
                        // leave title, postLunch is hidden, and no item listener is set.
                        PopupMenu popup = new PopupMenu(context, holder.binding.singleText);
                        popup.getMenuInflater().inflate(R.menu.half_day_menu, popup.getMenu());
                        Menu menu = popup.getMenu();
                        menu.findItem(R.id.preLunch).setTitle(day.getLeaveTitle());
                        menu.findItem(R.id.postLunch).setVisible(false);
                        popup.show();

                    }

                    @Override
                    public void onDoubleClick(View v) {

                    }
                });
                // The listeners are cleared because a reused holder may still carry the listeners
                // of an editable day.
                holder.binding.singleText.setOnLongClickListener(null);
                holder.binding.singleText.setTextColor(ResourceUtils.getColor(R.color.colorFilterTextGrey));
                break;

            case 3:
                holder.binding.singleText.setOnClickListener(null);
                holder.binding.singleText.setOnLongClickListener(null);
                holder.binding.singleText.setTextColor(ResourceUtils.getColor(R.color.colorFilterTextGrey));
                break;

            case 4:
                holder.binding.singleText.setOnClickListener(null);
                holder.binding.singleText.setOnLongClickListener(null);
                holder.binding.singleText.setTextColor(ResourceUtils.getThemeColor(context, R.attr.calendarSelectDate));
                break;
        }

    }

    public void setDates(ArrayList<CalendarDay> dates) {
        this.dates = dates;
        notifyDataSetChanged();
    }

    public DayViewHolder createDayViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_textview, parent, false);
        return new DayViewHolder(view);
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        SingleTextViewBinding binding;

        public DayViewHolder(View v) {
            super(v);
            binding = SingleTextViewBinding.bind(v);
        }
    }

    /**
     * Opens the half-day menu for one cell. The inner try keeps a reflection failure from stopping
     * the menu, which then just shows without icons, and the outer try logs any other failure.
     */
    @SuppressLint("RestrictedApi")
    private void showHalfDayMenu(TextView messageText, final int position) {
        try {
            PopupMenu popup = new PopupMenu(
                    context, messageText);
            // Force the popup menu to show item icons
            try {
                // Searches the PopupMenu's declared fields for one named mPopup and calls
                // setForceShowIcon(true) on its value. It stops at the first match; if no field
                // has that name, the loop ends with no change.
                Field[] fields = popup.getClass().getDeclaredFields();
                for (Field field : fields) {
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popup);
                        Class<?> classPopupHelper = Class.forName(menuPopupHelper
                                .getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod(
                                "setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            popup.getMenuInflater().inflate(R.menu.half_day_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    CalendarDao dao = new CalendarDao();
                    // The day is read when the item is clicked, not when the menu is opened.
                    final CalendarDay day = dates.get(position);
                    switch (item.getItemId()) {
                        case R.id.preLunch:
                            // preLunch becomes selection type 2 and posts a delayed removeLeaveRecord.
                            // postLunch becomes selection type 3 and posts nothing.
                            dao.updateSelectionByDate(day.getDateId(), 2, 1);
                            day.setChangeFlag(1);
                            day.setSelectionType(2);
                            dates.set(position, day);

                            pendingRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // The runnable re-reads dates at the position when it fires,
                                    // so if the list has been replaced within 400 ms it uses
                                    // whichever day now sits at that position.
                                    removeLeaveRecord(dates.get(position).getDateId());
                                }
                            };
                            handler.postDelayed(pendingRunnable, 400);
                            break;

                        case R.id.postLunch:
                            dao.updateSelectionByDate(day.getDateId(), 3, 1);
                            day.setChangeFlag(1);
                            day.setSelectionType(3);
                            dates.set(position, day);
                            break;

                        default:
                            // Returning false for an unknown item skips the rebind and the
                            // listener call.
                            return false;
                    }

                    notifyItemChanged(position);

                    listener.onChanged();
                    return true;
                }
            });
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Only calls CalendarDao.markUpdated for the id. It is reached only through the runnables
     * posted 400 ms after a tap, a pre-lunch choice or a double tap with no earlier date.
     */
    void removeLeaveRecord(int dateId) {
        new CalendarDao().markUpdated(dateId);
    }

    private void onDoubleClick(int doubleClickedAt) {
        // Cancel the pending single-click update
        if (pendingRunnable != null)
            handler.removeCallbacks(pendingRunnable);

        CalendarDay day = dates.get(doubleClickedAt);

        int firstIndex = day.getDateId();
        int secondIndex;
        // A positive last-updated id switches to range mode; otherwise the else branch marks only
        // this day, like a single tap would.
        int lastUpdatedDateId = new CalendarDao().getLastUpdatedDateId();
        if (lastUpdatedDateId > 0) {
            //Double click if days fall within a range
            int selection, changeFlag;

            // With selection 0 the last-updated flags are cleared first and the range is written
            // as 0 and 0. With selection 1 it is written as 1 and 1. Any other selection is
            // written as 0 and 0.
            switch (day.getSelection()) {
                case 0:
                    new CalendarDao().clearLastUpdatedFlags();
                    selection = 0;
                    changeFlag = 0;
                    break;
                case 1:
                    selection = 1;
                    changeFlag = 1;
                    break;
                default:
                    selection = 0;
                    changeFlag = 0;
            }

            // Orders the two ids so the range runs from low to high. For example, a tap on id 12
            // after id 5 gives 5 to 12, and a tap on 5 after 12 also gives 5 to 12. Equal ids pass
            // 0 and 0.
            if (firstIndex > lastUpdatedDateId) {
                secondIndex = firstIndex;
                firstIndex = lastUpdatedDateId;
            } else if (firstIndex < lastUpdatedDateId) {
                secondIndex = lastUpdatedDateId;
            } else {
                firstIndex = 0;
                secondIndex = 0;
            }

            AppLogger.logInfo("Start Index: " + firstIndex);
            AppLogger.logInfo("End Index: " + secondIndex);

            new CalendarDao().updateSelectionRange(firstIndex, secondIndex, selection, changeFlag);

            // The whole month is reloaded from the DAO because the range may cover many rows; that
            // is why the full data set is notified rather than a single item.
            dates = new CalendarDao().getDatesByMonth(day.getMonth());
            notifyDataSetChanged();
        } else {
            // Writes full-day leave (1, 1), mirrors it on the local day, and posts the same 400 ms
            // markUpdated that a single tap posts.
            new CalendarDao().updateSelectionByDate(day.getDateId(), 1, 1);
            day.setChangeFlag(1);
            day.setSelectionType(1);
            pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    removeLeaveRecord(day.getDateId());
                }
            };

            handler.postDelayed(pendingRunnable, 400);

            dates.set(doubleClickedAt, day);
            notifyItemChanged(doubleClickedAt);
        }
        listener.onChanged();
    }

}
