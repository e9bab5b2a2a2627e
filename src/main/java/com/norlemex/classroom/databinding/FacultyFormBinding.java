/*
 * Holds typed references to every view of a faculty form card. These are four floating action
 * buttons, three EditText inputs, three TextInputLayouts, a profile image, two linear layouts, the
 * root CardView and two text labels. All sixteen fields are final and are assigned once in the
 * protected constructor, which a concrete subclass calls after locating the views. There are no
 * static bind helpers and no model, so instances come only from such a subclass and content is set
 * on the views directly.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FacultyFormBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addQuestionFab;
    @NonNull
    public final FloatingActionButton removeQuestionFab;
    @NonNull
    public final FloatingActionButton saveFab;
    @NonNull
    public final FloatingActionButton cancelFab;
    @NonNull
    public final EditText titleInput;
    @NonNull
    public final EditText descriptionInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextInputLayout titleLayout;
    @NonNull
    public final TextInputLayout descriptionLayout;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextView hintText;

    /**
     * The sixteen views come in a fixed order. Many parameters share a type, such as four
     * FloatingActionButtons and three EditTexts, so a swapped argument compiles and wires the
     * wrong view.
     */
    protected FacultyFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FloatingActionButton addQuestionFab
            , FloatingActionButton removeQuestionFab
            , FloatingActionButton saveFab
            , FloatingActionButton cancelFab
            , EditText titleInput
            , EditText descriptionInput
            , EditText nameInput
            , ImageView profileImage
            , LinearLayout detailsLayout
            , LinearLayout buttonsLayout
            , CardView cardRoot
            , TextView labelText
            , TextInputLayout titleLayout
            , TextInputLayout descriptionLayout
            , TextInputLayout nameLayout
            , TextView hintText
    ) {
        // Passes localFieldCount through, which ViewDataBinding uses to size its observer storage.
        // The view fields are set only after this call.
        super(bindingComponent, root, localFieldCount);
        this.addQuestionFab = addQuestionFab;
        this.removeQuestionFab = removeQuestionFab;
        this.saveFab = saveFab;
        this.cancelFab = cancelFab;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.nameInput = nameInput;
        this.profileImage = profileImage;
        this.detailsLayout = detailsLayout;
        this.buttonsLayout = buttonsLayout;
        this.cardRoot = cardRoot;
        this.labelText = labelText;
        this.titleLayout = titleLayout;
        this.descriptionLayout = descriptionLayout;
        this.nameLayout = nameLayout;
        this.hintText = hintText;
    }

}
