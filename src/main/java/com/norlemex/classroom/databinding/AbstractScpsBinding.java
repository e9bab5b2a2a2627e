/*
 * Base binding for a card with a toggle, a label, a topic field and an expandable section, plus
 * four groups that each hold a text button, an add icon and a spinner, all as public final fields.
 * A subclass finds the views and passes them in the order the protected constructor declares. The
 * constructor stores each one and forwards the root and field count to ViewDataBinding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.ExpandableLayout;

public abstract class AbstractScpsBinding extends ViewDataBinding {
    
    public final TextView btnCompany;
    public final TextView btnProduct;
    public final TextView btnSector;
    public final TextView btnServices;
    public final EditText edtTopic;
    public final ImageView imgAddCompany;
    public final ImageView imgAddProduct;
    public final ImageView imgAddSector;
    public final ImageView imgAddServices;
    public final ExpandableLayout scpsExpandableLayout;
    public final Spinner spCompany;
    public final Spinner spProduct;
    public final Spinner spSector;
    public final Spinner spServices;
    public final SwitchCompat switchScps;
    public final TextView tvScps;
    
    /**
     * Sixteen references arrive here, and because the four groups share types, an ordering mistake
     * goes unnoticed. For example, swapping spSector and spCompany still compiles but binds each
     * field to the other spinner.
     */
    protected AbstractScpsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView btnCompany
        , TextView btnProduct
        , TextView btnSector
        , TextView btnServices
        , EditText edtTopic
        , ImageView imgAddCompany
        , ImageView imgAddProduct
        , ImageView imgAddSector
        , ImageView imgAddServices
        , ExpandableLayout scpsExpandableLayout
        , Spinner spCompany
        , Spinner spProduct
        , Spinner spSector
        , Spinner spServices
        , SwitchCompat switchScps
        , TextView tvScps
        ) {
        // No field here is a nested binding, so none needs setContainedBinding.
        super(bindingComponent, root, localFieldCount);
        this.btnCompany = btnCompany;
        this.btnProduct = btnProduct;
        this.btnSector = btnSector;
        this.btnServices = btnServices;
        this.edtTopic = edtTopic;
        this.imgAddCompany = imgAddCompany;
        this.imgAddProduct = imgAddProduct;
        this.imgAddSector = imgAddSector;
        this.imgAddServices = imgAddServices;
        this.scpsExpandableLayout = scpsExpandableLayout;
        this.spCompany = spCompany;
        this.spProduct = spProduct;
        this.spSector = spSector;
        this.spServices = spServices;
        this.switchScps = switchScps;
        this.tvScps = tvScps;
    }
    
}
