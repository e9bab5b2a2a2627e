/*
 * Holds the five views of a classroom card, a root card and four texts, with no data variable, so
 * callers set the texts themselves. The static bind methods attach to an already inflated view.
 * The one-argument form supplies the default binding component, and both resolve the binding from
 * the layout resource and cast it to this type.
 */
package com.norlemex.classroom.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class ClassroomCardViewBinding extends ViewDataBinding  {

    public final TextView printerText;
    public final TextView roomNameText;
    public final TextView pcText;
    public final TextView sizeText;
    public final CardView rootCard;

    /**
     * Keeps each view, already found by the subclass, in a public final field.
     */
    protected ClassroomCardViewBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , CardView rootCard
        , TextView roomNameText
        , TextView sizeText
        , TextView pcText
        , TextView printerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootCard = rootCard;
        this.roomNameText = roomNameText;
        this.sizeText = sizeText;
        this.pcText = pcText;
        this.printerText = printerText;
    }

    public static ClassroomCardViewBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ClassroomCardViewBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (ClassroomCardViewBinding)bind(bindingComponent, view, R.layout.card_view_classroom);
    }
}
