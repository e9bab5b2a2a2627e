/*
 * Holds the views of a master list screen: four card sub-layouts, a list with refresh plus empty
 * and no-internet views, a floating button, an expandable panel and a header. Seven of the fields
 * are bindings of included layouts, and the constructor links each one as a child so its rebinds
 * go through this binding. The header title is a bindable value: subclasses store it in
 * headerTitle and write it to their header view on rebind.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class MasterBaseBinding extends ViewDataBinding {
    @NonNull
    public final AbstractPatternBinding cardAddPatterns;

    @NonNull
    public final ClassroomFormBinding cardAddClassroom;

    @NonNull
    public final CourseBinding cardAddUpdateCourse;

    @NonNull
    public final CardFormBinding cardAddUpdateSubCourse;

    @NonNull
    public final FloatingActionButton fabAddMasters;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final LinearLayout layoutMasterHeader;

    @NonNull
    public final RecyclerRefreshBaseBinding recyclerView;

    @NonNull
    public final ScrollView scrollLayoutMasterAddDetail;

    @NonNull
    public final EmptyMessageBinding viewEmpty;

    @NonNull
    public final TryAgainBaseBinding viewNoInternet;


    /**
     * Holds the last value passed to setHeaderTitle; null is allowed. The subclass reads this
     * field in executeBindings.
     */
    protected String headerTitle;

    protected MasterBaseBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount,
                                AbstractPatternBinding cardAddPatterns,
                                ClassroomFormBinding cardAddClassroom, CourseBinding cardAddUpdateCourse,
                                CardFormBinding cardAddUpdateSubCourse, FloatingActionButton fabAddMasters,
                                ExpandableLayout expandableLayout, LinearLayout layoutMasterHeader,
                                RecyclerRefreshBaseBinding recyclerView,
                                ScrollView scrollLayoutMasterAddDetail,
                                EmptyMessageBinding viewEmpty, TryAgainBaseBinding viewNoInternet) {
        // localFieldCount is the number of observed fields; MasterListBinding2 passes 7, one per
        // included binding.
        super(dataBindingComponent, view, localFieldCount);
        this.cardAddPatterns = cardAddPatterns;
        // Every included binding is linked right after it is assigned. The plain views
        // (fabAddMasters, expandableLayout, layoutMasterHeader and scrollLayoutMasterAddDetail)
        // need no linking.
        setContainedBinding(this.cardAddPatterns);
        this.cardAddClassroom = cardAddClassroom;
        setContainedBinding(this.cardAddClassroom);
        this.cardAddUpdateCourse = cardAddUpdateCourse;
        setContainedBinding(this.cardAddUpdateCourse);
        this.cardAddUpdateSubCourse = cardAddUpdateSubCourse;
        setContainedBinding(this.cardAddUpdateSubCourse);
        this.fabAddMasters = fabAddMasters;
        this.expandableLayout = expandableLayout;
        this.layoutMasterHeader = layoutMasterHeader;
        this.recyclerView = recyclerView;
        setContainedBinding(this.recyclerView);
        this.scrollLayoutMasterAddDetail = scrollLayoutMasterAddDetail;
        this.viewEmpty = viewEmpty;
        setContainedBinding(this.viewEmpty);
        this.viewNoInternet = viewNoInternet;
        setContainedBinding(this.viewNoInternet);

    }

    /**
     * MasterListBinding2 implements this by storing the title, marking its own dirty bit,
     * notifying property observers and scheduling a rebind.
     */
    public abstract void setHeaderTitle(@Nullable String headerTitle);
}
