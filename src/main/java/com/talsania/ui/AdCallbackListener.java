/*
 * Receives banner ad callbacks for MainListFragment, giving the SDK the fragment's activity as
 * context and, when asked, placing a close icon in the top-right corner of the fragment's ad
 * layout. The load, event, click, close and failure callbacks do nothing.
 */
package com.talsania.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.sdk.core.banner.AdEvent;
import ads.sdk.core.banner.AdListener;
import ads.sdk.core.banner.AdView;

import com.talsania.R;

class AdCallbackListener implements AdListener {

    final MainListFragment fragment;

    AdCallbackListener(MainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        return fragment.activity;
    }

    @Override
    public void addCloseButton(AdView adView) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The new icon is stored in the fragment's headerImage field, so each call replaces the
        // earlier reference with a fresh view.
        fragment.headerImage = new ImageView(fragment.activity);
        fragment.headerImage.setImageResource(R.drawable.close);
        fragment.adLayout.addView(fragment.headerImage, params);
    }

    @Override
    public void onAdLoaded(AdView adView) {
    }

    @Override
    public void onAdEvent(AdView adView, AdEvent adEvent) {
    }

    @Override
    public void onAdClicked(AdView adView) {
    }

    @Override
    public void onAdClosed(AdView adView) {
    }

    @Override
    public void onAdFailed(AdView adView) {
    }

}
