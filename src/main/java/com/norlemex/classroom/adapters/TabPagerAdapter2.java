package com.norlemex.classroom.adapters;

import androidx.f.a.d;
import androidx.f.a.i;
import androidx.f.a.m;

import java.util.ArrayList;
import java.util.List;

/**
 * addFragment fills both lists together, so index n of titles always names the page at index n of
 * fragments.
 */
public class TabPagerAdapter2 extends m {
    private final List<d> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter2(i fm) {
        super( fm );
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition( object );
    }

    @Override
    public d getItem(int position) {
        return  fragments.get( position );
    }

    public void addFragment(d fragment,String title){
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
