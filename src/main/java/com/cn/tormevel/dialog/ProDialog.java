/*
 * Makes spinner-style progress dialogs showing a message shared by every dialog it makes.
 * setMessage changes the text only for dialogs created afterwards.
 */
package com.cn.tormevel.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class ProDialog {
	private static String message = "数据加载中,请稍等！";
	public static ProgressDialog setProgressDialog(Context context)	{
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(message);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);	//设置进度条的样式
		return progressDialog;
	}
	
	/**
	 * Although an instance method, it writes the static message used by every later
	 * setProgressDialog call.
	 */
	public void setMessage(String m){
		message = m;
	}
}
