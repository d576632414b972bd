/*
 * Lets the user look up a receipt number. The search button checks the input, shows a progress
 * dialog, adds the request parameters to the inherited postData and starts a worker thread running
 * runSearch. That thread makes the blocking Model.select call and posts message 0 to handler. The
 * handler runs on the main thread, shows a success or failure alert based on the model status,
 * then dismisses the progress dialog. The header's back button and an underlined link that opens
 * MessageActivity are also set up here.
 */
package com.cn.tormevel;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.tormevel.decorator.ComponentFactory;
import com.cn.tormevel.decorator.TopMenuHeader;
import com.cn.tormevel.dialog.ProDialog;
import com.cn.tormevel.model.Model;

public class InfomationActivity extends MyActivity {
	private TextView message;
	private Button  search;
	private EditText content;
	/**
	 * This is a separate field from the progressDialog inherited from MyActivity, and it is the
	 * one this screen's handler dismisses.
	 */
	private ProgressDialog progressDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_activity);
		
		ComponentFactory cf=new ComponentFactory(this);
		TopMenuHeader topMenu=cf.getTopMenuHeader();
		topMenu.topMenuTitle.setText(R.string.search);
		topMenu.topMenuRight.setVisibility(View.GONE);
		topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		
		message = (TextView) this.findViewById(R.id.message);
		message.setText(Html.fromHtml("<u>使用系统推送提醒功能,请点击查看！</u>"));
		message.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity( new Intent(InfomationActivity.this,MessageActivity.class));
			}
		});
		
		search = (Button) this.findViewById(R.id.send);
		content = (EditText) this.findViewById(R.id.number);
		
		progressDialog = ProDialog.setProgressDialog(this);
		
		search.setOnClickListener(new View.OnClickListener() {
			
		    public void onClick(View v) {
			   // The shared one-second click guard stops a quick repeat tap from starting a second
			   // request thread.
			   if (isFastDoubleClick()){return;}
				String number = content.getText().toString().trim();
				// Blank or whitespace-only input clears the field and returns without showing the
				// dialog or touching postData.
				if (number.length() == 0){
					content.setText("");
					content.setFocusable(true);
					return ;
				}
				progressDialog.setMessage("数据请求中..");
				progressDialog.show();
				
				postData.add("m", "Receipt").add("a", "search")
						.add("receipt_number", number);
				
				Thread thread = new Thread(runSearch);
		    	thread.start();
			}
		});		
	}
	
	Runnable runSearch = new Runnable() {
		@Override
		public void run() {
			// A new Model is built on the worker thread from the network flag recorded by
			// MyActivity, and the result stays in mModel for the handler to read.
			mModel = new Model(InfomationActivity.this,networkState);
			mModel.select(postData);
			InfomationActivity.this.handler.sendEmptyMessage(0);
		}
	};
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {  
                AlertDialog.Builder builder = new AlertDialog.Builder(InfomationActivity.this);
                // Only status 1 counts as success, and any other value shows the failure string.
                if (mModel.getStatus() == 1){
                	builder.setMessage(R.string.info_success);
                }else{
                	builder.setMessage(R.string.info_failed);
                }
                builder.setPositiveButton(R.string.Confirm, null);	
            	builder.create().show();
            }
			
			if (progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}
	}; 
	
	
}
