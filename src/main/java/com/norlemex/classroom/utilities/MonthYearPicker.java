/*
 * Shows a dialog with two NumberPickers, one for a month label and one for a year. Callers set the
 * month range, year bounds and defaults, then call build, then show, and read the choice through
 * the getters. The month labels, their index bounds and the year bounds are static, so values set
 * through one instance carry over to every later instance in the process.
 */
package com.norlemex.classroom.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.norlemex.classroom.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("InflateParams")
public class MonthYearPicker {
    
    /**
     * Fixed calendar list: setMonthsDisplayed takes ranges from it by index 0 to 11, and
     * getSelectedMonthIndex maps a shown label back into it.
     */
    private static final String[] shortMonthNames = { "Jan",  "Feb",  "Mar",  "Apr",  "May",  "Jun",  "Jul",
            "Aug",  "Sep",  "Oct",  "Nov",  "Dec" };
    private AlertDialog.Builder dialogBuilder;
    private Activity activity;
    private View pickerView;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;
    /**
     * Labels the month picker shows, position by position; maxMonthIndex follows its length.
     */
    private static String[] displayedMonthNames = { "Jan",  "Feb",  "Mar",  "Apr",  "May",  "Jun",  "Jul",  "Aug",
            "Sep",  "Oct",  "Nov",  "Dec" };
    private static ArrayList<String> displayedMonthList = new ArrayList<>();
    private static int minYear = 2000;
    private static int maxYear = 2100;
    private AlertDialog dialog;
    private static int maxMonthIndex = displayedMonthNames.length - 1;
    private static int minMonthIndex = 0;
    /**
     * Fallbacks for build, 0 until set. After setMonthsDisplayed, defaultMonth is a position in
     * displayedMonthNames, not a calendar month.
     */
    private int defaultYear;
    private int defaultMonth;
    private boolean built = false;

    public MonthYearPicker(Activity activity) {
        super();
        this.activity = activity;
        pickerView = activity.getLayoutInflater().inflate(R.layout.month_year_pickerdashboard_view, null);
        displayedMonthList = new ArrayList<>();
    }

    public void setDefaultYear(int year) {
        this.defaultYear = year;
    }

    public void setDefaultMonth(int month) {
        this.defaultMonth = month;
    }

    /**
     * For example, (3, 8, 5) shows Apr through Sep, sets defaultMonth to 2, which is Jun's
     * position, and sets maxMonthIndex to 5. Nothing changes unless end is greater than start. A
     * defaultIndex outside the range leaves defaultMonth as it was. Indices outside 0 to 11 throw
     * ArrayIndexOutOfBoundsException.
     */
    public void setMonthsDisplayed(int monthIndexStart, int monthIndexEnd, int defaultIndex) {
        if (monthIndexEnd > monthIndexStart) {
            displayedMonthList = new ArrayList<>();
            for (int i = monthIndexStart; i <= monthIndexEnd; i++){
                displayedMonthList.add(shortMonthNames[i]);
            }
            if(displayedMonthList.size()>0){
                if(displayedMonthList.contains(shortMonthNames[defaultIndex])){
                    defaultMonth = displayedMonthList.indexOf(shortMonthNames[defaultIndex]);
                }
                displayedMonthNames = new String[displayedMonthList.size()];
                for (int i = 0; i < displayedMonthList.size(); i++) {
                    displayedMonthNames[i] = displayedMonthList.get(i);
                }
                maxMonthIndex = displayedMonthNames.length -1;
            }
        }
    }

    public static int getMinYear() {
        return minYear;
    }

    public static int getMaxYear() {
        return maxYear;
    }

    public void setMinYear(int minYear) {
        MonthYearPicker.minYear = minYear;
    }

    public void setMaxYear(int maxYear) {
        MonthYearPicker.maxYear = maxYear;
    }

    //Out-of-range or -1 values fall back to the default month and year
    public void build(int defaultMonth, int defaultYear, DialogInterface.OnClickListener okCallBack,
                      DialogInterface.OnClickListener closeCallBack) {
        // Accepts -1 through 11; a month above maxMonthIndex passes here and is clamped later by
        // setValue.
        if (defaultMonth > 11 || defaultMonth < -1) {
            defaultMonth = this.defaultMonth;
        }

        if (defaultYear > getMaxYear() || defaultYear < getMinYear()) {
            defaultYear = this.defaultYear;
        }
        if (defaultMonth == -1) {
            defaultMonth = this.defaultMonth;
        }

        if (defaultYear == -1) {
            defaultYear = this.defaultYear;
        }

        this.dialogBuilder = new AlertDialog.Builder(this.activity);
        // An Android view can have only one parent, so the view is detached from the previous
        // dialog before a second build adds it again.
        if (this.pickerView.getParent() != null) {
            ((ViewGroup) this.pickerView.getParent()).removeView(this.pickerView);
        }
        this.dialogBuilder.setView(this.pickerView);

        monthPicker = (NumberPicker) this.pickerView.findViewById(R.id.monthNumberPicker);
        // Labels are cleared before the range changes so the picker never indexes an old label
        // array shorter than the new range.
        monthPicker.setDisplayedValues(null);
        monthPicker.setMinValue(minMonthIndex);
        monthPicker.setMaxValue(maxMonthIndex);
        monthPicker.setDisplayedValues(displayedMonthNames);
        monthPicker.setWrapSelectorWheel(false);

        yearPicker = (NumberPicker) this.pickerView.findViewById(R.id.yearNumberPicker);
        yearPicker.setMinValue(getMinYear());
        yearPicker.setMaxValue(getMaxYear());
        yearPicker.setDisplayedValues(null);
        yearPicker.setWrapSelectorWheel(false);

        // With wrapping off, setValue clamps into the picker's range, so an unset defaultYear of 0
        // shows minYear.
        monthPicker.setValue(defaultMonth);
        yearPicker.setValue(defaultYear);

        // Blocking descendant focus keeps the pickers' text fields from taking focus, so values
        // change by scrolling and no keyboard opens.
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        this.dialogBuilder.setTitle(this.activity.getString(R.string.alert_dialog_title));
        this.dialogBuilder.setPositiveButton(this.activity.getString(R.string.positive_button_text), okCallBack);
        this.dialogBuilder.setNegativeButton(this.activity.getString(R.string.negative_button_text), closeCallBack);
        built = true;
        dialog = dialogBuilder.create();
    }

    public void build(DialogInterface.OnClickListener okCallBack, DialogInterface.OnClickListener closeCallBack) {
        build(-1, -1, okCallBack, closeCallBack);
    }

    public void show() {
        if (!built) {
            throw new IllegalStateException("Build picker before use");
        }
        dialog.show();
    }

    /**
     * Reads the label at the picker's position; before build, monthPicker is null and this throws
     * NullPointerException.
     */
    public String getSelectedMonth() {
        return displayedMonthNames[monthPicker.getValue()];
    }

    public String getMonthName() {
        return displayedMonthNames[monthPicker.getValue()];
    }

    /**
     * Maps back to a calendar month: with Apr to Sep shown and the picker at 2, the label Jun
     * gives 5.
     */
    public int getSelectedMonthIndex() {
        List<String> list = Arrays.asList(shortMonthNames);
        return list.indexOf(getSelectedMonth());
    }

    public int getSelectedYear() {
        return yearPicker.getValue();
    }

    public void resetMaxMonth() {
        maxMonthIndex = displayedMonthNames.length -1;
    }

    public void resetMinMonth() {
        minMonthIndex = 0;
    }

}
