/*
 * Opens a dialog for one offer: its title, a row of two ImageViews, then a 下载 and a 关闭 button
 * whose listeners each receive the dialog, so they can dismiss it. The dialog is shown before
 * BitmapLoaderTask starts, so it appears at once and the images arrive later through the shared
 * handler.
 */
package com.talsania.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ads.wall.AdInfo;

/**
 * Shows an offer's detail dialog: its two images, loaded by BitmapLoaderTask, and two buttons.
 */
public class ItemHost {

	private static ItemHost instance;

	public static ItemHost getInstance() {
		if (instance == null) {
			instance = new ItemHost();
		}
		return instance;
	}

	// BitmapLoaderTask posts the loaded images here, to the main thread.
	final Handler handler = new Handler();

	public void open(Context context, AdInfo info) {
		Dialog dialog = new Dialog(context);
		dialog.setTitle(info.getTitle());
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout images = new LinearLayout(context);
		ImageView first = new ImageView(context);
		ImageView second = new ImageView(context);
		images.addView(first);
		images.addView(second);
		root.addView(images);
		Button action = new Button(context);
		action.setText("下载");
		action.setOnClickListener(new DialogActionListener(this, context, info, dialog));
		// Child order matters: the image row at 0, 下载 at 1 and 关闭 at 2, as RecommendTest indexes
		// them.
		root.addView(action);
		Button cancel = new Button(context);
		cancel.setText("关闭");
		cancel.setOnClickListener(new DialogCancelListener(this, context, info, dialog));
		root.addView(cancel);
		dialog.setContentView(root);
		dialog.show();
		new BitmapLoaderTask(this, context, info, first, second).execute();
	}
}
