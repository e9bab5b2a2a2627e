/*
 * Pages through a caller-supplied list of fragments, one per page in list order. The state-saving
 * base class may destroy off-screen pages and restore their state later. Titles are 'PagerTitle'
 * plus the index, such as PagerTitle0.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private final ArrayList<Fragment> fragments;
    private Context context;

    @Override
    public CharSequence getPageTitle(int position) {
        return "PagerTitle" + position;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public FragmentListPagerAdapter(Context context, FragmentManager manager, ArrayList<Fragment> fragmentList) {
        super(manager);
        this.fragments = fragmentList;
        this.context = context;
    }
}
