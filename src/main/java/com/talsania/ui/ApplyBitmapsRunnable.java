/*
 * Runs on the owner's handler after BitmapLoaderTask has fetched both images, sizing the two
 * ImageViews and then setting the bitmaps. Pixel sizes depend on screen width and orientation: a
 * 320-wide screen gets 130x210 in portrait and 210x350 in landscape. Widths other than 320 and 240
 * keep the existing layout params.
 */
package com.talsania.ui;

import android.app.Activity;
import android.content.res.Configuration;

import ads.wall.DeviceInfo;

class ApplyBitmapsRunnable implements Runnable {
        final BitmapLoaderTask task;
        ApplyBitmapsRunnable(BitmapLoaderTask task) {
            this.task = task;
        }
        @Override
        public void run() {
	    try {
		int width = DeviceInfo.screenWidth(task.context);
		// The Context is cast to Activity to read the orientation, so a non-Activity Context
		// throws into the catch below and leaves both images unset.
		int orientation = ((Activity) task.context).getResources()
			.getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
		    if (width == 320) {
			task.firstView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(130, 210));
			task.secondView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(130, 210));
		    } else if (width == 240) {
			task.firstView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(100, 150));
			task.secondView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(100, 150));
		    }
		} else {
		    if (width == 320) {
			task.firstView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(210, 350));
			task.secondView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(210, 350));
		    } else if (width == 240) {
			task.firstView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(140, 210));
			task.secondView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(140, 210));
		    }
		}
		task.firstView.setImageBitmap(task.firstBitmap);
		task.secondView.setImageBitmap(task.secondBitmap);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
}
