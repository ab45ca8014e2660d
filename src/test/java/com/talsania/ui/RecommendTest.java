/*
 * Tests the recommendation page against a local HTTP server that returns one small PNG for any
 * path ending in .png and 404 for anything else. Each test fills the shared offer list of the wall
 * SDK's AdManager, starts MainActivity, swipes to page 1 and waits until the rows are built, then
 * presses row buttons, opens the detail dialog or runs BitmapLoaderTask by hand. The list is
 * cleared before and after every test so offers never carry over between them.
 */
package com.talsania.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ads.wall.AdInfo;
import ads.wall.AdManager;

import com.sun.net.httpserver.HttpServer;
import com.talsania.MainActivity;
import com.talsania.R;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecommendTest {

	private HttpServer server;
	private String base;
	private List<AdInfo> offers;
	private final ByteArrayOutputStream png = new ByteArrayOutputStream();

	@Before
	public void serveImages() throws Exception {
		// An 8x8 image encoded once into png; the handler writes these same bytes for every .png
		// request.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
		// Port 0 lets the system choose a free port, read back below to build base.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().endsWith(".png");
			// A length of -1 tells HttpServer to send no body.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				if (found) {
					png.writeTo(out);
				}
			}
		});
		server.start();
		base = "http://localhost:" + server.getAddress().getPort() + "/";
		// The singleton's list is shared by every test and by the app code that reads it.
		offers = AdManager.getInstance(null).getInfoList();
		offers.clear();
	}

	@After
	public void stopServer() {
		offers.clear();
		server.stop(0);
	}

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static ListView offerList(MainActivity activity) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		pager.setCurrentItem(1);
		View page = ((FragmentListPagerAdapter) pager.getAdapter()).getItem(1).getView();
		// The support library wraps the fragment's root in a frame.
		return (ListView) ((ViewGroup) ((ViewGroup) page).getChildAt(0)).getChildAt(0);
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls at most 300 times, 100 ms apart, about 30 seconds, idling the main looper each
		// time so results posted there run; the final assert fails if the condition never turns
		// true.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	// The row's buttons: child 1 holds 详情, child 2 holds 下载; each over its highlight.
	private static ViewGroup button(ViewGroup row, int index) {
		return (ViewGroup) row.getChildAt(index);
	}

	private ViewGroup firstRow() throws InterruptedException {
		// offer-1 has two images the server serves; offer-2's second URL lacks .png and gets a
		// 404.
		offers.add(new AdInfo("offer-1", "Star Notes", base + "a.png", base + "b.png"));
		offers.add(new AdInfo("offer-2", "Moon Maps", base + "c.png", base + "missing"));
		ListView list = offerList(start());
		// Rows appear only after the background load, hence the wait.
		waitFor(() -> list.getChildCount() == 2);
		assertEquals("Moon Maps", ((TextView) ((ViewGroup) list.getChildAt(1)).getChildAt(0)).getText().toString());
		return (ViewGroup) list.getChildAt(0);
	}

	@Test
	public void toastShowsOnFirstTwoOpeningsOnly() {
		// Three launches; only the first two may show the hint toast.
		start();
		start();
		start();
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("若推荐内容暂时没显示，稍后再来", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineLeavesListEmptyWithoutRetrying() {
		offers.add(new AdInfo("offer-1", "Star Notes"));
		// No active network, so DeviceInfo.isOnline reports false.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		MainActivity activity = start();
		ListView list = offerList(activity);
		RecommendFragment page = (RecommendFragment) ((FragmentListPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter()).getItem(1);
		long began = System.currentTimeMillis();
		// loadItems, called on the test thread, has to return within one second while offline.
		new LoadListTask(page, activity, list).loadItems();
		assertTrue(System.currentTimeMillis() - began < 1000);
		shadowOf(getMainLooper()).idle();
		// No adapter was ever set, so the list stays empty.
		assertNull(list.getAdapter());
	}

	@Test
	public void offerRowButtonsOpenOfferRevealHighlightAndOpenDetail() throws Exception {
		ViewGroup row = firstRow();
		assertEquals("Star Notes", ((TextView) row.getChildAt(0)).getText().toString());
		for (int index = 1; index <= 2; index++) {
			Button pressed = (Button) button(row, index).getChildAt(0);
			View highlight = button(row, index).getChildAt(1);
			assertEquals(View.INVISIBLE, highlight.getVisibility());
			// obtain takes down time, event time, action, x, y and meta state; DOWN shows the
			// highlight and UP hides it again.
			pressed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
			assertEquals(View.VISIBLE, highlight.getVisibility());
			pressed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
			assertEquals(View.INVISIBLE, highlight.getVisibility());
		}
		// 下载 opens the offer through AdManager.open, which logs its id under OfferList.
		button(row, 2).getChildAt(0).performClick();
		assertEquals("open offer-1", ShadowLog.getLogsForTag("OfferList").get(0).msg);
		button(row, 1).getChildAt(0).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Let the dialog's image download finish before the server stops, so that it can't hang.
		FutureTask<Void> downloaded = new FutureTask<>(() -> null);
		// SERIAL_EXECUTOR runs tasks one at a time in submission order, so this empty task
		// finishes only after the dialog's BitmapLoaderTask; get() blocks until then.
		AsyncTask.SERIAL_EXECUTOR.execute(downloaded);
		downloaded.get();
	}

	/**
	 * A fixed 320dp-wide mdpi portrait screen makes the image sizes asserted below repeatable.
	 */
	@Test
	@Config(qualifiers = "w320dp-h480dp-port-mdpi")
	public void detailDialogShowsBothImagesAndEachButtonOpensOfferAndCloses() throws Exception {
		ViewGroup row = firstRow();
		for (int index = 1; index <= 2; index++) {
			// Reopened each round, since both dialog buttons close it.
			button(row, 1).getChildAt(0).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
			ViewGroup images = (ViewGroup) content.getChildAt(0);
			ImageView first = (ImageView) images.getChildAt(0);
			ImageView second = (ImageView) images.getChildAt(1);
			waitFor(() -> first.getDrawable() != null && second.getDrawable() != null);
			assertEquals(130, first.getLayoutParams().width);
			assertEquals(210, second.getLayoutParams().height);
			// Index 1 is 下载 and 2 is 关闭; each closes the dialog and adds one OfferList log, so the
			// log count equals index.
			content.getChildAt(index).performClick();
			assertFalse(dialog.isShowing());
			assertEquals(index, ShadowLog.getLogsForTag("OfferList").size());
		}
	}

	@Test
	public void failedImageLeavesViewsUnchanged() {
		MainActivity activity = start();
		ImageView first = new ImageView(activity);
		ImageView second = new ImageView(activity);
		BitmapLoaderTask task = new BitmapLoaderTask(ItemHost.getInstance(), activity,
				new AdInfo("offer-2", "Moon Maps", base + "c.png", base + "missing"), first, second);
		// Run on the test thread: c.png loads, while the second URL gets a 404.
		task.loadBitmaps();
		assertNotNull(task.firstBitmap);
		// With false, neither view gets a drawable although the first bitmap loaded.
		task.showBitmaps(false);
		shadowOf(getMainLooper()).idle();
		assertNull(first.getDrawable());
		assertNull(second.getDrawable());
	}

	@Test
	public void imageDownloadsCloseTheirConnections() throws Exception {
		// A raw socket lets the test see whether the client closed each connection.
		try (ServerSocket listener = new ServerSocket(0)) {
			String url = "http://localhost:" + listener.getLocalPort() + "/a.png";
			FutureTask<Integer> closed = new FutureTask<>(() -> {
				Socket[] sockets = new Socket[2];
				for (int i = 0; i < 2; i++) {
					sockets[i] = listener.accept();
					BufferedReader request = new BufferedReader(new InputStreamReader(sockets[i].getInputStream()));
					// Reads request headers up to the blank line that ends them.
					while (!request.readLine().isEmpty()) {
					}
					// Content-Length lets the client read the body without the server closing the
					// connection.
					sockets[i].getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + png.size() + "\r\n\r\n").getBytes());
					png.writeTo(sockets[i].getOutputStream());
				}
				int count = 0;
				for (Socket socket : sockets) {
					socket.setSoTimeout(2000);
					try {
						// read() returns -1 only once the client has closed its side; after 2
						// seconds the timeout leaves that socket uncounted.
						count += socket.getInputStream().read() == -1 ? 1 : 0;
					} catch (SocketTimeoutException e) {
					}
				}
				return count;
			});
			new Thread(closed).start();
			// Null context and views are enough here because only loadBitmaps runs, not the
			// display step.
			BitmapLoaderTask task = new BitmapLoaderTask(ItemHost.getInstance(), null,
					new AdInfo("offer-1", "Star Notes", url, url), null, null);
			task.loadBitmaps();
			assertNotNull(task.secondBitmap);
			assertEquals(2, (int) closed.get());
		}
	}
}
