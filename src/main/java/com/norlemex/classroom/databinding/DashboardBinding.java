/*
 * Gives typed, final access to the views of a dashboard layout: buttons, cards, text views, a pie
 * chart from the charting library, a recycler view, two view pagers, and progress and scroll
 * containers. Five more fields are bindings of included layouts. A subclass constructor finds
 * every view and passes it in; this class stores them and registers exactly those five included
 * bindings as contained bindings.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.view.WrappableViewPager;

public abstract class DashboardBinding extends ViewDataBinding{


    @NonNull
    public final Button btnOne;

    @NonNull
    public final Button btnTwo;

    @NonNull
    public final Button btnThree;

    @NonNull
    public final Button btnFour;

    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final CardView cardThree;
    /**
     * The main pager uses the project's WrappableViewPager class, while viewPagerSecondary further
     * down is a plain ViewPager.
     */
    @NonNull
    public final WrappableViewPager viewPagerMain;


    @NonNull
    public final LinearLayout llContainer;

    /**
     * This field holds a binding of an included layout, not a view; includedContent, viewEmpty,
     * appBarLayout and viewNoInternet are the other four such fields.
     */
    @NonNull
    public final ChartDashboardBinding includedHeader;

    @NonNull
    public final ImageView imageViewOne;

    @NonNull
    public final ImageView imageViewTwo;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final RatingParameterBinding includedContent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTwo;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvFour;

    @NonNull
    public final TextView tvFive;

    @NonNull
    public final TextView tvSix;

    @NonNull
    public final TextView tvSeven;

    @NonNull
    public final EmptyMessageBinding viewEmpty;

    @NonNull
    public final AppBarLayoutBinding appBarLayout;

    @NonNull
    public final TryAgainBaseBinding viewNoInternet;

    @NonNull
    public final ViewPager viewPagerSecondary;

    /**
     * Each argument is stored as given, so the NonNull fields depend on the subclass passing a
     * found view for every parameter in this exact order; several parameters share a type, and a
     * swapped argument would still compile.
     */
    protected DashboardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnOne
        , Button btnTwo
        , Button btnThree
        , Button btnFour
        , CardView cardOne
        , CardView cardTwo
        , CardView cardThree
        , WrappableViewPager viewPagerMain
        , LinearLayout llContainer
        , ChartDashboardBinding includedHeader
        , ImageView imageViewOne
        , ImageView imageViewTwo
        , LinearLayout llFooter
        , RatingParameterBinding includedContent
        , ProgressBar progressBar
        , PieChart pieChart
        , NestedScrollView nestedScroll
        , RecyclerView recyclerView
        , TextView tvOne
        , TextView tvTwo
        , TextView tvThree
        , TextView tvFour
        , TextView tvFive
        , TextView tvSix
        , TextView tvSeven
        , EmptyMessageBinding viewEmpty
        , AppBarLayoutBinding appBarLayout
        , TryAgainBaseBinding viewNoInternet
        , ViewPager viewPagerSecondary
    ) {
        // super must run first; localFieldCount comes from the subclass and tells the base class
        // how many local fields it observes.
        super(bindingComponent, root, localFieldCount);
        this.btnOne = btnOne;
        this.btnTwo = btnTwo;
        this.btnThree = btnThree;
        this.btnFour = btnFour;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.viewPagerMain = viewPagerMain;
        this.llContainer = llContainer;
        this.includedHeader = includedHeader;
        // Registered right after assignment so the header binding has this one as its container;
        // the same call follows each of the other four included bindings.
        setContainedBinding(this.includedHeader);
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.llFooter = llFooter;
        this.includedContent = includedContent;
        setContainedBinding(this.includedContent);
        this.progressBar = progressBar;
        this.pieChart = pieChart;
        this.nestedScroll = nestedScroll;
        this.recyclerView = recyclerView;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
        this.tvFive = tvFive;
        this.tvSix = tvSix;
        this.tvSeven = tvSeven;
        this.viewEmpty = viewEmpty;
        setContainedBinding(this.viewEmpty);
        this.appBarLayout = appBarLayout;
        setContainedBinding(this.appBarLayout);
        this.viewNoInternet = viewNoInternet;
        setContainedBinding(this.viewNoInternet);
        this.viewPagerSecondary = viewPagerSecondary;
    }

}
