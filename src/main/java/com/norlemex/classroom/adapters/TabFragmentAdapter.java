/*
 * Builds a pager adapter page by page through addFragment. Each call appends a fragment and its
 * tab title together, so getItem and getPageTitle read the same index. A page count taken by the
 * pager before a later addFragment stays stale until the caller notifies the adapter.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class TabFragmentAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {


    private Context context;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;


    public TabFragmentAdapter(FragmentManager fm,Context context)
    {
        super(fm);
        this.context = context;
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * This is the only place the two lists grow, and they always grow together, so index n in each
     * refers to the same page.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
