/*
 * Binds a receipt number to this device. Tapping the button checks that the number is not blank,
 * then asks for confirmation in a dialog. Only on confirm does it check connectivity, show a
 * progress dialog, add the bind parameters and the device id to postData, and start runBind on a
 * new thread. runBind calls Model.select and posts message 0 to handler. On the main thread,
 * handler shows a fixed success text when the status is 1, otherwise the info text held by the
 * model, and then dismisses the progress dialog.
 */
package com.cn.tormevel;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cn.tormevel.common.Common;
import com.cn.tormevel.decorator.ComponentFactory;
import com.cn.tormevel.decorator.TopMenuHeader;
import com.cn.tormevel.dialog.ProDialog;
import com.cn.tormevel.model.Model;

public class MessageActivity extends MyActivity {
	private EditText receiptNum,phoneNum;
	private Button binding;
	private ProgressDialog progressDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_activity);
		 
		ComponentFactory cf=new ComponentFactory(this);
		TopMenuHeader topMenu=cf.getTopMenuHeader();
		topMenu.topMenuTitle.setText(R.string.binding);
		topMenu.topMenuRight.setVisibility(View.GONE);
		topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		
		phoneNum = (EditText) this.findViewById(R.id.phone);
		receiptNum = (EditText) this.findViewById(R.id.number);
		binding = (Button) this.findViewById(R.id.send);
		progressDialog = ProDialog.setProgressDialog(this);
		binding.setOnClickListener(new View.OnClickListener() {
			
		    public void onClick(View v) {
			   if (isFastDoubleClick()){return;}
				String number = receiptNum.getText().toString().trim();
				if (number.length() == 0){
					receiptNum.setText("");
					receiptNum.setFocusable(true);
					return ;
				}
				
				AlertDialog.Builder build = new AlertDialog.Builder(MessageActivity.this);
				// The dialog text uses the number trimmed at tap time, while the confirm callback
				// reads the field again rather than reusing that value.
				build.setMessage("请再次进行确认\n\n将绑定回执号："+number);
				build.setPositiveButton(R.string.Confirm,new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog,int which) {
				    	// With no active network this shows the network-error toast and returns
				    	// before any dialog or thread is started.
				    	if (!checkNetworkState()){return;}
				    	progressDialog.setMessage("数据处理中..");
						progressDialog.show();
						String receipt_number;
						receipt_number = receiptNum.getText().toString().trim();
						// The bind request sends the trimmed receipt number together with the id
						// from Common.getOpenUDID as deviceid.
						postData.add("m", "Receipt").add("a", "bind")
									.add("receipt_number", receipt_number)
									.add("deviceid",Common.getOpenUDID(MessageActivity.this));	
				    	Thread thread = new Thread(runBind);
				    	thread.start();
				    }
				});
				build.create().show();
			}
		});
		
		
	}
	
	Runnable runBind = new Runnable() {
	    @Override
		public void run() {
	    	mModel = new Model(MessageActivity.this,networkState);
	    	mModel.select(postData);
	    	handler.sendEmptyMessage(0);
	    }
	};
	 
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {  
                AlertDialog.Builder builder = new AlertDialog.Builder(MessageActivity.this);
                // error_code is read only for the debug log; the message shown depends on the
                // status alone.
                String error_code = mModel.getVal("error_code");              
                Log.d("nimei" , "error_code is : "+error_code);
                if (mModel.getStatus() == 1){
                	builder.setMessage("恭喜您，绑定成功!");
                }else{
                	//提示消息从SERVER 传过来
                	builder.setMessage(mModel.getInfo());
                }
                builder.setPositiveButton(R.string.Confirm, null);	
            	builder.create().show();
            }
			
			// The dismissal runs for every message, after any alert has been shown.
			if (progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}
	};
	
	
	
}
