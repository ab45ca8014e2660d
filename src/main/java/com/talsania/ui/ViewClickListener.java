package com.talsania.ui;

import android.content.Context;
import android.view.View;

import adsdk.offers.AdManager;

class ViewClickListener implements View.OnClickListener {

    final MainListFragment activity;

    ViewClickListener(MainListFragment aActivity) {
        activity = aActivity;
    }

    @Override
    public void onClick(View view) {
        // Every click on any view using this listener opens the ad.
        AdManager.getInstance((Context) activity.activity).showAd(activity.activity);
    }

}
