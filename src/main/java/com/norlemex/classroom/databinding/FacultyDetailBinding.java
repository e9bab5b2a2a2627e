/*
 * Holds references to the views of a faculty detail card: the card itself, an image, a rounded
 * photo, and text views for name, stream, type, mobile and email. A subclass assigns each field
 * once through the protected constructor. The static bind methods attach the binding to a view
 * already inflated from card_faculty_detail. No model is held, so the caller sets any text on
 * these views directly.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class FacultyDetailBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final ImageView imageViewDetails;
    @NonNull
    public final RoundedImageView roundedImageFaculty;
    @NonNull
    public final TextView txtViewEmailId;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView streamText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView mobileText;

    /**
     * The subclass passes the views by array slot in this order. cardRoot is the layout's root
     * view itself.
     */
    protected FacultyDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CardView cardRoot
            , ImageView imageViewDetails
            , RoundedImageView roundedImageFaculty
            , TextView txtViewEmailId
            , TextView nameText
            , TextView streamText
            , TextView typeText
            , TextView mobileText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardRoot = cardRoot;
        this.imageViewDetails = imageViewDetails;
        this.roundedImageFaculty = roundedImageFaculty;
        this.txtViewEmailId = txtViewEmailId;
        this.nameText = nameText;
        this.streamText = streamText;
        this.typeText = typeText;
        this.mobileText = mobileText;
    }


    @NonNull
    public static FacultyDetailBinding bind(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // Resolves the binding through the inherited bind for the card_faculty_detail layout id
        // and casts it to this type.
        return (FacultyDetailBinding) bind(bindingComponent, root, R.layout.card_faculty_detail);
    }

    @NonNull
    public static FacultyDetailBinding bindDefault(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

}
