/*
 * Holds public final references to the journal publication card's views and offers static helpers
 * to get the binding for an inflated card. JournalPublicationBinding passes the views from its
 * mapped array into the constructor, which stores each one once. bind(View) uses the default
 * component and forwards to bindWithComponent(). That method requests the binding for layout
 * card_add_journal_publication and casts it to this type.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.R;

public abstract class JournalPublicationBindingBase extends ViewDataBinding {

    /**
     * Upload button, slot 16 in the subclass's array.
     */
    @NonNull
    public final Button btnUpload;
    /**
     * ISSN, impact factor, publication detail and publishing year fields, from slots 14, 13, 5 and
     * 6.
     */
    @NonNull
    public final TextInputEditText etISSN;
    @NonNull
    public final TextInputEditText etImpactFactor;
    @NonNull
    public final TextInputEditText etPublicationDetail;
    @NonNull
    public final TextInputEditText etPublishingYear;
    /**
     * A TextView from tagged slot 3; the subclass sets its text, not a hint.
     */
    @NonNull
    public final TextView ilUcgApproved;
    /**
     * Layout from slot 12, found by id and not hinted.
     */
    @NonNull
    public final TextInputLayout impactFactorLayout;
    @NonNull
    public final TextInputLayout inputLayoutPublisherJournal;
    @NonNull
    public final ImageView ivAddMore;
    @NonNull
    public final ImageView ivRemove;
    /**
     * rbNo and rbYes come from slots 11 and 10 and sit in rgUCGApproved from slot 9.
     */
    @NonNull
    public final RadioButton rbNo;
    @NonNull
    public final RadioButton rbYes;
    @NonNull
    public final RecyclerView recycleViewImages;
    @NonNull
    public final RadioGroup rgUCGApproved;
    /**
     * Year spinner, slot 8, with its caption tvYear from slot 7.
     */
    @NonNull
    public final Spinner spYear;
    /**
     * tilISSN and tilPublishingYear come from tagged slots 4 and 2; the subclass writes their
     * hints.
     */
    @NonNull
    public final TextInputLayout tilISSN;
    @NonNull
    public final TextInputLayout tilPublishingYear;
    @NonNull
    public final TextView tvYear;
    /**
     * Parameters follow the alphabetical order of the field names and are matched by position, so
     * every caller must use this order.
     */
    protected JournalPublicationBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnUpload
        , TextInputEditText etISSN
        , TextInputEditText etImpactFactor
        , TextInputEditText etPublicationDetail
        , TextInputEditText etPublishingYear
        , TextView ilUcgApproved
        , TextInputLayout impactFactorLayout
        , TextInputLayout inputLayoutPublisherJournal
        , ImageView ivAddMore
        , ImageView ivRemove
        , RadioButton rbNo
        , RadioButton rbYes
        , RecyclerView recycleViewImages
        , RadioGroup rgUCGApproved
        , Spinner spYear
        , TextInputLayout tilISSN
        , TextInputLayout tilPublishingYear
        , TextView tvYear
    ) {
        // localFieldCount is how many observable fields ViewDataBinding may track; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.btnUpload = btnUpload;
        this.etISSN = etISSN;
        this.etImpactFactor = etImpactFactor;
        this.etPublicationDetail = etPublicationDetail;
        this.etPublishingYear = etPublishingYear;
        this.ilUcgApproved = ilUcgApproved;
        this.impactFactorLayout = impactFactorLayout;
        this.inputLayoutPublisherJournal = inputLayoutPublisherJournal;
        this.ivAddMore = ivAddMore;
        this.ivRemove = ivRemove;
        this.rbNo = rbNo;
        this.rbYes = rbYes;
        this.recycleViewImages = recycleViewImages;
        this.rgUCGApproved = rgUCGApproved;
        this.spYear = spYear;
        this.tilISSN = tilISSN;
        this.tilPublishingYear = tilPublishingYear;
        this.tvYear = tvYear;
    }

    @NonNull
    public static JournalPublicationBindingBase bindWithComponent(@NonNull View root, @Nullable DataBindingComponent component) {
        // Calls the inherited three-argument ViewDataBinding.bind, not the one-argument bind
        // below, handing the view and layout id to the data binding library.
        return (JournalPublicationBindingBase)bind(component, root, R.layout.card_add_journal_publication);
    }

    /**
     * Same as bindWithComponent, using the component returned by androidx.databinding.DataBindingUtil.getDefaultComponent().
     */
    public static JournalPublicationBindingBase bind(@NonNull View root) {
        // DataBindingUtil.getDefaultComponent() is null unless a default component was set.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
}
