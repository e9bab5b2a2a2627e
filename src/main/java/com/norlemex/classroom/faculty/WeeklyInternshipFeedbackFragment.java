/*
 * Renders one WeeklyReview passed in the fragment's arguments. newInstance stores the week and a
 * duration text in the Bundle, and onViewCreated reads them back to fill the charts binding, the
 * summary text and two expandable remark blocks through showRemark. Without a week, only the empty
 * view is shown. When the parent fragment's arguments hold an active PerformanceReport under
 * "internData", tapping the external mentor's remark opens the mentor feedback activity. That
 * activity receives the intern, the week's dates, ids and the week itself.
 */
package com.norlemex.classroom.faculty;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.ExternalMentorWeeklyFeedbackInternshipActivity;
import com.norlemex.classroom.databinding.ExpandableMentorBinding;
import com.norlemex.classroom.databinding.InternshipFeedbackBaseBinding;
import com.norlemex.classroom.model.PerformanceReport;
import com.norlemex.classroom.model.WeeklyReview;
import com.norlemex.classroom.utilities.AppLogger;

/**
 * One week of an intern's weekly feedback (a tab of WeeklyIntershipFeedbackActivity): the week's
 * performance charts and the external and internal mentors' remarks, each expanding on a tap.
 */
public class WeeklyInternshipFeedbackFragment extends Fragment {

    /**
     * A single static instance lets callers write
     * WeeklyInternshipFeedbackFragment.Companion.newInstance(...), and the private constructor
     * keeps it the only one.
     */
    public static final Companion Companion = new Companion();

    private InternshipFeedbackBaseBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public WeeklyInternshipFeedbackFragment newInstance(WeeklyReview week, String duration) {
            Bundle args = new Bundle();
            // The keys "week" and "duration" must match what onViewCreated reads. Being arguments,
            // they are restored when the system re-creates the fragment.
            args.putParcelable("week", week);
            args.putString("duration", duration);
            WeeklyInternshipFeedbackFragment fragment = new WeeklyInternshipFeedbackFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weekly_internship_feedback_pager, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Null when there are no arguments or no week among them, and both cases show the
            // empty view.
            WeeklyReview week = getArguments() != null ? getArguments().getParcelable("week") : null;
            if (week == null) {
                binding.feedbackScrollView.setVisibility(View.GONE);
                binding.emptyBinding.getRoot().setVisibility(View.VISIBLE);
                return;
            }
            binding.emptyBinding.getRoot().setVisibility(View.GONE);
            binding.feedbackChartsBinding.setInternship(week);
            binding.feedbackChartsBinding.tvSummary.setText(getArguments().getString("duration"));
            showRemark(binding.mentorRemarkInclude, week.getExternalMentorName(), week.getExternalMentorReview());
            // The internal mentor's remark is shown in the feedbackChartsInclude block, with the
            // same expand behaviour as the external one.
            showRemark(binding.feedbackChartsInclude, week.getInternalMentorName(), week.getInternalMentorReview());
            // Within an intern's details, the external mentor (the report's active flag) rates the week
            // from the external mentor's remark.
            PerformanceReport intern = getParentFragment() == null || getParentFragment().getArguments() == null ? null
                    : getParentFragment().getArguments().getParcelable("internData");
            // Without a parent, parent arguments or an active intern, the remark text gets no
            // click action; only its header toggles it.
            if (intern != null && intern.isActive()) {
                binding.mentorRemarkInclude.tvRemarks.setOnClickListener(v -> startActivity(
                        new Intent(getActivity(), ExternalMentorWeeklyFeedbackInternshipActivity.class).putExtra("internData", intern)
                                .putExtra("weekStartDate", week.getWeekStartDate()).putExtra("weekEndDate", week.getWeekEndDate())
                                .putExtra("weekNo", week.getReviewId()).putExtra("weekCount", week.getWeekCount())
                                .putExtra("weeklyInternshipFeedback", week)));
            }
        } catch (Exception e) {
            // A failure is only logged, so the view may stay partly filled.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private static void showRemark(ExpandableMentorBinding remark, String mentor, String text) {
        remark.tvMentor.setText(mentor);
        remark.tvRemarks.setText(text);
        // Each block toggles its own remark independently when its header is tapped.
        remark.layoutMentorHeader.setOnClickListener(v -> remark.layoutRemark.toggle());
    }
}
