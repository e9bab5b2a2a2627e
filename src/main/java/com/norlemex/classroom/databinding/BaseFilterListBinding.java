/*
 * Holds the views of a filter list screen as public final references, taking them from a subclass
 * constructor. It attaches the two included message layouts as child bindings. It declares no
 * bound variables or binding logic of its own.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFilterListBinding extends ViewDataBinding {
    public final Button filterButton;
    public final CardView filterCard;
    public final EditText searchEditText;
    public final ExpandableListView optionsList;
    public final ImageView clearImage;
    public final RelativeLayout headerLayout;
    public final RelativeLayout contentLayout;

    public final Switch toggleSwitch;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;

    public final EmptyMessageBinding emptyView;
    public final TryAgainBaseBinding noInternetView;

    /**
     * Parameter names follow the layout's view ids and do not line up with every field:
     * btnClearAll becomes filterButton, tvSelectionCount becomes titleText and tvTitle becomes
     * subtitleText. Callers must pass views in exactly this order, since same-typed arguments
     * swapped by mistake would still compile.
     */
    protected BaseFilterListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    Button btnClearAll, CardView cardViewFilter, EditText etSearchCriteria,
                                    ExpandableListView expendableViewFilter, ImageView ivClose, RelativeLayout llHeader,
                                    RelativeLayout llHeaderContainer, Switch switchSearch, TextView tvSelectionCount,
                                    TextView tvTitle, TextView txtCounter, EmptyMessageBinding viewEmpty,
                                    TryAgainBaseBinding viewNoInternet) {

        super(bindingComponent, root, localFieldCount);
        this.filterButton = btnClearAll;
        this.filterCard = cardViewFilter;
        this.searchEditText = etSearchCriteria;
        this.optionsList = expendableViewFilter;
        this.clearImage = ivClose;
        this.headerLayout = llHeader;
        this.contentLayout = llHeaderContainer;
        this.toggleSwitch = switchSearch;
        this.titleText = tvSelectionCount;
        this.subtitleText = tvTitle;
        this.countText = txtCounter;
        this.emptyView = viewEmpty;
        // Registers the included empty-view binding as a child so its rebind requests are routed
        // through this binding; the no-internet binding below is registered the same way.
        setContainedBinding(this.emptyView);
        this.noInternetView = viewNoInternet;
        setContainedBinding(this.noInternetView);

    }
}
