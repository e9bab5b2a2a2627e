/*
 * Declares the binding for card_up_coming_student_lp. It exposes the root CardView and a subtitle
 * TextView and holds a Ranking that a subclass renders. setStudent is the entry point for data,
 * and bind resolves an existing view against this layout id.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Ranking;

public abstract class CardUpComingStudentLpBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView subtitleText;
    /**
     * Current Ranking, possibly null; a subclass reads its getters on each update.
     */
    @Bindable
    protected Ranking mStudent;

    protected CardUpComingStudentLpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.subtitleText = subtitleText;
    }

    public abstract void setStudent(@Nullable Ranking student);

    public static CardUpComingStudentLpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardUpComingStudentLpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for a view inflated from card_up_coming_student_lp.
        return (CardUpComingStudentLpBinding) bind(component, view, R.layout.card_up_coming_student_lp);
    }

}
