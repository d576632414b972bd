/*
 * Base for paged list screens. init starts a background HandlerThread whose MyHandler runs the
 * blocking Model.updateData. It sends LOADING before that call and LOADED after it to a
 * main-thread handler, which toggles the loading footer and progress dialog and calls
 * mModel.update. As an Observer, the activity's update method appends mModel.getList() to result,
 * which subclasses bind to mAdapter, and refreshes the adapter. onScroll requests the next page
 * when the last loaded row becomes visible, and mark prevents overlapping loads. Subclasses must
 * set mModel, postData, mAdapter and a layout containing mListView before calling init.
 */
package com.cn.tormevel;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.tormevel.common.Common;
import com.cn.tormevel.dialog.ProDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class MyListActivity extends  MyActivity implements AdapterView.OnItemClickListener,AbsListView.OnScrollListener,Observer{
	/**
	 * ERROR, LOADED, LOADING and FULL go to the UI handler while LOAD goes to MyHandler, so LOAD
	 * and ERROR can share the value 0 without conflict.
	 */
	protected static final int ERROR = 0;
	protected static final int FULL = 3;
	protected static final int LOAD = 0;
	protected static final int LOADED = 1;
	protected static final int LOADING = 2;
	protected ListView mListView;
	protected BaseAdapter mAdapter;
	/**
	 * A value of 1 means no page load is pending. onScroll sets it to 2 when it queues LOAD, and
	 * the LOADED message sets it back to 1.
	 */
	protected int mark = 1;
	protected int lastItem,firstItem;
	protected ProgressBar pbar;
	protected TextView loading,nodata;
	protected LinearLayout loading_footer;
	protected MyHandler myHandler;
	protected List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressDialog = ProDialog.setProgressDialog(this);
	}
	@Override
	protected void onDestroy() {
		// Quitting the looper ends the background thread so that it does not outlive the activity.
		if (myHandler != null) myHandler.getLooper().quit();
		super.onDestroy();
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {
		Log.d("business","firstVisibleItem:"+firstVisibleItem);
		Log.d("business","visibleItemCount:"+visibleItemCount);
		Log.d("business","totalItemCount:"+totalItemCount);
		lastItem = firstVisibleItem + visibleItemCount -1;
		firstItem = firstVisibleItem;
		// load the next page once the last row of the current page becomes visible
		if (lastItem == (mModel.getPage()*mModel.getListRows()-1)){
			if (mModel.getList().size() >= mModel.getListRows()){
				if (mark == 1){
					mark =2;
					myHandler.sendEmptyMessage(LOAD);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Log.d("business","onScrollStateChanged");
		Log.d("business","scrollState:"+scrollState);
		Log.d("business","lastItem:"+lastItem+",firstItem:"+firstItem);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

	}
	
	
	protected  List<Map<String, Object>>  changeListValue(List<Map<String, Object>> list){
		return list;
	}
	
	public void init(){
		result.clear();
		// Requests run on this background looper so that updateData does not block the UI. Each
		// init() starts a new thread and quits the one before.
		if (myHandler != null) myHandler.getLooper().quit();
		HandlerThread handlerThread = new HandlerThread("getData");
		handlerThread.start();
		myHandler = new MyHandler(handlerThread.getLooper());
		loading_footer = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.loading_progress_bar, null);
		pbar = (ProgressBar) loading_footer.findViewById(R.id.mProgressBar);
		loading = (TextView) loading_footer.findViewById(R.id.loading);
		mListView = getListView();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setOnScrollListener(this);
		myHandler.sendEmptyMessage(LOAD);
	}
	
	protected ListView getListView(){
		return (ListView) findViewById(R.id.mListView);
	}
	@SuppressWarnings("deprecation")
	public void setViewHeight(View view){
		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight();
		if (findViewById(R.id.navigation) == null){
			// For example, with an 800-pixel display height and a 25-pixel status bar the view
			// gets 715, or 625 when a navigation view is present.
			view.getLayoutParams().height  = height-60-Common.getStatusBarHeight(this);	
		}else{
			view.getLayoutParams().height  = height-60-30-60-Common.getStatusBarHeight(this);	
		}
	}
	@Override
	public void update(Observable observable, Object data) {
		// Rows are appended rather than replaced, so each page adds to the earlier ones; init
		// clears result before a fresh start.
		result.addAll(mModel.getList());
		mAdapter.notifyDataSetChanged();
		progressDialog.dismiss();
		Log.d("business","come to update");
	}
	
	protected class MyHandler extends Handler {
		 public MyHandler(Looper looper) {
		 super(looper);
		 }
		 public void handleMessage(Message msg) {
		 synchronized (this) {
			 switch (msg.what) {
			 case LOAD:	
				 // The UI handler is told LOADING before the blocking call and LOADED after it.
				 // The UI handler then calls mModel.update().
				 handler.sendEmptyMessage(LOADING);
				 mModel.updateData(postData);					
				 handler.sendEmptyMessage(LOADED);
				 break;
			 }
		 }
		 }
	}
	
	private Handler handler = new Handler() {
		 public void handleMessage(Message msg) {
		 super.handleMessage(msg);
		 switch (msg.what) {
		 case LOADING:
			 progressDialog.show();
			 pbar.setVisibility(View.VISIBLE);
			 loading.setVisibility(View.VISIBLE);
			 break;
		 case LOADED:
			 mark =1;
			 pbar.setVisibility(View.GONE);
			 loading.setVisibility(View.GONE);
			 mModel.update();
			 break;
		case ERROR:
			Log.d("business", "error,missing data");
			break;
		case FULL:
			pbar.setVisibility(View.GONE);
			loading.setVisibility(View.GONE);
			Toast.makeText(MyListActivity.this, getResources().getString(R.string.nodata), Toast.LENGTH_LONG).show();
			break;
		 }
		 // The dialog stays up only for LOADING, and every other message dismisses it.
		 if (progressDialog.isShowing() && msg.what != LOADING){
			 progressDialog.dismiss();
		 }
		 }
	};
}
