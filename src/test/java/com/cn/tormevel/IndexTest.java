/*
 * Checks the home screen under Robolectric: each child of the menu layout starts its own screen in
 * a fixed order, and the navigation bar holds the footer. It also checks that the notices screen
 * opened from the menu shows stripped text, and that the back key closes the activity only once
 * its dialog is confirmed.
 */
package com.cn.tormevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.tormevel.layout.FootBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexTest extends AppTestSupport {

	@Test
	public void menuOpensEachScreenAndShowsFooter() {
		IndexActivity index = start(IndexActivity.class);
		// The order must match the children of mLinearLayout one for one, since child i is clicked
		// and checked against entry i; the size check below catches an added or removed entry
		// before the loop.
		List<Class<?>> screens = Arrays.asList(DeclareActivity.class, DeclareTreatyActivity.class,
				InfomationActivity.class, NewsActivity.class, NoticesShowActivity.class, PhoneActivity.class,
				RecommandActivity.class, FeedbackActivity.class);
		ViewGroup menu = (ViewGroup) index.findViewById(R.id.mLinearLayout);
		assertEquals(screens.size(), menu.getChildCount());
		Intent notices = null;
		for (int i = 0; i < screens.size(); i++) {
			menu.getChildAt(i).performClick();
			// getNextStartedActivity takes the intent off the queue, so each pass sees only the
			// intent started by its own click.
			Intent next = shadowOf(index).getNextStartedActivity();
			assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
			// The notices intent is kept so that screen is started below with exactly the extras
			// the menu passes.
			if (screens.get(i) == NoticesShowActivity.class) {
				notices = next;
			}
		}
		ViewGroup navigation = (ViewGroup) index.findViewById(R.id.navigation);
		assertTrue(navigation.getChildAt(0) instanceof FootBarLayout);

		// The notices screen shows the raw HTML as text, without its tags.
		NoticesShowActivity shown = start(NoticesShowActivity.class, notices);
		assertEquals("办证须知", ((TextView) shown.findViewById(R.id.title)).getText().toString());
		String body = ((TextView) shown.findViewById(R.id.body)).getText().toString();
		assertTrue(body.length() > 20);
		assertFalse(body.contains("<p>"));
	}

	@Test
	public void backKeyAsksBeforeClosing() {
		IndexActivity index = start(IndexActivity.class);
		index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dialog's dismissal is posted to the main looper, so it is idled before isShowing is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(index.isFinishing());

		index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The second back press shows a new dialog, and getLatestAlertDialog returns that one, not
		// the one already dismissed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(index.isFinishing());
	}
}
