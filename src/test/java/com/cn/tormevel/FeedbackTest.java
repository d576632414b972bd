/*
 * Exercises the feedback screens against the stub server: switching between the all and mine tabs,
 * adding feedback and seeing it under mine, and refusing blank text or sending while offline.
 * NoSandbox is registered as a shadow for the whole class, so the tab host can start its
 * activities under the test runtime.
 */
package com.cn.tormevel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cn.tormevel.common.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeedbackTest.NoSandbox.class)
public class FeedbackTest extends AppTestSupport {

	/** Host part (GUIDE §1): lets LocalActivityManager start the tabs' activities. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Treats every intent as an ordinary one.
			return false;
		}
	}

	/**
	 * Opens a new add screen, types the text and taps submit. It does not wait for the post to
	 * finish.
	 */
	private static FeedbackAddActivity add(String text) {
		FeedbackAddActivity add = start(FeedbackAddActivity.class);
		((EditText) add.findViewById(R.id.message)).setText(text);
		add.findViewById(R.id.submit).performClick();
		return add;
	}

	@Test
	public void tabsListAllAndMineAndAddingShowsInMine() {
		// The "myfb" type opens on the mine tab, so the all tab starts invisible.
		FeedbackActivity fb = start(FeedbackActivity.class, new Intent().putExtra("type", "myfb"));
		View all = fb.findViewById(R.id.layoutAllfb), my = fb.findViewById(R.id.layoutMyfb);
		assertEquals(View.INVISIBLE, all.getVisibility());
		fb.findViewById(R.id.txtAllfb).performClick();
		// The list loads off the UI thread, so the test waits until its eight texts are shown.
		waitFor(() -> texts(all).size() == 8);
		assertEquals("晚上村口路灯不亮，希望加强巡逻。", texts(all).get(0));
		assertEquals("请携带房产证明和出租人身份证。", texts(all).get(6));
		fb.findViewById(R.id.txtMyfb).performClick();
		assertEquals(List.of(), texts(my));

		fb.findViewById(R.id.top_menu_right).performClick();
		Intent addIntent = shadowOf(fb).getNextStartedActivityForResult().intent;
		assertEquals(FeedbackAddActivity.class.getName(), addIntent.getComponent().getClassName());
		// The text contains &, = and +, and it must come back unchanged (see below), so it
		// survives the form encoding of the post.
		FeedbackAddActivity add = add("门口积水&路灯=不亮+1");
		waitFor(add::isFinishing);
		assertEquals("反馈提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals(100, shadowOf(add).getResultCode());
		// The device id sent is Common.getOpenUDID.
		assertEquals(Common.getOpenUDID(add), server.records("feedback").get(0).get("deviceid"));
		// Result 100 makes the feedback screen reload the mine tab, which then shows the new
		// entry.
		shadowOf(fb).receiveResult(addIntent, 100, null);
		waitFor(() -> texts(my).size() == 2);
		assertEquals("门口积水&路灯=不亮+1", texts(my).get(0));
	}

	@Test
	public void emptyTextAndOfflineAreRefused() {
		// Text that is only spaces counts as empty and is not sent.
		FeedbackAddActivity add = add("  ");
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		assertEquals(0, server.records("feedback").size());

		waitFor(add("门口积水")::isFinishing);
		// Lets the next tap count before the network goes off.
		allowClick();
		setNetwork(false);
		int shown = ShadowToast.shownToastCount();
		add = add("门口积水");
		assertEquals(shown + 2, ShadowToast.shownToastCount()); // on opening and on sending
		assertEquals("网络不可用，请检查网络设置后重试。", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		// Only the earlier online feedback reached the server.
		assertEquals(1, server.records("feedback").size());
	}
}
