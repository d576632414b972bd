/*
 * Drives the receipt screens by typing into the number field, tapping send and reading the message
 * of the dialog that ends the exchange; answer waits past any ProgressDialog shown while the
 * request runs. Binding takes two steps: send shows a confirmation, and confirm taps its positive
 * button. The server's bind records then show what reached it.
 */
package com.cn.tormevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.cn.tormevel.common.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/** Receipt search (InfomationActivity) and binding (MessageActivity) against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest extends AppTestSupport {

	/** Types the number, taps send; returns the dialog shown at the end, or null if none. */
	private static String send(Activity a, String number) {
		// Clears dialogs from earlier sends, so a null latest dialog means this send showed none.
		ShadowDialog.reset();
		allowClick();
		((EditText) a.findViewById(R.id.number)).setText(number);
		a.findViewById(R.id.send).performClick();
		return answer();
	}

	private static String answer() {
		if (ShadowDialog.getLatestDialog() == null) {
			return null;
		}
		// While a ProgressDialog is the latest dialog, the request is still running.
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		return dialogMessage();
	}

	private static String confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return answer();
	}

	@Test
	public void searchKnownUnknownAndBlank() {
		InfomationActivity a = start(InfomationActivity.class);
		assertEquals(a.getString(R.string.info_success), send(a, "A1001"));
		assertEquals(a.getString(R.string.info_failed), send(a, "B9999"));
		// A blank number shows no dialog and leaves the field empty.
		assertNull(send(a, "   "));
		assertEquals("", ((EditText) a.findViewById(R.id.number)).getText().toString());
	}

	@Test
	public void bindAfterConfirmLandsAndUnknownIsRefused() {
		InfomationActivity info = start(InfomationActivity.class);
		info.findViewById(R.id.message).performClick();
		MessageActivity a = start(MessageActivity.class, shadowOf(info).getNextStartedActivity());

		assertEquals("请再次进行确认\n\n将绑定回执号：A1002", send(a, "A1002"));
		// Nothing is recorded until the confirmation is accepted.
		assertEquals(0, server.records("bind").size());
		assertEquals("恭喜您，绑定成功!", confirm());
		Map<String, Object> bind = server.records("bind").get(0);
		assertEquals("A1002", bind.get("receipt_number"));
		// The device id sent is the one Common.getOpenUDID returns for this context.
		assertEquals(Common.getOpenUDID(a), bind.get("deviceid"));

		send(a, "B9999");
		assertEquals("回执号不存在，绑定失败", confirm());
		// The refused bind adds no record, so the count stays at 1, and the error code 1001 is
		// logged under the tag "nimei".
		assertEquals(1, server.records("bind").size());
		assertTrue(ShadowLog.getLogsForTag("nimei").stream().anyMatch(l -> l.msg.equals("error_code is : 1001")));
	}
}
