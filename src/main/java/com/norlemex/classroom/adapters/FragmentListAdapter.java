package com.norlemex.classroom.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class FragmentListAdapter extends androidx.fragment.app.FragmentStatePagerAdapter
{

    private Context context;

    private final ArrayList<Fragment> fragments;

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Pages through a caller-supplied list of fragments, where position n returns the nth fragment
     * and the page count is the list size. The list is kept by reference.
     */
    public FragmentListAdapter(Context context, FragmentManager manager, ArrayList<Fragment> fragmentList) {
        super(manager);
        this.fragments = fragmentList;
        this.context = context;
    }
}
