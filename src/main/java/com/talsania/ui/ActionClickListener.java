/*
 * Click handler that hands the id of its AdInfo to the AdManager instance for the same Context,
 * which opens that entry. Each listener is bound to exactly one AdInfo.
 */
package com.talsania.ui;

import android.content.Context;
import android.view.View;

import ads.wall.AdInfo;
import ads.wall.AdManager;

class ActionClickListener implements View.OnClickListener {
    final ItemFactory owner;
    private final Context context;
    private final AdInfo info;
    ActionClickListener(ItemFactory owner, Context context, AdInfo info) {
        this.owner = owner;
        this.context = context;
        this.info = info;
    }
    @Override
    public void onClick(View v) {
	AdManager.getInstance(context).open(context, info.getId());
    }
}
