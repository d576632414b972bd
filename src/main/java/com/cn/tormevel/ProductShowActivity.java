/*
 * Shows a swipeable gallery of images attached to one item. onCreate binds the pager to an adapter
 * over the shared result list, shows a progress dialog and starts DataThread, which queries the
 * Image module by module name and item id. The thread posts the model status to the handler. On
 * status 1 the handler appends the rows, notifies the adapter and writes "current / total" into
 * the header; any other status shows the model's info or a network-error string.
 * SamplePagerAdapter is a separate pager adapter over fixed launcher-icon drawables.
 */
package com.cn.tormevel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.tormevel.adapter.ProductPagerAdapter;
import com.cn.tormevel.beans.PostData;
import com.cn.tormevel.common.Common;
import com.cn.tormevel.model.Model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import views.HackyViewPager;
import uk.co.senab.photoview.PhotoView;

public class ProductShowActivity extends MyActivity {

	protected ListView listView = null;

	protected List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

	protected PagerAdapter mAdapter;
	private HackyViewPager mViewPager;
	private TextView curPage;

	/**
	 * Default module for the query, replaced by a "module" extra; newsId from the intent becomes
	 * the item_id parameter.
	 */
	private String module = "NewsImg";
	private String newsId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		String title = "图片展示";

		if (intent.getStringExtra("title") != null) {
			title = intent.getStringExtra("title");
		}

		if (intent.getStringExtra("module") != null) {
			module = intent.getStringExtra("module");
		}

		setHeader(title);
		curPage = (TextView) findViewById(R.id.curPage);

		newsId = intent.getStringExtra("newsId");

		mViewPager = (HackyViewPager) findViewById(R.id.viewpager1);
		
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// The header shows the 1-based position over the total, e.g. the third of five
				// images reads "3 / 5"; an empty list is shown with a total of 1.
				topMenu.topMenuTitle.setText((mViewPager.getCurrentItem()+1)+" / "+(result.size() == 0?1:result.size()));
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
			
		});
		
		// The adapter holds the same result list the handler later fills, so appending and calling
		// notifyDataSetChanged is enough to show new pages. Keys map to view ids by position, with
		// "describe" feeding two views. Image size comes from Common.getImgSize for "PhotoShow"
		// and whether the device is on Wi-Fi.
		mAdapter = new ProductPagerAdapter(ProductShowActivity.this, result,
				R.layout.adapter_product_img, new String[] { "image", "describe","filename","describe" },
				new int[] { R.id.product_image, R.id.product_desc,R.id.product_name_full,R.id.product_desc_full }, Common.getImgSize("PhotoShow",isWIFI()));
		mViewPager.setAdapter(mAdapter);
		

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("数据加载中..");
		progressDialog.show();

		Thread thread = new Thread(new DataThread(newsId));
		thread.start();

	}


	class DataThread implements Runnable {
		String news_id = null;

		public DataThread(String news_id) {
			this.news_id = news_id;
		}

		public void run() {
			mModel = new Model(ProductShowActivity.this,networkState);
			mModel.select(new PostData().add("m", "Image").add("module", module)
					.add("item_id", news_id));

			// The raw status becomes the message code, and the handler treats only 1 as success.
			handler.sendEmptyMessage(mModel.getStatus());
		}
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (msg.what == 1) {
				// Rows are appended on the main thread, where the adapter reads them.
				result.addAll(mModel.getList());
				mAdapter.notifyDataSetChanged();
				if(result.size()>0){
					topMenu.topMenuTitle.setText((mViewPager.getCurrentItem()+1)+" / "+result.size());
				}else{
					topMenu.topMenuTitle.setText("没有数据");
					showToast("没有数据");
				}
			} else {
				String msg1 = "";
				// An empty info string falls back to the network_error resource, and the same text
				// goes to both the toast and the header.
				if (mModel.getInfo().equals("")) {
					msg1 = getResources().getString(R.string.network_error);
				} else {
					msg1 = mModel.getInfo();
				}
				showToast(msg1);
				topMenu.topMenuTitle.setText(msg1);
			}
		}
	};

	static class SamplePagerAdapter extends PagerAdapter {

		/**
		 * Six entries, so getCount returns 6 and positions 0 to 5 index this array.
		 */
		private static int[] sDrawables = { R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher };

		@Override
		public int getCount() {
			return sDrawables.length;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			photoView.setImageResource(sDrawables[position]);

			// Now just add PhotoView to ViewPager and return it
			photoView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Log.e("business", "世界您好！");
				}
			});

			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);

			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}


	@Override
	protected int getContentView() {
		return R.layout.activity_product_show;
	}
}
