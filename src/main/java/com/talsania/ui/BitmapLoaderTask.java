/*
 * Downloads the two images of an AdInfo on a background thread and hands them to
 * ApplyBitmapsRunnable for display. doInBackground calls loadBitmaps, which fills firstBitmap and
 * secondBitmap. onPostExecute calls showBitmaps, which posts the runnable to the owner's handler
 * only when both images decoded. The fields are package-visible so the runnable can read the
 * views, bitmaps and context.
 */
package com.talsania.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import ads.wall.AdInfo;

class BitmapLoaderTask extends AsyncTask<Void, Void, Boolean> {
    final ItemHost owner;
    Bitmap secondBitmap;
    Bitmap firstBitmap;
    AdInfo info;
    ImageView firstView;
    ImageView secondView;
    Context context;
    public BitmapLoaderTask(ItemHost owner,Context context, AdInfo info, ImageView firstImage, ImageView secondImage) {
	super();
    this.owner =owner;
	this.info = info;
	this.firstView = firstImage;
	this.secondView = secondImage;
	this.context = context;
    }
    // 加载两张图片
    protected Boolean loadBitmaps(Void... params) {
	BitmapFactory.Options options = new BitmapFactory.Options();
	// An inSampleSize of 1 decodes each image at full resolution.
	options.inSampleSize = 1;
	DefaultHttpClient iconClient = new DefaultHttpClient();
	DefaultHttpClient screenshotClient = new DefaultHttpClient();
	try {
	    // Spaces are encoded as %20 because HttpGet rejects raw spaces in a URI. The first two
	    // image URLs are used, so a shorter array throws and the exception is only logged.
	    HttpEntity iconEntity = iconClient.execute(new HttpGet(
		    info.getImageUrls()[0].replaceAll(" ", "%20"))).getEntity();
	    firstBitmap = BitmapFactory.decodeStream(iconEntity.getContent(),
		    null, options);
	    HttpEntity screenshotEntity = screenshotClient
		    .execute(new HttpGet(info.getImageUrls()[1]
			    .replaceAll(" ", "%20"))).getEntity();
	    secondBitmap = BitmapFactory.decodeStream(
		    screenshotEntity.getContent(), null, options);
	} catch (Exception e) {
	    e.printStackTrace();
	} finally {
	    // Shutting the clients down closes their connections, and with them the response streams.
	    iconClient.getConnectionManager().shutdown();
	    screenshotClient.getConnectionManager().shutdown();
	}
	return false;
    }

    // 显示图片
    protected void showBitmaps(Boolean result) {
	try {
	    // If either download failed, its bitmap stays null and neither view changes, so a single
	    // image is never shown alone.
	    if (firstBitmap != null && secondBitmap != null) {
                	owner.handler.post(new ApplyBitmapsRunnable(this));
		}

	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    @Override
    protected Boolean doInBackground(Void... params) {
	return loadBitmaps(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
	showBitmaps(result);
    }
}
