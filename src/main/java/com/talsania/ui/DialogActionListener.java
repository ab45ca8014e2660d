/*
 * Click handler for a dialog's action button. It asks AdManager to open the AdInfo's entry by id
 * and then cancels the dialog, if one was given, so the dialog closes after the open request. A
 * null dialog only skips the cancel.
 */
package com.talsania.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import ads.wall.AdInfo;
import ads.wall.AdManager;

class DialogActionListener implements View.OnClickListener {
    final ItemHost owner;
    private final Context context;
    private final AdInfo info;
    private final Dialog dialog;
    DialogActionListener(ItemHost owner, Context context, AdInfo info, Dialog dialog) {
        this.owner = owner;
        this.context = context;
        this.info = info;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
	AdManager.getInstance(context).open(context, info.getId());
		if (dialog != null) {
			dialog.cancel();
		}
    }
}
