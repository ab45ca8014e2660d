/*
 * Saves the main list's scroll position: when scrolling comes to rest, the index of the first
 * visible row is written to the int preference listviewstatemain.
 */
package com.talsania.ui;

import android.widget.AbsListView;

import com.talsania.AppConfig;

class ListScrollListener implements AbsListView.OnScrollListener {

    final MainListFragment fragment;

    ListScrollListener(MainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state triggers a write, so one value is saved when a scroll ends rather
        // than on every state change.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

            int index = fragment.listView.getFirstVisiblePosition();// 获取可视区域的第一个条目的位置
            System.out.println("返回的位置是：" + index);
            AppConfig.putPrefInt("listviewstatemain", index, fragment.activity);// 记住主列表当前位置
        }
    }

}
