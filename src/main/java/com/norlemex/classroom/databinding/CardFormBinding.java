/*
 * Exposes the views of a card form as public final fields: a header, the card and its root layout,
 * title and description inputs with their TextInputLayouts, left and right images in their
 * containers, a type spinner and several text views. A concrete subclass finds these views and
 * passes them into the constructor in parameter order. It also implements setViewModel to accept a
 * ShareItem. Callers hand the model in through setViewModel and then read the fields to wire
 * listeners or pull input.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class CardFormBinding extends ViewDataBinding {

    public final  LinearLayout llHeader;

    
    public final  CardView cardRoot;

    public final  EditText etTitle;

    
    public final  EditText etDescription;

    public final ImageView ivLeft;

    public final ImageView ivRight;

    public final LinearLayout llLeftContainer;

    public final LinearLayout llRightContainer;

    public final TextInputLayout ilFirst;

    public final TextInputLayout ilSecond;

    public final Spinner spinnerType;

    public final RelativeLayout rootLayout;

    public final AppCompatTextView tvFirst;

    public final AppCompatTextView tvSecond;

    public final TextView tvLabel;

    public final TextView tvValue;

    public final TextView tvHint;

    /**
     * Slot for the ShareItem model. It is protected, so only subclasses and classes in this
     * package can read or write it.
     */
    protected com.norlemex.classroom.model.ShareItem viewModel;

    /**
     * Parameters are copied one-to-one into the fields. Because several parameters share a type,
     * swapping two of them still compiles but points a field at the wrong view.
     */
    protected CardFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        LinearLayout llHeader, CardView cardRoot, EditText etTitle, EditText etDescription, ImageView ivLeft,
        ImageView ivRight, LinearLayout llLeftContainer, LinearLayout llRightContainer,
        TextInputLayout ilFirst, TextInputLayout ilSecond, Spinner spinnerType,
        RelativeLayout rootLayout, AppCompatTextView tvFirst, AppCompatTextView tvSecond, TextView tvLabel,
        TextView tvValue, TextView tvHint) {
        super(bindingComponent, root, localFieldCount);
        this.llHeader = llHeader;
        this.cardRoot = cardRoot;
        this.etTitle = etTitle;
        this.etDescription = etDescription;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llLeftContainer = llLeftContainer;
        this.llRightContainer = llRightContainer;
        this.ilFirst = ilFirst;
        this.ilSecond = ilSecond;
        this.spinnerType = spinnerType;
        this.rootLayout = rootLayout;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.tvHint = tvHint;
    }

    /**
     * Subclasses implement this to accept the ShareItem that drives the form.
     */
    public abstract void setViewModel(com.norlemex.classroom.model.ShareItem viewModel);
}
