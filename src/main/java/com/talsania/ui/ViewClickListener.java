/*
 * Shows the offers AdManager ad for the fragment's activity whenever a view that has this listener
 * attached is clicked.
 */
package com.talsania.ui;

import android.view.View;

import adsdk.offers.AdManager;

class ViewClickListener implements View.OnClickListener {

    final MainListFragment fragment;

    ViewClickListener(MainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance(fragment.activity).showAd(fragment.activity);
    }

}
