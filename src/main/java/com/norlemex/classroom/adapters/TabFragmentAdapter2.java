/*
 * Supplies pager pages from a fragment list built by addFragment or addFragmentWithTitle, with
 * titles held in a separate list. FragmentStatePagerAdapter builds pages through getItem and
 * getCount, and getItemPosition decides which pages survive notifyDataSetChanged.
 */
package com.norlemex.classroom.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norlemex.classroom.faculty.SetLpEvaluationParamsFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter2 extends androidx.fragment.app.FragmentStatePagerAdapter {

    private final List<String> titles = new ArrayList();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public TabFragmentAdapter2(FragmentManager fm) {
        super(fm);
    }

    // Forces the evaluation parameters page to be recreated on refresh
    @Override
    public int getItemPosition(Object object) {
        return object instanceof SetLpEvaluationParamsFragment ?
                POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The pager sees the removal only after notifyDataSetChanged.
     */
    public void removeFragment(int index) {
        fragments.remove(index);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * getPageTitle reads titles by page index, so titles line up with pages only when every page
     * was added with a title; removeFragment leaves titles unchanged.
     */
    public void addFragmentWithTitle(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
