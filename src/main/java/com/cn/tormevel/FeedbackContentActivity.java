package com.cn.tormevel;

import android.os.Bundle;

import com.cn.tormevel.adapter.SearchAdapter;
import com.cn.tormevel.common.Common;
import com.cn.tormevel.model.Model;

/**
 * The feedback list in one of FeedbackActivity's tabs: all feedback, or with extra type "myfb"
 * only this device's.
 */
public class FeedbackContentActivity extends MyListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_content_activity);

		postData.add("m", "Feedback");
		if ("myfb".equals(getIntent().getStringExtra("type"))) {
			postData.add("deviceid", Common.getOpenUDID(this));
		}
		mModel = new Model(this, networkState);
		mModel.addObserver(this);
		mAdapter = new SearchAdapter(this, result, R.layout.feedback_list_adapter_1,
				new String[] { "content", "create_time", "reply", "reply_time" },
				new int[] { R.id.txtContent, R.id.txtCreateTime, R.id.txtReply, R.id.txtReplyTime });
		init();
	}
}
