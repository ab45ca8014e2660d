/*
 * Feeds a fragment pager from a list passed in by the caller, reporting the list's size as the
 * page count and casting each element back to Fragment by index.
 */
package com.talsania.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List fragments;

    /*
     * 通过getItem()返回待显示的Fragment对象 getCount()返回其中要显示的Fragment个数
     * 这里依赖构造方法传入了一个List<Fragment>
     */
    public FragmentListPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The list is raw, so its elements must be Fragment instances; a position outside
        // 0..size-1 throws from List.get.
        return (Fragment) fragments.get(position);
    }

}
