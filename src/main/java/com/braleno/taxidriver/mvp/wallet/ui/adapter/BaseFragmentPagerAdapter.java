/*
 * Gives a ViewPager a fixed list of fragments and a parallel list of tab titles, and remembers the
 * fragment the pager last made primary. Both lists are used exactly as passed in, so index i of
 * each must describe the same page. getCount follows the fragment list, so a title list shorter
 * than the fragment list makes getPageTitle throw.
 */
package com.braleno.taxidriver.mvp.wallet.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的固定页：titles[i] 是 fragments[i] 的标题；记住当前显示的页。
 */
public class BaseFragmentPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<String> mTitles;
    private final List<F> mFragments;
    private F mCurrentFragment;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<F> fragments) {
        // BaseFragment tracks visibility through setUserVisibleHint
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mTitles = titles;
        mFragments = fragments;
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The pager passes the object that instantiateItem returned, and for a
        // FragmentPagerAdapter that object is the fragment itself, so the cast to F holds. This
        // method is called again each time the current page changes, so getCurrentFragment follows
        // swipes.
        mCurrentFragment = (F) object;
        super.setPrimaryItem(container, position, object);
    }

    /** 当前显示的页；还未显示过任何页时为 null */
    public F getCurrentFragment() {
        return mCurrentFragment;
    }
}
