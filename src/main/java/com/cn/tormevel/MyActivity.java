/*
 * Base activity for the app's screens. onCreate sets up state that subclasses rely on once their
 * own onCreate continues: a custom toast, the no-title window feature, the application object, the
 * network flag, analytics hooks, screen sizes, a fresh PostData and the shared preferences. Later
 * helpers build on that state: checkNetworkState refreshes networkState and networkName, which
 * isWIFI and getNetworkType depend on, and the toast and dialog helpers act on mToast and
 * progressDialog. It also forces portrait on resume, routes the back key and offers header
 * builders whose left button finishes the activity.
 */
package com.cn.tormevel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.cn.tormevel.beans.PostData;
import com.cn.tormevel.common.Common;
import com.cn.tormevel.decorator.TopMenuHeader;
import com.cn.tormevel.model.Model;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;

public class MyActivity extends Activity{
	/**
	 * Holds the request parameters that subclasses collect and pass to Model calls; a new instance
	 * is created in each onCreate.
	 */
	protected PostData postData;	
	protected Model mModel;
	protected SharedPreferences sp;
	protected SharedPreferences.Editor editor;
	protected boolean restart = false;	
	/**
	 * Because this field is static, the click guard is shared by every activity instance in the
	 * process.
	 */
	private static long lastClickTime = 0;
	protected int screen_width =0, screen_height =0, screen_height_pix = 0, screen_width_pix = 0;
	/**
	 * Set by checkNetworkState and passed by subclasses to the Model constructor, so it reflects
	 * the state at the last check.
	 */
	protected boolean networkState = false;
	protected String networkName="";	
	protected DisplayMetrics dm;
	protected MyApp session;
	protected TopMenuHeader topMenu;
	protected ProgressDialog progressDialog;
	protected Toast mToast;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mToast  = new Toast(this);
		// The toast uses only the message view taken from the inflated layout, and showToast later
		// sets its text and duration.
		mToast.setView(getLayoutInflater().inflate(R.layout.toast, null).findViewById(android.R.id.message));
		// This must run before any setContentView; subclasses call setContentView after
		// super.onCreate, which keeps that order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		session = (MyApp) getApplication();
		checkNetworkState();
		uMengSetting();
		Display display = getWindowManager().getDefaultDisplay();
		screen_height = display.getHeight();
		screen_width = display.getWidth();
		dm = new DisplayMetrics();
		display.getMetrics(dm);
		screen_height_pix = dm.heightPixels;
		screen_width_pix = dm.widthPixels;	
		Log.d("business","height:"+screen_height+",width:"+screen_width+",height pix:"+screen_height_pix+",width pix:"+screen_width_pix);		
		postData = new PostData();
		sp = getSharedPreferences(Common.getSharedPreferencesFile(),MODE_PRIVATE);
		editor = sp.edit();
		// A subclass that overrides getContentView with a nonzero layout id gets that layout set
		// here, while the default of 0 leaves layout to the subclass.
		if (getContentView() != 0){
			setContentView(getContentView());
		}
	}
	
	protected int getContentView(){
		return 0;
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		restart = true;
	}

	@Override
	protected void onResume() {
		// The orientation is switched before super.onResume, so any screen that comes to the
		// foreground is shown in portrait.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){  
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
        }
		super.onResume();
		MobclickAgent.onResume(this);
	}
   
	protected void onPause() {
		super.onPause();	
		MobclickAgent.onPause(this);
	}
    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled: the index screen asks through
        // Common.exitDialog and other screens simply finish. Returning false leaves the event
        // unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (this.getClass().equals(IndexActivity.class)) {
            	Common.exitDialog(this);
            }else {
            	finish();
            }
        }
        return false;
    }
    
	protected String getNetworkType(){
		String networktype ="23g";
		if (isWIFI()){
			networktype= "wifi";
		}
		return networktype;
	}
	
	public boolean checkNetworkState() {
		return checkNetworkState(true);
	}
	
	public boolean checkNetworkState(boolean showToast){
		// state starts true and becomes false only when there is no available active network, in
		// which case a long network-error toast is shown if showToast is set. networkName is reset
		// on each call and set only when the type name is exactly "WIFI".
		boolean state = true;
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = manager.getActiveNetworkInfo();
		networkName ="";
		if (networkinfo == null || !networkinfo.isAvailable()) {
			if(showToast){
				showToast(R.string.network_error, Toast.LENGTH_LONG);
			}			
			state = false;
			networkState = false;
		}else{
			if (networkinfo.getTypeName().equals("WIFI")){
				networkName = networkinfo.getTypeName();
			}
			networkState = true;
		}
		return state;
	}
	public void uMengSetting(){
		 MobclickAgent.onError(this);
		 UMFeedbackService.enableNewReplyNotification(this, NotificationType.AlertDialog);
	}
	
	public MyApp getSession() {
		return (MyApp)getApplication();
	}
	
    /**
     * Returns true when called within one second of the last accepted call, and a true result does
     * not move lastClickTime. For example, calls at 5000 ms, 5600 ms and 6100 ms give false, true
     * and false, because the third call is measured against 5000.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();   
        long timeD = time - lastClickTime;   
        if ( 0 < timeD && timeD < 1000 ) {   
            return true;   
        }   
        lastClickTime = time;   
        return false;   
    }
  
    public void showToast(String tip){
    	showToast(tip, Toast.LENGTH_LONG);
    }
    
    protected void showToast(int resId){
    	showToast(getResources().getString(resId), Toast.LENGTH_LONG);
    }
    
    protected void showToast(int resId,int time){
    	showToast(getResources().getString(resId), time);
    	
    }
    protected void showToast(String tip,int time){
    	if(mToast!=null){
	    	mToast.setDuration(time);
	    	mToast.setText(tip);
	    	mToast.show();
    	}
    }
    
    protected void hideToast(){
    	if(mToast!=null){
	    	mToast.cancel();
    	}
    }
    
    protected  void hideProgressDialog(){
		if(progressDialog!=null){
			if(progressDialog.isShowing()){
				// Exceptions from dismiss, such as when the window is already gone, are caught and
				// logged instead of crashing the activity.
				try{
        			progressDialog.dismiss();

            	}catch(Exception e){
        			Log.e("business","WindowManager.BadTokenException");
        		}
			}
		}
	}
    
    protected  void showProgressDialog(){
    	if(progressDialog!=null){
    		if(!progressDialog.isShowing()){
    			try{
    				progressDialog.show();
    			}catch(Exception e){
        			Log.e("business","WindowManager.BadTokenException");
        		}
    		}
    	}
    }
    
	public void KeyBoardCancle() {
		View view 	= this.getWindow().peekDecorView();
		// peekDecorView returns null when no window view exists yet, and then there is no keyboard
		// to hide.
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}  	
	/**
	 * Returns false only when a network is active, it is not WIFI and the loadBigImg preference is
	 * false. WIFI, a true preference or no active network all give true. The check passes
	 * showToast as false, so no toast appears.
	 */
	boolean isWIFI(){
		if (checkNetworkState(false)){
			if (!networkName.toUpperCase().equals("WIFI")) {
				if(!sp.getBoolean("loadBigImg", false)){
					Log.d("nimei","当前网络状态：2/3G");
					return false;
				}else{
					Log.d("nimei","当前网络状态："+networkName+sp.getBoolean("loadBigImg", true));
					return true;
				}
			} else {
				Log.d("nimei","当前网络状态："+networkName+sp.getBoolean("loadBigImg", true));
				return true;
			}		
		}else{
			Log.d("nimei","当前网络状态："+networkName+sp.getBoolean("loadBigImg", true));
			return true;
		}
	}
    
	protected TopMenuHeader setHeader(String title){		
		topMenu=new TopMenuHeader(this);
		topMenu.topMenuTitle.setText(title);
		topMenu.topMenuRight.setVisibility(View.GONE);
		topMenu.topMenuLeft.setOnClickListener(back());
		return topMenu;
	}
	
	
	protected TopMenuHeader setHeader(String title, int rightBgResourceId){		
		topMenu=new TopMenuHeader(this);
		topMenu.topMenuTitle.setText(title);		
		topMenu.topMenuLeft.setOnClickListener(back());
		topMenu.topMenuRight.setBackgroundResource(rightBgResourceId);
		topMenu.topMenuRight.setVisibility(View.VISIBLE);
		return topMenu;
	}
	
	protected TopMenuHeader setHeader(String title,int titleWidth,int leftWidth,int rightWidth){		
		topMenu=new TopMenuHeader(this);
		topMenu.topMenuTitle.setText(title);
		topMenu.topMenuRight.setVisibility(View.GONE);
		topMenu.topMenuLeft.setOnClickListener(back());
		return topMenu;
	}
	
	public View.OnClickListener back(){
		return new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				finish();
			}
		};
	}
}
