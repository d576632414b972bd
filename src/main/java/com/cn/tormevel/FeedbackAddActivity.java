/*
 * Takes the feedback text, posts it through Model on a worker thread and reports the outcome on
 * the UI thread. The worker keeps its Model in mModel. handler then reads that Model's status as
 * the message code and its info as the error text, so handler relies on the worker having set
 * mModel first.
 */
package com.cn.tormevel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cn.tormevel.beans.PostData;
import com.cn.tormevel.common.Common;
import com.cn.tormevel.dialog.ProDialog;
import com.cn.tormevel.model.Model;

/**
 * Sends a feedback text with this device's id. On success it closes with result 100, after which
 * FeedbackActivity rebuilds its "my" tab.
 */
public class FeedbackAddActivity extends MyActivity {
	private EditText content;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_add_activity);
		setHeader(getString(R.string.feedback));

		content = (EditText) findViewById(R.id.message);
		progressDialog = ProDialog.setProgressDialog(this);
		Button submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Captured as final for the worker. Blank text stops with a toast and sends no
				// request.
				final String text = content.getText().toString().trim();
				if (text.length() == 0) {
					showToast(R.string.comment_is_null);
					return;
				}
				if (!checkNetworkState()){return;}
				showProgressDialog();
				new Thread(new Runnable() {
					@Override
					public void run() {
						// A new Model is made on each submit, using networkState as it is at that
						// moment.
						mModel = new Model(FeedbackAddActivity.this, networkState);
						mModel.select(new PostData().add("m", "Feedback").add("a", "add").add("content", text)
								.add("deviceid", Common.getOpenUDID(FeedbackAddActivity.this)));
						handler.sendEmptyMessage(mModel.getStatus());
					}
				}).start();
			}
		});
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			hideProgressDialog();
			// Status 1 closes the screen with result 100. Otherwise the server's info is shown, or
			// the network error text when info is empty.
			if (msg.what == 1) {
				showToast(R.string.comment_success);
				setResult(100);
				finish();
			} else {
				showToast(mModel.getInfo().equals("") ? getString(R.string.network_error) : mModel.getInfo());
			}
		}
	};
}
