/*
 * Shows one news item in the inherited web view, either from a News object passed in the intent or
 * by first fetching the record by id on a background thread. In the fetch path the worker stores
 * the result in the news field and posts 1 or 0 to the handler. The handler dismisses the progress
 * dialog, then either calls init to build and load the page address or toasts the model's info.
 * init does nothing until news is set.
 */
package com.cn.tormevel;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.tormevel.beans.News;
import com.cn.tormevel.beans.PostData;
import com.cn.tormevel.common.Common;
import com.cn.tormevel.model.Model;

import java.util.Map;

public class NewsShowActivity extends WebActivity {
	private News news;
	protected ProgressDialog progressDialog;
	private AlertDialog mDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// Default header text, replaced by the "title" extra when one is given.
		title = "详细内容";
		
		if (intent.getStringExtra("title") != null) {
			title = intent.getStringExtra("title");
		}
		setHeader(title);

		news = (News) intent.getSerializableExtra("news");

		String newsId = intent.getStringExtra("newsId");

		// A "news" extra takes precedence over "newsId"; with neither, only the header is set and
		// no page loads.
		if (news != null) {
			// 直接显示
			init();
		} else if (newsId != null) {
			 progressDialog = new ProgressDialog(this);
			 progressDialog.setMessage("数据加载中..");
			 progressDialog.show();
			Thread thread = new Thread(new DataThread(newsId));
			thread.start();
		}

	}

	@Override
	public void init() {
		if (news != null) {
			// The address combines the host name, the publish constant, the item id and the
			// current network type; the parent init then loads it.
			url = Common.getHostName() + "News/show3/?ukey=YOUR_UKEY&publish=" + Common.PUBLISH
					+ "&id=" + news.getId() + "&networktype="
					+ this.getNetworkType();
			super.init();
		}

	}

	class DataThread implements Runnable {
		String news_id = null;

		public DataThread(String news_id) {
			this.news_id = news_id;
		}

		public void run() {
			mModel = new Model(NewsShowActivity.this, true);
			PostData data = new PostData();
			mModel.select(data.add("m", "News").add("id", news_id));
			// Success needs status 1 and at least one row, and the first row is converted to News;
			// any other outcome sends 0 so the handler shows the model's info instead.
			if (mModel.getStatus() == 1 && mModel.getList().size() > 0) {
				news = (News) Common.MapToBean(mModel.getList().get(0),News.class);
				handler.sendEmptyMessage(1);
			}else{
				handler.sendEmptyMessage(0);
			}
		}
	}
	

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (progressDialog.isShowing())
				progressDialog.dismiss();
			if (msg.what == 1) {
				init();
			}else{
				Toast.makeText(NewsShowActivity.this, mModel.getInfo(),
						Toast.LENGTH_LONG).show();
			}			
		}
	};

}
