/*
 * Shows weekly internship feedback as swipeable tabs, one WeeklyInternshipFeedbackFragment for
 * each WeeklyReview passed in the intent under "weeklyInternshipFeedback". onCreate reads that
 * list, and bindEvents then inflates the layout and builds the pager and the close button. The tab
 * layout is found through findCachedView, which saves each findViewById result for reuse.
 */
package com.norlemex.classroom.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.TabFragmentAdapter;
import com.norlemex.classroom.databinding.TabLayoutBinding;
import com.norlemex.classroom.faculty.WeeklyInternshipFeedbackFragment;
import com.norlemex.classroom.model.WeeklyReview;
import com.norlemex.classroom.utilities.CustomTabLayout;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class WeeklyIntershipFeedbackActivity extends BaseActivity {

    private TabLayoutBinding weeklyInternshipFeedbackBinding;

    private TabFragmentAdapter weekPagerAdapter;

    private Context context;

    /**
     * Raw map from a boxed view id to the View found for it; it is created on the first lookup.
     */
    private HashMap viewCache;

    private ArrayList<WeeklyReview> feedbackWeeks = new ArrayList<>();

    private String startDate = "";

    private String endDate = "";

    private void setupViewPager() {
        this.weekPagerAdapter = new TabFragmentAdapter(this.getSupportFragmentManager(), this.context);
        // At least one week is needed, since get(0) is read without a guard. The range runs from
        // the first week's id to the last element's id, not the largest. For example, ids 1, 2, 3
        // give the week label, 1, the "to" label, the week label, then 3.
        String durationPrefix = ResourceUtils.getString(R.string.week) + " " + this.feedbackWeeks.get(0).getReviewId()
                + " " + ResourceUtils.getString(R.string.to) + " " + ResourceUtils.getString(R.string.week);
        int lastWeek = 0;
        for (WeeklyReview week : this.feedbackWeeks) {
            lastWeek = week.getReviewId();
        }
        String durationText = durationPrefix + " " + lastWeek;

        // Every fragment gets the same range text plus its own week, and its tab title is the week
        // label followed by that week's id.
        for (WeeklyReview week : this.feedbackWeeks) {
            WeeklyInternshipFeedbackFragment.Companion companion = WeeklyInternshipFeedbackFragment.Companion;
            WeeklyInternshipFeedbackFragment weeklyFeedbackFragment = companion.newInstance(week, durationText);
            this.weekPagerAdapter.addFragment(weeklyFeedbackFragment,
                    ResourceUtils.getString(R.string.week) + " " + week.getReviewId());
        }

        // With one or two weeks, the tabs switch to fixed mode and the divider factor is set to
        // the week count; three or more weeks keep the layout's own mode.
        if (this.feedbackWeeks.size() < 3) {
            ((CustomTabLayout) this.findCachedView(R.id.tabWeekLayout)).setDividerFactor(this.feedbackWeeks.size());
            CustomTabLayout tabLayout = (CustomTabLayout) this.findCachedView(R.id.tabWeekLayout);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        ViewPager viewPager = this.weeklyInternshipFeedbackBinding.viewPager;
        viewPager.setAdapter(this.weekPagerAdapter);

        CustomTabLayout tabLayout = (CustomTabLayout) this.findCachedView(R.id.tabWeekLayout);
        // The tabs are built from the adapter's titles, then the first week is shown.
        tabLayout.setupWithViewPager(this.weeklyInternshipFeedbackBinding.viewPager);

        this.weeklyInternshipFeedbackBinding.viewPager.setCurrentItem(0);
    }

    private void setupClickListeners() {
        this.weeklyInternshipFeedbackBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WeeklyIntershipFeedbackActivity.this.finish();
            }
        });
    }

    // Looks a view up once by id and caches it for later calls
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(id);

        // A null result is stored as well, and it reads back as a miss, so an id not in the layout
        // is looked up again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();

        // The list read here is what setupViewPager turns into tabs, so it has to be read before
        // bindEvents runs.
        if (extras != null) {
            ArrayList<WeeklyReview> weeks = extras.getParcelableArrayList("weeklyInternshipFeedback");
            this.feedbackWeeks = weeks;
        }

        this.bindEvents();
        this.initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the transition animations for leaving this screen.
        this.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        this.weeklyInternshipFeedbackBinding = DataBindingUtil.setContentView(this,
                R.layout.bottom_sheet_weekly_internship_feedback);

        // Only non-blank values are reformatted, from "yyyy-MM-dd'T'HH:mm:ss" to "MM-dd-yyyy".
        if (this.startDate.trim().length() != 0) {
            this.startDate = TimeStamps.reformatDate(this.startDate, "yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yyyy");
        }

        if (this.endDate.trim().length() != 0) {
            this.endDate = TimeStamps.reformatDate(this.endDate, "yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yyyy");
        }

        // The layout must be inflated first, because setupViewPager reads the binding's view pager
        // and looks up the tab layout by id.
        this.setupViewPager();
        this.setupClickListeners();
    }
}
