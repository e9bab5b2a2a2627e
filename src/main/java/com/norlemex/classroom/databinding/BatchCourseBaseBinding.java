/*
 * Holds typed references to the views of a batch-and-course selection screen. These are two
 * buttons with their spinners, the two containers around them, and three included layouts for the
 * list, the empty message and the no-connection prompt. A subclass resolves the views and passes
 * them in. The constructor stores each one and links each included binding to this one.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BatchCourseBaseBinding extends ViewDataBinding {
    public final Button btnBatch;
    public final Button btnCourse;
    public final LinearLayout layoutBatch;
    public final LinearLayout layoutCourse;
    public final RecyclerRefreshBaseBinding recyclerView;
    public final Spinner spBatch;
    public final Spinner spCourse;
    public final EmptyMessageBinding viewEmpty;
    public final TryAgainBaseBinding viewNoInternet;

    protected BatchCourseBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     Button btnBatch, Button btnCourse, LinearLayout layoutBatch,
                                     LinearLayout layoutCourse, RecyclerRefreshBaseBinding recyclerView,
                                     Spinner spBatch, Spinner spCourse, EmptyMessageBinding viewEmpty,
                                     TryAgainBaseBinding viewNoInternet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBatch = btnBatch;
        this.btnCourse = btnCourse;
        this.layoutBatch = layoutBatch;
        this.layoutCourse = layoutCourse;
        this.recyclerView = recyclerView;
        // setContainedBinding makes this binding the container of the included one, so rebind
        // requests raised by that child are routed through this parent instead of being scheduled
        // on their own.
        setContainedBinding(this.recyclerView);
        this.spBatch = spBatch;
        this.spCourse = spCourse;
        this.viewEmpty = viewEmpty;
        setContainedBinding(this.viewEmpty);
        this.viewNoInternet = viewNoInternet;
        setContainedBinding(this.viewNoInternet);
    }

}
