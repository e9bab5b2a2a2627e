/*
 * Backs a fragment pager with an ordered list of fragments. addFragment appends to the list, each
 * position indexes into it, and the page count is its size.
 */
package com.norlemex.classroom.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class PagerFragmentAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {


    private ArrayList<Fragment> fragments = new ArrayList<>();

    public PagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
