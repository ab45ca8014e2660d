/*
 * Click handler for a dialog button that, like DialogActionListener, asks AdManager to open the
 * AdInfo's entry by id. It then cancels the dialog when one was supplied, and a null dialog only
 * skips that cancel step.
 */
package com.talsania.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import ads.wall.AdInfo;
import ads.wall.AdManager;

class DialogCancelListener implements View.OnClickListener {
    final ItemHost owner;
    private final Context context;
    private final AdInfo info;
    private final Dialog dialog;
    DialogCancelListener(ItemHost owner, Context context, AdInfo info, Dialog dialog) {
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
