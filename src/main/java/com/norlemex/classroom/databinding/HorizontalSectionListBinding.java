/*
 * Abstract base exposing a card and its section text view for the card_horizontal_sectionlist
 * layout. Its static helpers bind an already inflated view of that layout to the matching binding
 * class.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class HorizontalSectionListBinding extends ViewDataBinding {

    public final CardView cardView;

    public final TextView sectionText;

    /**
     * The card and the text are stored in argument order; subclasses must pass the card first.
     */
    protected HorizontalSectionListBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root_, int localFieldCount, CardView cardView,
                                           TextView sectionText) {
        super(bindingComponent, root_, localFieldCount);
        this.cardView = cardView;
        this.sectionText = sectionText;
    }

    public static HorizontalSectionListBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Delegates to the library lookup for R.layout.card_horizontal_sectionlist, which builds
        // the binding class registered for that layout. The cast fails if that class is not a
        // subclass of this one.
        return (HorizontalSectionListBinding) bind(bindingComponent, view, R.layout.card_horizontal_sectionlist);
    }

    public static HorizontalSectionListBinding bindWithDefaultComponent(View view) {
        // The default component is null when the app has set none, and it is passed on unchanged.
        androidx.databinding.DataBindingComponent bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, bindingComponent);
    }
}
