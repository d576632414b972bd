/*
 * Sends a recommendation text message to one or more phone numbers, typed in or picked in
 * ContactListActivity. Submit splits the number field on commas and sends the message, in parts,
 * through SmsManager to each entry that is 11 characters long. It then shows a dialog with the
 * total count and the failed count. The sending flag turns away a second tap while a send is
 * running and is cleared once the dialog is shown.
 */
package com.cn.tormevel;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cn.tormevel.beans.ContactInfo;
import com.cn.tormevel.decorator.ComponentFactory;
import com.cn.tormevel.decorator.TopMenuHeader;

import java.util.List;

public class RecommandActivity extends MyActivity {

	private LinearLayout center;
	private Button contacts;
	private List<ContactInfo> contactList = null;
	private EditText message;
	private AlertDialog.Builder b = null;
	private ProgressDialog progressDialog;
	private EditText phoneNumber;
	SmsManager sManager;
	boolean sending = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.recommand_activity);

		ComponentFactory cf = new ComponentFactory(this);
		TopMenuHeader topMenu = cf.getTopMenuHeader();
		topMenu.topMenuTitle.setText("推荐好友");
		topMenu.topMenuLeft.setVisibility(View.GONE);
		topMenu.topMenuRight.setVisibility(View.GONE);

		sManager = SmsManager.getDefault();

		center = (LinearLayout) this.findViewById(R.id.center);
		phoneNumber = (EditText) this.findViewById(R.id.content);
		message = (EditText) this.findViewById(R.id.message);
		message.setText("杏坛公安客户端下载地址http://download.example/app");

		contacts = (Button) this.findViewById(R.id.contacts);
		contacts.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(RecommandActivity.this,
						ContactListActivity.class);
				// Request code 0 is the code onActivityResult checks before reading the picked
				// numbers.
				startActivityForResult(intent, 0);
			}
		});

		Button submit = (Button) this.findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (sending) {
					Toast.makeText(RecommandActivity.this, "sending..",
							Toast.LENGTH_LONG).show();
					return;
				}
				boolean post = true;

				String phones = phoneNumber.getText().toString().trim();
				// Input made only of commas, such as ",,", splits into an empty array, which the
				// length check rejects along with blank text.
				String[] phoneNumberArray = phones.split(",");
				if (phones.length() == 0 || phoneNumberArray == null
						|| phoneNumberArray.length < 1) {
					post = false;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(
						RecommandActivity.this);
				if (post) {
					sending = true;
					int sucessCount = 0;
					// divideMessage splits long text into SMS-sized parts, and each part is sent
					// to each recipient separately.
					List<String> smsDivs = sManager.divideMessage(message
							.getText().toString().trim());
					for (int i = 0; i < phoneNumberArray.length; i++) {
						// Entries that do not trim to exactly 11 characters are skipped without
						// counting as successes, so they appear in the failed total.
						if (phoneNumberArray[i].trim().length() != 0
								&& phoneNumberArray[i].trim().length() == 11) {
							// A pending intent over an empty Intent serves as the sent callback
							// for every part.
							PendingIntent pi = PendingIntent
									.getActivity(RecommandActivity.this, 0,
											new Intent(), 0);

							try {
								for (String sms : smsDivs) {
									sManager.sendTextMessage(
											phoneNumberArray[i].trim(), null,
											sms, pi, null);
								}

								Log.d("nimei", phoneNumberArray[i]);
								// A number counts as sent once all its parts are handed to
								// SmsManager without an exception; an exception skips the
								// increment.
								sucessCount++;
							} catch (Exception e) {
								Log.d("nimei", "异常啊");
								continue;
							}
						}
					}

					// Failures are the total entries minus the successes; for example
					// "1,12345678901" gives 2 entries, 1 sent and 1 failed.
					String successMessage = "共" + phoneNumberArray.length
							+ "个, " + (phoneNumberArray.length - sucessCount)
							+ "个失败。\n";

					builder.setTitle(R.string.success_title);
					builder.setMessage(successMessage);
					builder.setPositiveButton(R.string.Confirm,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});

				} else {
					builder.setMessage("电话号码错误");

				}
				builder.create().show();
				sending = false;

			}
		});

	}

	public void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// A null result intent leaves the number field unchanged.
		if (intent == null)
			return;
		// The field is filled from the "phoneNumbers" extra only for request 0 with
		// RESULT_CANCELED.
		if (requestCode == 0 && resultCode == RESULT_CANCELED) {
			Bundle bundle = intent.getExtras();
			if (bundle.getString("phoneNumbers") != null) {
				phoneNumber.setText(bundle.getString("phoneNumbers"));
			}
		}
	}
}
