/*
 * Holds the container and day text views of the month_day layout together with the day string
 * shown in them. setDay is left to the subclass, which stores the value and schedules the text
 * update. The static inflate methods bind an existing view against that layout id, using the
 * default component when none is given.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class MonthDayBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView dayText;
    /**
     * Last value passed to setDay; null until one is set, and it may be set to null.
     */
    protected String day;
    protected MonthDayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , TextView dayText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.dayText = dayText;
    }
    //region Public Methods
    public abstract void setDay(@Nullable String day);
    //endregion
    //region Static Methods
    @NonNull
    public static MonthDayBinding inflate(@NonNull View view, @Nullable DataBindingComponent component) {
        return (MonthDayBinding)bind(component, view, R.layout.month_day);
    }
    //endregion
    @NonNull
    public static MonthDayBinding inflate(@NonNull View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }
    //endregion

}
