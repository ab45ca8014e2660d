/*
 * Robolectric tests that drive the app through its screens: the book list and pager, the daily use
 * counter, the saved list position, the trial gate and its dialog, the categoryIndex switch, the
 * offer wall button and reading one item. State passes between steps through the static AppConfig
 * fields and the "config" preferences, which the tests set directly to pick a case.
 */
package com.talsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.sdk.core.banner.AdView;

import com.talsania.ui.FragmentListPagerAdapter;
import com.talsania.ui.RecommendFragment;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private MainActivity start() {
		// setup() takes the activity through create, start and resume and makes it visible, so the
		// fragments and the banner are attached.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void assertBanner(RelativeLayout adLayout) {
		// Child 0 is the banner itself and child 1 its close image, added once the banner is
		// attached.
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
		assertTrue(adLayout.getChildAt(1) instanceof ImageView);
	}

	@Test
	public void startShowsBookListWithBannerAndSwipesToRecommendations() {
		MainActivity activity = start();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(0, pager.getCurrentItem());
		ListView list = (ListView) activity.findViewById(R.id.listView);
		assertEquals(AppConfig.bookNames.length, list.getChildCount());
		for (int i = 0; i < AppConfig.bookNames.length; i++) {
			assertEquals(AppConfig.bookNames[i], ((TextView) list.getChildAt(i)).getText().toString());
		}
		assertBanner((RelativeLayout) activity.findViewById(R.id.adlayout));
		pager.setCurrentItem(1);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(((FragmentListPagerAdapter) pager.getAdapter()).getItem(1) instanceof RecommendFragment);
	}

	@Test
	public void daysOfUseCountOncePerDay() {
		MainActivity activity = start();
		// A second launch on the same day finds lastday equal to today and leaves firstshow at 1.
		start();
		assertEquals(1, AppConfig.getPrefInt("firstshow", activity));
	}

	/**
	 * The short h150dp screen leaves room for only part of the list, so setSelection(1) can make
	 * row 1 the first visible one.
	 */
	@Test
	@Config(qualifiers = "h150dp")
	public void firstVisibleRowIsSavedWhenScrollStopsAndRestored() {
		ListView list = (ListView) start().findViewById(R.id.listView);
		list.setSelection(1);
		shadowOf(getMainLooper()).idle();
		// The listener is called directly with SCROLL_STATE_IDLE, the state at which it saves the
		// first visible position.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(1, AppConfig.getPrefInt("listviewstatemain", list.getContext()));
		// A fresh MainActivity reads the saved value back and scrolls to row 1.
		assertEquals(1, ((ListView) start().findViewById(R.id.listView)).getFirstVisiblePosition());
	}

	@Test
	public void bookOpensWithinTrialAndTrialDialogAfterIt() {
		MainActivity activity = start();
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// firstshow 7 still counts as inside the trial, while 8 below is past it.
		AppConfig.putPrefInt("firstshow", 7, activity);
		shadowOf(list).performItemClick(1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SecondLayer.class.getName(), next.getComponent().getClassName());
		// The tapped position travels as the "position" extra and is also stored in
		// AppConfig.chapterIndex.
		assertEquals(1, next.getIntExtra("position", -1));
		assertEquals(1, AppConfig.chapterIndex);

		AppConfig.putPrefInt("firstshow", 8, activity);
		shadowOf(list).performItemClick(0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("试用期结束，下载任意一款软件获得使用权，并能删除广告！", shadowOf(dialog).getMessage().toString());
		// The positive button asks for the offer wall, which logs once under the OfferWall tag.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("OfferWall").size());
	}

	@Test
	public void categoryOneOpensBooksPastTheTrialWithoutBanner() {
		// Changed in a static field, so the finally block restores 0 for the tests that follow.
		AppConfig.categoryIndex = 1;
		try {
			MainActivity activity = start();
			AppConfig.putPrefInt("firstshow", 8, activity);
			assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adlayout)).getChildCount());
			shadowOf((ListView) activity.findViewById(R.id.listView)).performItemClick(0);
			assertEquals(SecondLayer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		} finally {
			AppConfig.categoryIndex = 0;
		}
	}

	@Test
	public void recommendButtonOpensOfferWall() {
		start().findViewById(R.id.tuijian).performClick();
		assertEquals(1, ShadowLog.getLogsForTag("OfferWall").size());
	}

	@Test
	public void tappedItemOfTappedBookShowsWithLinksBlockedAndBanner() throws Exception {
		MainActivity activity = start();
		shadowOf((ListView) activity.findViewById(R.id.listView)).performItemClick(1);
		SecondLayer layer = Robolectric.buildActivity(SecondLayer.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		// SecondLayer's content view is a bare ListView, the first child of android.R.id.content.
		ListView items = (ListView) ((ViewGroup) layer.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(AppConfig.itemNames[1][0], ((TextView) items.getChildAt(0)).getText().toString());
		shadowOf(items).performItemClick(1);
		Content content = Robolectric.buildActivity(Content.class, shadowOf(layer).getNextStartedActivity()).setup().get();

		WebView webView = (WebView) content.findViewById(R.id.webView);
		String url = shadowOf(webView).getLastLoadedUrl();
		assertEquals("file:///android_asset/1_1.html", url);
		try (InputStream text = content.getAssets().open("1_1.html")) {
			// The \\A delimiter makes next() return the whole file as one token.
			assertTrue(new Scanner(text, "UTF-8").useDelimiter("\\A").next().contains(AppConfig.itemNames[1][1]));
		}
		// A true result means the WebView does not load the link itself.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.com/"));
		// adPanel becomes visible once the attached banner asks for its close button.
		assertEquals(View.VISIBLE, content.findViewById(R.id.adPanel).getVisibility());
		assertBanner((RelativeLayout) content.findViewById(R.id.adlayout));
	}
}
