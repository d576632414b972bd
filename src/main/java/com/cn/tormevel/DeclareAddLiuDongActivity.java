/*
 * Collects a floating-population declaration and posts it to the server. onCreate wires the header
 * submit button and the two pickers, and onActivityResult fills the village button text and the
 * tenants list from the screens it started. Submit checks the fields in order, then runs
 * postThread off the UI thread. postThread builds the form, posts it through SimplePost and hands
 * the outcome to handler as a message code, while postTip carries the reply text between the two
 * threads. Only code 1 closes the screen, with result 100.
 */
package com.cn.tormevel;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.tormevel.beans.FormFile;
import com.cn.tormevel.beans.PostData;
import com.cn.tormevel.common.Common;
import com.cn.tormevel.common.SimplePost;
import com.cn.tormevel.decorator.ComponentFactory;
import com.cn.tormevel.decorator.TopMenuHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Floating-population declaration: a village, the address and room, and the tenants, each added
 * through DeclareAddLiuDongFormActivity. The tenants' ID-card photos are posted with the fields.
 */
public class DeclareAddLiuDongActivity extends MyActivity {
	/**
	 * Request codes for the two screens started for a result. onActivityResult tells their replies
	 * apart by these codes.
	 */
	private static final int FINISH_SELECT_VILLAGE_LIUDONG = 5;
	private static final int ADD_TENANT = 6;

	private Button btn_select_village_liudong, btn_add_tenant;
	private EditText liudong_address, liudong_room;
	private LinearLayout layout_tenant;
	/**
	 * One bundle per tenant with name, idcard, tel and idcard_pic ("null" without a photo).
	 */
	private List<Bundle> tenants = new ArrayList<Bundle>();
	/**
	 * Set by postThread, then read and cleared by handler. When it is null the dialog shows a
	 * generic error text.
	 */
	String postTip;

	Runnable postThread = new Runnable() {
		@Override
		public void run() {
			// The button's text is the chosen village, so it goes both into the full address and
			// into cunju.
			String village = btn_select_village_liudong.getText().toString();
			PostData postData = new PostData()
				.add("ukey", "YOUR_UKEY")
				.add("device_id", Common.getOpenUDID(DeclareAddLiuDongActivity.this))
				.add("address", "广东省佛山市顺德区杏坛镇" + village + liudong_address.getText().toString().trim())
				.add("room", liudong_room.getText().toString().trim())
				.add("cunju", village);
			List<FormFile> fileList = new ArrayList<FormFile>();
			// Fields are indexed by the tenant's place in the list, so the second tenant's name
			// goes under tenant[1][name]. Its photo is sent as a file under tenant[1][idcard_pic]
			// only when idcard_pic is not the text "null".
			for (int i = 0; i < tenants.size(); i++) {
				Bundle tenant = tenants.get(i);
				postData.add("tenant[" + i + "][name]", tenant.getString("name"))
					.add("tenant[" + i + "][idcard]", tenant.getString("idcard"))
					.add("tenant[" + i + "][tel]", tenant.getString("tel"));
				if (!"null".equals(tenant.getString("idcard_pic"))) {
					fileList.add(new FormFile(tenant.getString("idcard_pic"), "tenant[" + i + "][idcard_pic]"));
				}
			}
			try {
				String result = SimplePost.post(Common.getHostName() + "Declare/insert/type/addLiuDong/", postData.getMap(), fileList);
				Log.d("business", "结果: " + result);
				// Message codes are 1 when the reply's status is "1", 2 for any other reply or one
				// that is not JSON, and -1 when posting throws IOException.
				Map<String, Object> map = Common.stringToMap(result);
				if (map != null) {
					postTip = map.get("info") != null ? map.get("info").toString() : "出错了!";
					handler.sendEmptyMessage(map.get("status") != null && map.get("status").toString().equals("1") ? 1 : 2);
				} else {
					handler.sendEmptyMessage(2);
				}
			} catch (IOException e) {
				Log.d("business", "噢，出错了!!");
				postTip = "出错了..";
				handler.sendEmptyMessage(-1);
			}
		}
	};

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message code ends the wait first.
			if (progressDialog.isShowing()) progressDialog.dismiss();
			AlertDialog.Builder bl = new AlertDialog.Builder(DeclareAddLiuDongActivity.this);
			bl.setMessage(postTip != null ? postTip : "出错了..");
			// On success the dialog cannot be cancelled, so its button is the only way out, and it
			// always closes the screen with result 100 and the starting intent.
			if (msg.what == 1) {
				bl.setCancelable(false);
				bl.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						setResult(100, getIntent());
						DeclareAddLiuDongActivity.this.finish();
					}
				});
			} else {
				bl.setPositiveButton("确定", null);
			}
			postTip = null;
			// Any exception from show is swallowed here instead of reaching the handler's caller.
			try {
				bl.show();
			} catch (Exception e) {
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.declare_add_liudong_activity);

		ComponentFactory cf = new ComponentFactory(this);
		TopMenuHeader topMenu = cf.getTopMenuHeader();
		topMenu.topMenuTitle.setText(R.string.declare_liudong);
		topMenu.topMenuLeft.setOnClickListener(back());
		topMenu.topMenuRight.setVisibility(View.VISIBLE);
		topMenu.topMenuRight.setBackgroundResource(R.drawable.btn_submit);
		topMenu.topMenuRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A true from isFastDoubleClick drops the tap before any check runs.
				if (MyActivity.isFastDoubleClick()) {
					return;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(DeclareAddLiuDongActivity.this);
				// Checks run in order and stop at the first failure. The button still showing its
				// prompt text means no village was picked, and a blank address or room is reset to
				// empty text.
				if (btn_select_village_liudong.getText().toString().equals("请点击选择村居委")) {
					builder.setMessage("请点击选择村居委!!").create().show();
				} else if (liudong_address.getText().toString().trim().length() == 0) {
					liudong_address.setText("");
					builder.setMessage("请填写房屋地址!!").create().show();
				} else if (liudong_room.getText().toString().trim().length() == 0) {
					liudong_room.setText("");
					builder.setMessage("请填写房号!!").create().show();
				} else if (tenants.isEmpty()) {
					builder.setMessage("请添加租户!!").create().show();
				} else if (checkNetworkState()) {
					progressDialog.setMessage("数据提交中..");
					progressDialog.show();
					new Thread(postThread).start();
				}
			}
		});

		btn_select_village_liudong = (Button) findViewById(R.id.btn_select_village_liudong);
		liudong_address = (EditText) findViewById(R.id.liudong_address);
		liudong_room = (EditText) findViewById(R.id.liudong_room);
		layout_tenant = (LinearLayout) findViewById(R.id.layout_tenant);
		btn_add_tenant = (Button) findViewById(R.id.btn_add_tenant);

		// Made before any submit can show it, and handler dismisses it. It is not cancellable, so
		// the user waits for the reply.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);

		btn_select_village_liudong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(DeclareAddLiuDongActivity.this, DeclareSelectVillageActivity.class), FINISH_SELECT_VILLAGE_LIUDONG);
			}
		});
		btn_add_tenant.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(DeclareAddLiuDongActivity.this, DeclareAddLiuDongFormActivity.class), ADD_TENANT);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty reply from either screen changes nothing.
		if (resultCode != RESULT_OK || data == null) return;
		if (requestCode == FINISH_SELECT_VILLAGE_LIUDONG) {
			btn_select_village_liudong.setText(data.getExtras().get("village").toString());
		} else if (requestCode == ADD_TENANT) {
			// The reply's extras bundle itself is stored, and a text row is added for it. The list
			// and the rows grow together, and nothing here removes either.
			Bundle tenant = data.getExtras();
			tenants.add(tenant);
			TextView row = new TextView(this);
			row.setText(tenant.getString("name") + "  " + tenant.getString("idcard") + "  " + tenant.getString("tel"));
			layout_tenant.addView(row);
		}
	}
}
