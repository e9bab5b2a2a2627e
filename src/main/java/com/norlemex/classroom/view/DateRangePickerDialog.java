/*
 * Shows a start-date picker and an end-date picker on two tabs of a TabHost inside a title-less
 * dialog, and hands the six chosen day, month and year values to a listener when Done is tapped.
 * Bounds passed to the setters are held in fields and copied to the pickers in onCreateView, where
 * 0L means no bound. Done calls the listener without a null check, so setDateRangeListener must be
 * called before the user can tap it.
 */
package com.norlemex.classroom.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TabHost;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.DateRangeDialogBinding;
import com.norlemex.classroom.utilities.ResourceUtils;

public class DateRangePickerDialog extends DialogFragment {

    private DateRangeDialogBinding binding;
    /**
     * Bounds are epoch milliseconds, the unit DatePicker.setMinDate and setMaxDate take; the
     * default 0L is read as unset and leaves the picker's own limit in place.
     */
    private long startMinDate = 0L;
    private long startMaxDate = 0L;
    private long endMinDate = 0L;
    private long endMaxDate = 0L;
    private DateRangeSelectionListener dateRangeListener;

    /**
     * The bound setters take effect only if called before onCreateView(...) runs, because the fields are read
     * only there.
     */
    public void setStartMinDate(long startMinDate) {
        this.startMinDate = startMinDate;
    }

    public void setDateRangeListener(DateRangeSelectionListener dateRangeListener) {
        this.dateRangeListener = dateRangeListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.date_range_picker, container, false);

        // Window features must be requested before the dialog's content is set, which
        // DialogFragment does only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = binding.getRoot();

        // setup() must run before addTab on a TabHost that is not hosted by a TabActivity.
        binding.tabHost.setup();

        TabHost.TabSpec startDateSpec = binding.tabHost.newTabSpec
                (ResourceUtils.getString(R.string.start_date));
        // Tab content is a view id inside the inflated layout, and the localized string serves as
        // both the tab's tag and its label.
        startDateSpec.setContent(R.id.start_date_group);
        startDateSpec.setIndicator(ResourceUtils.getString(R.string.start_date));

        TabHost.TabSpec endDateSpec = binding.tabHost.newTabSpec(ResourceUtils.getString(R.string.end_date));
        endDateSpec.setContent(R.id.end_date_group);
        endDateSpec.setIndicator(ResourceUtils.getString(R.string.end_date));

        binding.tabHost.addTab(startDateSpec);
        binding.tabHost.addTab(endDateSpec);

        // Each bound is applied on its own, so a caller may set only a minimum, only a maximum, or
        // neither.
        if(startMinDate != 0L){
            binding.startDatePicker.setMinDate(startMinDate);
        }

        if(startMaxDate != 0L){
            binding.startDatePicker.setMaxDate(startMaxDate);
        }

        if(endMinDate != 0L){
            binding.endDatePicker.setMinDate(endMinDate);
        }

        if(endMaxDate != 0L){
            binding.endDatePicker.setMaxDate(endMaxDate);
        }

        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pickers are read after dismiss() through the binding field, which still
                // holds them; months come from DatePicker.getMonth and are zero-based, so March is
                // reported as 2.
                dismiss();
                dateRangeListener.onDateRangeSelected(binding.startDatePicker.getDayOfMonth(),
                        binding.startDatePicker.getMonth(), binding.startDatePicker.getYear(), binding.endDatePicker.getDayOfMonth(),
                        binding.endDatePicker.getMonth(), binding.endDatePicker.getYear());
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    public interface DateRangeSelectionListener {
        void onDateRangeSelected(int startDay, int startMonth, int startYear, int endDay,
                                 int endMonth, int endYear);
    }


    @Override
    public void onStart() {
        super.onStart();
        // When getDialog() returns null, nothing is resized.
        if (getDialog() == null) {
            return;
        }

        // Runs on every start, stretching the window to full width while keeping its height to
        // that of the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setEndMinDate(long endMinDate) {
        this.endMinDate = endMinDate;
    }

    public void setEndMaxDate(long endMaxDate) {
        this.endMaxDate = endMaxDate;
    }

    public void setStartMaxDate(long startMaxDate) {
        this.startMaxDate = startMaxDate;
    }
}
