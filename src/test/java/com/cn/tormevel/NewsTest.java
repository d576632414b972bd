/*
 * Drives the news and web screens under Robolectric against the local server that server.root()
 * names. Each screen's visible texts and the WebView's last loaded URL are read through shadows,
 * and fetch checks that the server really serves a loaded URL. Link tests hand URLs straight to
 * the WebView client's shouldOverrideUrlLoading and read the intent it starts. Background work is
 * awaited with waitFor, and the last test runs its own raw socket server to test the image
 * download.
 */
package com.cn.tormevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;

import com.cn.tormevel.adapter.AsyncImageLoader;
import com.cn.tormevel.beans.News;
import com.cn.tormevel.common.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** News list, web pages and their links, news items, the image gallery and the map screen. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppTestSupport {

	/**
	 * Reads the whole response as UTF-8; for an HTTP error status such as 404, openStream throws
	 * instead of returning the error page.
	 */
	private static String fetch(String url) throws Exception {
		return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static List<String> screen(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	private static WebView web(Activity a) {
		return a.findViewById(R.id.mWebView);
	}

	private static String loaded(Activity a) {
		// Null until the activity calls loadUrl, which newsItemGivenFetchedOrMissing uses to tell
		// whether a page was loaded at all.
		return shadowOf(web(a)).getLastLoadedUrl();
	}

	/** The page WebActivity opens for this link. */
	private Intent link(WebActivity a, String url) {
		// The assertion requires the client to take the URL over (return true); idling then runs
		// any work it posted. The result is null when the link only opens a dialog, as for tel:
		// below.
		assertTrue(shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), url));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(a).getNextStartedActivity();
	}

	/** The list screens' request threads now running. */
	private static long requestThreads() {
		// Threads are matched by the name "getData"; the count is only compared with a baseline
		// taken at the start of a test.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("getData")).count();
	}

	@Test
	public void listPagesOnScrollAndRowOpensItsPage() throws Exception {
		// Baseline taken first, so threads left over from earlier tests do not count against this
		// one.
		long threads = requestThreads();
		// Built through a controller rather than start so the activity can be destroyed at the end
		// of the test.
		ActivityController<NewsActivity> news = Robolectric.buildActivity(NewsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				NewsActivity.class).putExtra("cat_id", "1").putExtra("cat_name", "警务资讯")).setup();
		NewsActivity a = news.get();
		ListView list = a.findViewById(R.id.mListView);
		waitFor(() -> list.getCount() > 0);
		// The first page holds 10 rows.
		assertEquals(10, list.getCount());
		// Back button, the title from cat_name, then the first row's fields.
		assertEquals(List.of("返回", "警务资讯", "民警帮助走失老人回家", "警务资讯", "233", "2014-03-23 09:41"),
				screen(a).subList(0, 6));
		// Selecting the last of the 10 rows scrolls to the end, which makes the list ask for the
		// next page; 14 rows in all means the second page added 4.
		list.setSelection(9);
		waitFor(() -> list.getCount() > 10);
		assertEquals(14, list.getCount());

		// Position 10 is the first row of the second page.
		shadowOf(list).performItemClick(10);
		Intent next = shadowOf(a).getNextStartedActivity();
		WebActivity page = start(WebActivity.class, next);
		assertEquals(next.getStringExtra("url"), loaded(page));
		// The page URL carries that row's id, here 6.
		assertTrue(loaded(page).contains("&id=6&"));
		assertTrue(fetch(loaded(page)).contains("<h1>交警提醒雨天行车注意安全</h1>"));
		assertTrue(screen(page).contains("资讯详情"));
		// Destroying the activity must let its request threads end; the wait returns once their
		// count is back to the baseline.
		news.destroy();
		waitFor(() -> requestThreads() == threads);
	}

	@Test
	public void newsItemGivenFetchedOrMissing() throws Exception {
		// A News holding only id 3, built through Common.MapToBean; given a whole item, the screen
		// loads the page for that id at once.
		News news = (News) Common.MapToBean(Map.of("id", "3"), News.class);
		assertTrue(loaded(start(NewsShowActivity.class, new Intent().putExtra("news", news))).contains("&id=3&"));

		// Given only newsId, the screen first fetches the item, so the URL appears later and has
		// to be waited for.
		NewsShowActivity a = start(NewsShowActivity.class, new Intent().putExtra("newsId", "5"));
		waitFor(() -> loaded(a) != null);
		assertTrue(fetch(loaded(a)).contains("<h1>流动人口居住登记办理须知</h1>"));
		assertTrue(screen(a).contains("详细内容"));

		// Id 99 is unknown: the toast carries the server's message and no page is loaded.
		NewsShowActivity b = start(NewsShowActivity.class, new Intent().putExtra("newsId", "99"));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("资讯不存在", ShadowToast.getTextOfLatestToast());
		assertNull(loaded(b));
	}

	@Test
	public void namedPageLinksReachTheirScreens() throws Exception {
		// "str" names a page; the loaded URL is the server root plus that name and
		// "/ukey/YOUR_UKEY".
		WebActivity a = start(WebActivity.class, new Intent().putExtra("str", "guide").putExtra("title", "办事指南"));
		assertEquals(server.root() + "guide/ukey/YOUR_UKEY", loaded(a));
		assertTrue(fetch(loaded(a)).contains("流动人口申报"));
		assertTrue(screen(a).contains("办事指南"));

		// A tel: link starts nothing at once; it asks first, and only the positive button starts
		// ACTION_CALL with the same URI.
		assertNull(link(a, "tel:110"));
		assertEquals("确定要拨打吗？", dialogMessage());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:110", call.getDataString());

		// The sms: body is percent-encoded UTF-8 and arrives decoded in the sms_body extra.
		Intent sms = link(a, "sms:?body=%E4%BD%A0%E5%A5%BD");
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("你好", sms.getStringExtra("sms_body"));

		// A map: link carries title, lat and lng as key=value pairs; MapActivity shows the title
		// and one text listing all three.
		Intent map = link(a, "map:title=%E6%B4%BE%E5%87%BA%E6%89%80&lat=22.8&lng=113.2");
		MapActivity place = start(MapActivity.class, map);
		assertEquals(List.of("返回", "派出所", "lat: 22.8\nlng: 113.2\ntitle: 派出所"), screen(place));
		// An empty title is left out of the extras, and a trailing key with no value does not stop
		// lat from being read.
		Intent bare = link(a, "map:title=&lat=22.8&lng");
		assertEquals("22.8", bare.getStringExtra("lat"));
		assertFalse(bare.hasExtra("title"));

		// An ordinary page on the server is not taken over (false), so the WebView loads it
		// itself.
		assertFalse(shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), server.root() + "about/ukey/YOUR_UKEY"));
	}

	@Test
	public void failedLoadShowsReload() {
		// A "url" extra is loaded as given.
		WebActivity a = start(WebActivity.class, new Intent().putExtra("url", server.root() + "about/ukey/YOUR_UKEY"));
		View reload = a.findViewById(R.id.layoutReload);
		assertEquals(View.INVISIBLE, reload.getVisibility());
		// The server is stopped first so that nothing can load again; the error is then raised by
		// hand through the client.
		server.stop();
		shadowOf(web(a)).getWebViewClient().onReceivedError(web(a), WebViewClient.ERROR_CONNECT, "refused", loaded(a));
		assertEquals(View.VISIBLE, reload.getVisibility());
		assertEquals("数据加载失败，请点击刷新按钮重试！", ShadowToast.getTextOfLatestToast());
		// Tapping the reload image hides the panel again and calls reload exactly once.
		a.findViewById(R.id.imgReload).performClick();
		assertEquals(View.INVISIBLE, reload.getVisibility());
		assertEquals(1, shadowOf(web(a)).getReloadInvocations());
	}

	@Test
	public void productLinkOpensGalleryOfItsImages() {
		WebActivity a = start(WebActivity.class, new Intent().putExtra("str", "about"));
		// product:id with no "=" passes no newsId extra.
		assertNull(link(a, "product:id").getStringExtra("newsId"));
		// product:id=1 passes 1 on, and the gallery fetches that item's images.
		Intent product = link(a, "product:id=1");
		ProductShowActivity gallery = start(ProductShowActivity.class, product);
		// The counter "1 / 3" shows three images with the first one current.
		waitFor(() -> screen(gallery).contains("1 / 3"));
		// The three texts that follow the first two on screen belong to the first image.
		assertEquals(List.of("派出所办公楼外景", "办公楼", "派出所办公楼外景"), screen(gallery).subList(2, 5));
		ImageView image = gallery.findViewById(R.id.product_image);
		waitFor(() -> image.getDrawable() != null);
		((ViewPager) gallery.findViewById(R.id.viewpager1)).setCurrentItem(2);
		assertTrue(screen(gallery).containsAll(List.of("3 / 3", "社区警务室", "警务室")));

		// Item 9 has no images, so "没有数据" shows both on screen and as a toast.
		ProductShowActivity empty = start(ProductShowActivity.class, new Intent().putExtra("newsId", "9"));
		waitFor(() -> screen(empty).contains("没有数据"));
		assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
	}

	/** A download cut off midway leaves no cached file behind, so the next load fetches the image again. */
	@Test
	public void cutImageDownloadIsFetchedAgain() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A real 4x4 PNG, served whole by the second response.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
		try (ServerSocket site = new ServerSocket(0)) {
			new Thread(() -> {
				// Serves exactly two connections. The first reply is chunked and announces 0x3e8 =
				// 1000 bytes but sends 10 before the socket closes; the second reply carries the
				// full PNG with its Content-Length.
				for (int i = 0; i < 2; i++) {
					try (Socket s = site.accept()) {
						// Drains the request once without parsing it, just so the reply follows
						// it.
						s.getInputStream().read(new byte[4096]);
						OutputStream out = s.getOutputStream();
						if (i == 0) {
							out.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n3e8\r\n0123456789".getBytes());
						} else {
							out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + png.size() + "\r\nConnection: close\r\n\r\n").getBytes());
							png.writeTo(out);
						}
					} catch (IOException e) {
						// Any IOException ends the thread; closing the ServerSocket when the try
						// block ends also unblocks accept this way.
						return;
					}
				}
			}).start();
			String url = "http://localhost:" + site.getLocalPort() + "/uploads/cut.png";
			// The cut download must give null. The second call decodes a 4-pixel-wide image only
			// if nothing partial was kept from the first call.
			assertNull(AsyncImageLoader.loadImageFromUrl(RuntimeEnvironment.getApplication(), url));
			Drawable image = AsyncImageLoader.loadImageFromUrl(RuntimeEnvironment.getApplication(), url);
			assertEquals(4, ((BitmapDrawable) image).getBitmap().getWidth());
		}
	}
}
