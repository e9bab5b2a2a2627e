/*
 * Provides the abstract binding for a layout that includes four child layouts. It stores each
 * child's binding and registers every child as contained by this binding. A child's rebind
 * requests are then routed through this parent.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("ALL")
public abstract class MergedIncludesBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayoutBinding firstInclude;
    @NonNull
    public final ParticipantSummaryBinding secondInclude;
    @NonNull
    public final EmptyMessageBinding thirdInclude;
    @NonNull
    public final TryAgainBaseBinding fourthInclude;

    @SuppressWarnings("SameParameterValue")
    protected MergedIncludesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final AppBarLayoutBinding firstInclude,
                                    @NonNull final ParticipantSummaryBinding secondInclude, @Nullable final EmptyMessageBinding thirdInclude, @NonNull final TryAgainBaseBinding fourthInclude) {
        super(bindingComponent, root, localFieldCount);
        this.firstInclude = firstInclude;
        // Each field is assigned before it is registered, and setContainedBinding makes this
        // binding the container of that child.
        this.setContainedBinding(this.firstInclude);
        this.secondInclude = secondInclude;
        this.setContainedBinding(this.secondInclude);
        this.thirdInclude = thirdInclude;
        this.setContainedBinding(this.thirdInclude);
        this.fourthInclude = fourthInclude;
        this.setContainedBinding(this.fourthInclude);
    }
}
