/*
 * Lists the device's contacts that have phone numbers and hands the tapped contact's numbers back
 * to the caller. onCreate runs readContacts to fill contactList before the adapter is built, so
 * the list shows whatever that read collected. A tap joins the numbers at that position and
 * finishes.
 */
package com.cn.tormevel;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cn.tormevel.adapter.ContactsListAdapter;
import com.cn.tormevel.beans.ContactInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's contacts that have phone numbers. Tapping one returns its numbers, comma-separated,
 * under "phoneNumbers" with RESULT_CANCELED, which RecommandActivity reads.
 */
public class ContactListActivity extends MyActivity {
	/**
	 * Filled once by readContacts. The adapter and the click handler both read it, so a list
	 * position is an index into it.
	 */
	private List<ContactInfo> contactList = new ArrayList<ContactInfo>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactslist_activity);
		setHeader("通讯录");

		// Must run before the adapter is made, because the adapter is given this list.
		readContacts();
		ListView listView = (ListView) findViewById(R.id.mlistdata);
		listView.setAdapter(new ContactsListAdapter(this, contactList));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("phoneNumbers", TextUtils.join(",", contactList.get(position).getContactPhone()));
				setResult(RESULT_CANCELED, intent);
				finish();
			}
		});
	}

	/**
	 * One ContactInfo per contact, with all its numbers, spaces and dashes taken out.
	 */
	private void readContacts() {
		// Keyed by contact id, so the several phone rows of one contact merge into one entry, and
		// LinkedHashMap keeps the cursor's order. For example, rows (7, A, 12-34) and (7, A, 56
		// 78) give one contact A with [1234, 5678].
		Map<String, ContactInfo> contacts = new LinkedHashMap<String, ContactInfo>();
		Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
						ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
		// With a null cursor the list stays empty and the screen shows no rows.
		if (cursor == null) {
			return;
		}
		while (cursor.moveToNext()) {
			String contactId = cursor.getString(0);
			if (!contacts.containsKey(contactId)) {
				contacts.put(contactId, new ContactInfo(cursor.getString(1), new ArrayList<String>()));
			}
			contacts.get(contactId).getContactPhone().add(cursor.getString(2).replaceAll("[\\s-]", ""));
		}
		cursor.close();
		contactList.addAll(contacts.values());
	}
}
