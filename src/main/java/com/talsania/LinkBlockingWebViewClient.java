/*
 * A WebViewClient that blocks every link navigation: returning true tells the WebView the URL was
 * handled, so no page loads.
 */
package com.talsania;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// 拦截所有链接跳转
class LinkBlockingWebViewClient extends WebViewClient {
	final Content content;
	LinkBlockingWebViewClient(Content content) {
		this.content = content;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView,	String urlString) {
		return true;
	}
}
