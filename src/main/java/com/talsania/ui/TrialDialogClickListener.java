/*
 * Handles the positive button of the trial-ended dialog by asking the offers AdManager to show its
 * ad, using the fragment's activity reached through the parent listener.
 */
package com.talsania.ui;

import android.content.DialogInterface;

import adsdk.offers.AdManager;

/**
 * 试用期结束后的点击事件
 * 
 */
class TrialDialogClickListener implements DialogInterface.OnClickListener {

    final PageItemClickListener parent;

    TrialDialogClickListener(PageItemClickListener parentListener) {
        parent = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdManager.getInstance(parent.fragment.activity).showAd(
                parent.fragment.activity);
    }

}
