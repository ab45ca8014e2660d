/*
 * Supplies the banner ad SDK with callbacks for the Content screen. Only getContext and
 * addCloseButton do any work, and every other event is ignored. addCloseButton creates an
 * ImageView, stores it in Content.closeButton and adds it to Content's adLayout. It then shows
 * adPanel, so both of those Content fields must already exist when the SDK makes the call.
 */
package com.talsania;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.sdk.core.banner.AdEvent;
import ads.sdk.core.banner.AdListener;
import ads.sdk.core.banner.AdView;

class AdCloseListener implements AdListener {
    final Content content;
    AdCloseListener(Content content){
        this.content=content;
    }
    @Override
    public void onAdClosed(AdView adView) {
    
    }

    @Override
    public void onAdLoaded(AdView adView) {
    
    }

    @Override
    public void onAdClicked(AdView adView) {
    
    }

    @Override
    public void onAdFailed(AdView adView) {
    
    }

    @Override
    public Context getContext() {
        return content;
    }

    @Override
    public void addCloseButton(AdView adView) {
        RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Content is used as the Context for the new view, the same object getContext hands to the
        // SDK. The two rules above pin the button to the top-right corner of adLayout.
        content.closeButton = new ImageView(content);
        content.closeButton.setImageResource(R.drawable.close);
        content.adLayout.addView(content.closeButton, closeButtonParams);
        content.adPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdEvent(AdView adView, AdEvent event) {
    
    }
}
