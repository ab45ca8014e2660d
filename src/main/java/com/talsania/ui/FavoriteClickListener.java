/*
 * Click handler that passes its Context and the whole AdInfo to the ItemHost singleton's open
 * method, instead of only an id as the AdManager listeners do.
 */
package com.talsania.ui;

import android.content.Context;
import android.view.View;

import ads.wall.AdInfo;

class FavoriteClickListener implements View.OnClickListener {
    final ItemFactory owner;
    private final Context context;
    private final AdInfo info;
    FavoriteClickListener(ItemFactory owner, Context context, AdInfo info) {
        this.owner = owner;
        this.context = context;
        this.info = info;
    }
    @Override
    public void onClick(View v) {
	ItemHost.getInstance().open(context, info);
    }
}
