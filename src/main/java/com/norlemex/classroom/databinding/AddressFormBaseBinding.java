/*
 * Holds direct references to every view of a form screen: a scrolling root, a card, eight EditText
 * inputs each paired with a TextInputLayout and a separator View, a RelativeLayout and two
 * AppCompatTextViews. A subclass finds these views in the inflated tree and hands them to the
 * single protected constructor. That constructor first passes the binding component, root and
 * observed-field count to ViewDataBinding, then fills the fields. Callers then reach the views
 * through the public fields instead of looking them up by id.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The class is abstract because it cannot locate views itself; only a subclass that knows the
 * layout's slot order can build it. It adds no behaviour beyond storing the views.
 */
public abstract class AddressFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardFacultyAddress;
    @NonNull
    public final EditText edtBloodGroup;
    @NonNull
    public final EditText edtCity;
    @NonNull
    public final EditText edtDiplomaCertificate;
    @NonNull
    public final EditText edtMailingAddress;
    @NonNull
    public final EditText edtPermanentAddress;
    @NonNull
    public final EditText edtPinCode;
    @NonNull
    public final EditText edtState;
    @NonNull
    public final EditText edtStateEnd;
    @NonNull
    public final RelativeLayout rlAddressSaveCancel;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextInputLayout tilBloodGroup;
    @NonNull
    public final TextInputLayout tilCity;
    @NonNull
    public final TextInputLayout tilDiplomaCertificate;
    @NonNull
    public final TextInputLayout tilMailingAddress;
    @NonNull
    public final TextInputLayout tilPermanentAddress;
    @NonNull
    public final TextInputLayout tilPinCode;
    @NonNull
    public final TextInputLayout tilState;
    @NonNull
    public final TextInputLayout tilStateEnd;
    @NonNull
    public final AppCompatTextView tvCancel;
    @NonNull
    public final AppCompatTextView tvOk;
    @NonNull
    public final View viewBloodGroupLine;
    @NonNull
    public final View viewCityLine;
    @NonNull
    public final View viewDiplomaCertificateLine;
    @NonNull
    public final View viewMailingAddressLine;
    @NonNull
    public final View viewPermanentAddressLine;
    @NonNull
    public final View viewPinCodeLine;
    @NonNull
    public final View viewStateEndLine;
    @NonNull
    public final View viewStateLine;

    /**
     * The parameters follow the field names in alphabetical order, not the order of the views in
     * the layout. A subclass therefore has to map each slot to the right parameter by name.
     * Swapping two arguments of the same type, such as edtCity and edtState, still compiles but
     * silently binds the wrong view.
     */
    protected AddressFormBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CardView cardFacultyAddress
            , EditText edtBloodGroup
            , EditText edtCity
            , EditText edtDiplomaCertificate
            , EditText edtMailingAddress
            , EditText edtPermanentAddress
            , EditText edtPinCode
            , EditText edtState
            , EditText edtStateEnd
            , RelativeLayout rlAddressSaveCancel
            , ScrollView scrollView
            , TextInputLayout tilBloodGroup
            , TextInputLayout tilCity
            , TextInputLayout tilDiplomaCertificate
            , TextInputLayout tilMailingAddress
            , TextInputLayout tilPermanentAddress
            , TextInputLayout tilPinCode
            , TextInputLayout tilState
            , TextInputLayout tilStateEnd
            , AppCompatTextView tvCancel
            , AppCompatTextView tvOk
            , View viewBloodGroupLine
            , View viewCityLine
            , View viewDiplomaCertificateLine
            , View viewMailingAddressLine
            , View viewPermanentAddressLine
            , View viewPinCodeLine
            , View viewStateEndLine
            , View viewStateLine
    ) {
        // ViewDataBinding must be constructed before any field is set. _localFieldCount is the
        // number of observable objects the base class will track, and a subclass with nothing to
        // observe passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardFacultyAddress = cardFacultyAddress;
        this.edtBloodGroup = edtBloodGroup;
        this.edtCity = edtCity;
        this.edtDiplomaCertificate = edtDiplomaCertificate;
        this.edtMailingAddress = edtMailingAddress;
        this.edtPermanentAddress = edtPermanentAddress;
        this.edtPinCode = edtPinCode;
        this.edtState = edtState;
        this.edtStateEnd = edtStateEnd;
        this.rlAddressSaveCancel = rlAddressSaveCancel;
        this.scrollView = scrollView;
        this.tilBloodGroup = tilBloodGroup;
        this.tilCity = tilCity;
        this.tilDiplomaCertificate = tilDiplomaCertificate;
        this.tilMailingAddress = tilMailingAddress;
        this.tilPermanentAddress = tilPermanentAddress;
        this.tilPinCode = tilPinCode;
        this.tilState = tilState;
        this.tilStateEnd = tilStateEnd;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.viewBloodGroupLine = viewBloodGroupLine;
        this.viewCityLine = viewCityLine;
        this.viewDiplomaCertificateLine = viewDiplomaCertificateLine;
        this.viewMailingAddressLine = viewMailingAddressLine;
        this.viewPermanentAddressLine = viewPermanentAddressLine;
        this.viewPinCodeLine = viewPinCodeLine;
        this.viewStateEndLine = viewStateEndLine;
        this.viewStateLine = viewStateLine;
    }

}
