/*
 * A pager adapter over a list of feedback fragments, with a parallel list of tab titles.
 * addFragment appends to both lists, so the title at each index belongs to the fragment at the
 * same index.
 */
package com.norlemex.classroom.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norlemex.classroom.faculty.ExternalMentorFeedbackFragment;

import java.util.ArrayList;

public final class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private final ArrayList<String> titles = new ArrayList();
    private ArrayList<ExternalMentorFeedbackFragment> fragments = new ArrayList();

    /**
     * Titles and fragments grow together, so any index below getCount also finds a title.
     */
    public final void addFragment(ExternalMentorFeedbackFragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance instead of creating a new fragment.
        return this.getFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    public ExternalMentorFeedbackFragment getFragment(int position) {
        return this.fragments.get(position);
    }

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
