/*
 * Checks the data layer without any screens. Model pages through the stub server,
 * RemoteDataHandler keeps each status-1 reply, and later offline Models are answered from those
 * kept replies. Common's JSON conversions are tested on good and broken text. The online requests
 * run first and the server is stopped before the offline ones, because the offline answers exist
 * only once the online part has stored them.
 */
package com.cn.tormevel;

import static org.junit.Assert.*;

import android.content.Context;

import com.cn.tormevel.beans.News;
import com.cn.tormevel.beans.PostData;
import com.cn.tormevel.common.Common;
import com.cn.tormevel.handler.LocalDataHandler;
import com.cn.tormevel.model.Model;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CoreTest extends AppTestSupport {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Joins each row's id with single spaces and trims the trailing one, so an empty list gives an
	 * empty string.
	 */
	private static String ids(Model model) {
		StringBuilder out = new StringBuilder();
		for (Map<String, Object> row : model.getList())
			out.append(row.get("id")).append(' ');
		return out.toString().trim();
	}

	/**
	 * A new Model starts at page 0, so updateData asks for p=1 with listRows 10 and moves to page
	 * 1 only when the status is 1.
	 */
	private Model page(boolean online, PostData request) {
		Model model = new Model(context, online);
		model.updateData(request);
		return model;
	}

	@Test
	public void onlineRequestPagesAndOfflineAnswersFromLastGoodReply() throws Exception {
		PostData news = new PostData().add("m", "News");
		Model online = page(true, news);
		assertEquals("23 22 21 20 19 18 17 16 15 14", ids(online));
		assertEquals("23", online.getVal("count"));
		online.updateData(news);
		assertEquals(2, online.getPage());
		assertEquals("13 12 11 10 9 8 7 6 5 4", ids(online));
		// Listing feedback, adding an entry and then listing again stores the later list reply, so
		// the offline feedback list below is expected to hold the added entry.
		page(true, new PostData().add("m", "Feedback"));
		new Model(context, true).select(new PostData().add("m", "Feedback").add("a", "add").add("content", "新的"));
		page(true, new PostData().add("m", "Feedback"));
		server.stop();

		// This sends the same fields as the first online request (m=News, p=1, listRows=10), so
		// the stored first page answers it.
		Model offline = page(false, new PostData().add("m", "News"));
		assertEquals(1, offline.getStatus());
		assertEquals(1, offline.getPage());
		assertEquals("23 22 21 20 19 18 17 16 15 14", ids(offline));
		assertEquals("3 2 1", ids(page(false, new PostData().add("m", "Feedback"))));
		// Nothing is stored for this request, so the status is 0, which keeps the page at 0, and a
		// reply with no data list leaves the list empty.
		Model none = page(false, new PostData().add("m", "Nope"));
		assertEquals(0, none.getStatus());
		assertEquals(0, none.getPage());
		assertFalse(none.getInfo().isEmpty());
		assertTrue(none.getList().isEmpty());
		assertNull(new LocalDataHandler(context).getValue("{\"m\":\"Nope\"}"));
	}

	@Test
	public void jsonConversionsOnGoodAndBrokenText() throws Exception {
		String text = "{\"status\":1,\"info\":null,\"data\":[{\"id\":5,\"title\":\"标题\"}]}";
		Map<String, Object> map = Common.stringToMap(text);
		assertEquals(1, map.get("status"));
		assertNull(map.get("info"));
		Map<String, Object> row = ((List<Map<String, Object>>) map.get("data")).get(0);
		assertEquals("标题", row.get("title"));
		assertEquals("5", ((News) Common.MapToBean(row, News.class)).getId());
		assertEquals("5", ((News) Common.JSONObjectToBean(new JSONObject(text).getJSONArray("data")
				.getJSONObject(0), News.class)).getId());
		// Each of these yields null, and RemoteDataHandler turns a null into status 0 with an
		// empty info.
		for (String broken : new String[] { "{\"status\":1,", "[{\"id\":5}]", "<html>404</html>", "", null })
			assertNull(broken, Common.stringToMap(broken));
	}
}
