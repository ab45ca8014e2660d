/*
 * Displays one item's HTML text from the app's assets in a WebView, with a banner ad placed into
 * adLayout. onCreate reads the static AppConfig.chapterIndex and AppConfig.itemIndex, so callers
 * must set both before starting this activity. The banner's AdCloseListener is handed this
 * activity, whose package-private adPanel, adLayout and closeButton fields it can reach.
 */
package com.talsania;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.sdk.core.banner.AdView;

/**
 * Shows the text of item AppConfig.itemIndex of book AppConfig.chapterIndex, with a banner above.
 */
public class Content extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);
		// adPanel stays hidden until AdCloseListener.addCloseButton shows it.
		adPanel = findViewById(R.id.adPanel);
		adLayout = (RelativeLayout) findViewById(R.id.adlayout);
		WebView webView = (WebView) findViewById(R.id.webView);
		webView.setWebViewClient(new LinkBlockingWebViewClient(this));
		webView.loadUrl("file:///android_asset/" + AppConfig.chapterIndex + "_"
				+ AppConfig.itemIndex + ".html");
		AdView adView = new AdView(this, "YOUR_PUBLISHER_ID", AppConfig.encryptionSeed,
				"FLEXIBLE_BANNER");
		adView.setAdEventListener(new AdCloseListener(this));
		adLayout.addView(adView);
	}

	ImageView closeButton;

	RelativeLayout adLayout;

	View adPanel;
}
