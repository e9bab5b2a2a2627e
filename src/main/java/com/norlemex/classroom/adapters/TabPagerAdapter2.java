/*
 * Keeps fragments and their tab titles in two matching lists for a FragmentPagerAdapter.
 * addFragment appends one of each, and getItem, getCount and getPageTitle read them by the same
 * position.
 */
package com.norlemex.classroom.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter2 extends FragmentPagerAdapter {
    /**
     * fragments and titles stay index-aligned because addFragment is the only writer and appends
     * to both together.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter2(FragmentManager fm) {
        super( fm );
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns the base result unchanged, so the pager keeps its existing pages in place when
        // the data set changes.
        return super.getItemPosition( object );
    }

    @Override
    public Fragment getItem(int position) {
        return  fragments.get( position );
    }

    /**
     * Call before the pager is given this adapter, or call notifyDataSetChanged afterwards, since
     * getCount reads fragments.size() directly.
     */
    public void addFragment(Fragment fragment,String title){
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get( position );
    }
}
