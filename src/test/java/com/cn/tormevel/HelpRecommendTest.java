/*
 * Covers the help and recommend screens. Tapping a help number starts a phone call and records the
 * call on the stub server. Recommending sends one SMS per entered number and shows a dialog of
 * totals and failures. The contact picker reads a test contacts provider registered under the
 * contacts authority, lists each contact once, and hands every number of the chosen contact back
 * to the recommend screen.
 */
package com.cn.tormevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.internal.telephony.ISms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** Help phones (PhoneActivity), recommending by SMS (RecommandActivity) and the contact picker. */
@RunWith(RobolectricTestRunner.class)
public class HelpRecommendTest extends AppTestSupport {

	/** The host's contacts provider: one row per number, as a phone's gives them. */
	public static class Contacts extends ContentProvider {
		/**
		 * Ignores every argument. Contact 1 has two rows whose numbers contain spaces and dashes,
		 * which the picker has to group and strip.
		 */
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(new String[] { Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER });
			c.addRow(new Object[] { "1", "王五", "138 0000-0000" });
			c.addRow(new Object[] { "2", "赵六", "13900000000" });
			c.addRow(new Object[] { "1", "王五", "137-0000-0000" });
			return c;
		}

		/**
		 * Only query is used, so the rest return fixed empty answers.
		 */
		public boolean onCreate() { return true; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void tappingNumberCallsAndServerRecordsIt() {
		PhoneActivity a = start(PhoneActivity.class);
		// The second row holds a unit name and its direct line.
		View row = ((ListView) a.findViewById(R.id.list)).getChildAt(1);
		assertEquals(Arrays.asList("刑警中队", "直拨：27782106"), texts(row));
		// The call starts at once, while the server record comes from work off the UI thread,
		// hence the wait.
		row.findViewById(R.id.phone).performClick();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:27782106", call.getDataString());
		waitFor(() -> server.records("call").size() == 1);
		assertEquals("27782106", server.records("call").get(0).get("number"));
	}

	@Test
	public void smsToElevenDigitNumbersWithFailureCount() {
		// The host has no SMS service, which divideMessage asks for the subscription: a bare one.
		ShadowServiceManager.addBinderService("isms", ISms.class, ReflectionHelpers.createDelegatingProxy(ISms.class,
				new Object() { public IBinder asBinder() { return new Binder(); } }));
		RecommandActivity a = start(RecommandActivity.class);
		EditText numbers = a.findViewById(R.id.content);
		// Entries are split on commas and spaces are trimmed. The 3-digit "123" is not 11 digits,
		// so it gives "3 in all, 1 failed".
		numbers.setText("13800000000, 13900000000 ,123");
		a.findViewById(R.id.submit).performClick();
		assertEquals("共3个, 1个失败。\n", dialogMessage());
		TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		// The last message went to the second valid number, and its text is the message field's.
		assertEquals("13900000000", sms.getDestinationAddress());
		assertEquals(((EditText) a.findViewById(R.id.message)).getText().toString(), sms.getText());

		numbers.setText("");
		a.findViewById(R.id.submit).performClick();
		// An empty number field gives the wrong-number dialog.
		assertEquals("电话号码错误", dialogMessage());
	}

	@Test
	public void contactPickedFillsNumbers() {
		// Registers Contacts under the contacts authority, so the picker's queries reach it.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		RecommandActivity a = start(RecommandActivity.class);
		a.findViewById(R.id.contacts).performClick();
		IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		ContactListActivity c = start(ContactListActivity.class, pick.intent);
		ListView list = c.findViewById(R.id.mlistdata);
		// Each contact appears once, shown with its first number with spaces and dashes removed.
		assertEquals(Arrays.asList("王五", "13800000000", "赵六", "13900000000"), texts(list));
		shadowOf(list).performItemClick(0);
		assertTrue(c.isFinishing());
		shadowOf(a).receiveResult(pick.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
		// Picking contact 1 returns both of its numbers, digits only, joined by a comma.
		assertEquals("13800000000,13700000000", ((EditText) a.findViewById(R.id.content)).getText().toString());
	}
}
