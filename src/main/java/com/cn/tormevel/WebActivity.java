/*
 * Hosts a WebView page whose address and title come from the launching intent, or from fields a
 * subclass sets before init runs. onCreate sets up the WebView (JavaScript, zoom with hidden
 * buttons, downloads) and then calls init. init installs the chrome and page clients, shows the
 * progress dialog and starts the load. The page client turns tel:, sms:, product: and map: links
 * into a call dialog or other activities, and page start, finish and error drive the progress
 * dialog and a hidden reload panel. finish steps back through WebView history before it closes the
 * activity.
 */
package com.cn.tormevel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ZoomButtonsController;

import com.cn.tormevel.common.Common;
import com.cn.tormevel.dialog.ProDialog;

import java.lang.reflect.Field;
import java.net.URLDecoder;

public class WebActivity extends MyActivity implements View.OnClickListener {
	protected String url;
	protected String title;
	protected WebView webView;
	protected RelativeLayout webViewController;
	/**
	 * Holds the last tel: link so that the dialog's call button, which runs later, dials that
	 * number.
	 */
	private String phone = "";
	private LinearLayout layoutReload;
	private ImageView imgReload;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		layoutReload = (LinearLayout)findViewById(R.id.layoutReload);
		imgReload = (ImageView)findViewById(R.id.imgReload);
		// The reload panel stays hidden until onReceivedError shows it.
		layoutReload.setVisibility(View.INVISIBLE);
		imgReload.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The panel is hidden before reloading; if the reload fails too, onReceivedError
				// shows it again.
				layoutReload.setVisibility(View.INVISIBLE);
				webView.reload();
			}
			
		});
		webView = (WebView) findViewById(R.id.mWebView);
		webView.setBackgroundColor(getResources().getColor(R.color.transparent));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);//设置显示缩放按钮  
		try {
			// Above API 10 this settings call hides the buttons; older versions fall back to the
			// reflection helper below.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {  
				webView.getSettings().setDisplayZoomControls(false);//当设置setBuiltInZoomControls为true时，隐藏缩放按钮  
			}else{  
				setZoomControlGone(webView);//调用下面的反射代码关闭缩放按钮
			}
		} catch (Exception e) {
			Log.e("business", "异常");
		}
		webView.setDownloadListener(new WebViewDownLoadListener());
		init();
	}
	/***
	 * 禁用android自带缩放按钮(针对API 11以下的版本)
	 * @param view 要处理的webview控件
	 */
		public void setZoomControlGone(View view) {
			Field field;
			try {
				field = WebView.class.getDeclaredField("mZoomButtonsController");
				field.setAccessible(true);
				ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
						view);
				mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
				try {
					field.set(view, mZoomButtonsController);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			} catch (SecurityException e1) {
				e1.printStackTrace();
			} catch (NoSuchFieldException e1) {
				e1.printStackTrace();
			}
		}
	/**
	 * Values already set on url or title take priority over intent extras, so a subclass can set
	 * them first. This must run after onCreate has found webView and the reload views.
	 */
	protected void init() {
		Intent intent = getIntent();
		title = title == null ? intent.getStringExtra("title") : title;
		setHeader(title);
		// finish is overridden below, so this button first walks back through page history.
		topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});
		if (url == null) {
			url = intent.getStringExtra("url");
		}
		// An empty url extra counts as missing; the address is then built from the host name, the
		// "str" extra and a fixed suffix.
		if (url == null || url.equals("")) {
			url = Common.getHostName() + intent.getStringExtra("str")+"/ukey/YOUR_UKEY";
		}
		webView.requestFocus(View.FOCUS_DOWN);
		webView.setWebChromeClient(m_chromeClient);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean result = true;
				Log.e("business", "内容为：" + url);
				if (url.startsWith("tel:")) {
					phone = url;
					AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);
					builder.setTitle(R.string.tip);
					builder.setMessage("确定要拨打吗？");
					builder.setPositiveButton(R.string.Call,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(
											Intent.ACTION_CALL, Uri
													.parse(phone));
									startActivity(intent);
								}

							});
					builder.setNegativeButton(R.string.Cancel, null);
					builder.create().show();
				}// 如果是短信息
				else if (url.startsWith("sms:")) {
					url = URLDecoder.decode(url);
					String body = "";
					if(url.indexOf("sms:?body=")>-1){
						body = url.substring(10);
					}else{
						body = url.substring(4);
					}
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.putExtra("sms_body", body);
					intent.setType("vnd.android-dir/mms-sms");
					startActivity(intent);
				}
				// 如果是邮件
				else if (url.startsWith("mailto:")) {

				} else if (url.startsWith("product:")) {
					// Strips the 8-character "product:" prefix and all spaces, then uses only the
					// id pair; for "product:id=5&x=1" the product page gets newsId "5" and module
					// "Company". With no id pair, no newsId extra is sent.
					String para = URLDecoder.decode(url);
					para = para.substring(8).replace(" ", "");
					Log.e("nimei","地址："+para);
					String[] paraAry = para.split("&");
					
					
					Intent intent = new Intent(WebActivity.this,
							ProductShowActivity.class);
					String[] tmpPara = null;
					for(int i = 0;i<paraAry.length;i++){
						if(paraAry[i]!=null){
							tmpPara = paraAry[i].split("=");
							if(tmpPara.length>1&&tmpPara[0].equals("id")){
								intent.putExtra("newsId", tmpPara[1]);
							}
						}
					}
					intent.putExtra("module", "Company");
					startActivity(intent);
				} else if (url.startsWith("map:")) {
					// Every key=value pair after "map:" becomes a string extra; for example,
					// "map:lat=1&lng=2" puts lat "1" and lng "2". Pairs with nothing after "=" are
					// dropped.
					String para = URLDecoder.decode(url);
					para = para.substring(4).replace(" ", "");
					Log.e("nimei","地址："+para);
					String[] paraAry = para.split("&");
					
					
					Intent intent = new Intent(WebActivity.this,
							MapActivity.class);
					String[] tmpPara = null;
					for(int i = 0;i<paraAry.length;i++){
						if(paraAry[i]!=null){
							tmpPara = paraAry[i].split("=");
							if(tmpPara.length>1){
								intent.putExtra(tmpPara[0], tmpPara[1]);
							}
						}
					}
					startActivity(intent);
				}else {
					result = super.shouldOverrideUrlLoading(view, url);
				}
				return result;
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				Log.e("nimei","onPageFinished开始");
				showProgressDialog();
				super.onPageStarted(view, url, favicon);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				Log.e("nimei","onPageFinished结束");
				hideProgressDialog();
				super.onPageFinished(view, url);
			}
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Besides hiding the dialog, an error shows the reload panel, whose image button
				// reloads the page.
				super.onReceivedError(view, errorCode, description, failingUrl);
				Log.e("nimei","onPageFinished错误");
				hideProgressDialog();
				layoutReload.setVisibility(View.VISIBLE);
				showToast("数据加载失败，请点击刷新按钮重试！");
			}

		});
		// The dialog is created here, before the first load, so onPageStarted and onPageFinished
		// have one to show and hide.
		progressDialog = ProDialog.setProgressDialog(this);
		progressDialog.show();
		Log.e("business", "WebView url:" + url);
		webView.loadUrl(url);
		webViewController = (RelativeLayout) findViewById(R.id.webViewController);
		// The controller bar is optional in the layout. When the "showViewController" extra is
		// false or missing, the bar is made invisible and given zero height so it takes no space.
		if (webViewController != null) {
			if (intent.getBooleanExtra("showViewController", false)) {
				showViewController();
			} else {
				webViewController.setVisibility(View.INVISIBLE);
				webViewController.getLayoutParams().height = 0;
			}
		}
	}

	/**
	 * Wires the back, reload and forward buttons to this activity's onClick; init calls it only
	 * when the bar exists.
	 */
	protected void showViewController() {
		webViewController.setVisibility(View.VISIBLE);
		ImageButton btnBack = (ImageButton) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(this);
		ImageButton btnReload = (ImageButton) findViewById(R.id.btnReload);
		btnReload.setOnClickListener(this);
		ImageButton btnForward = (ImageButton) findViewById(R.id.btnForward);
		btnForward.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			webView.goBack();
			break;
		case R.id.btnReload:
			webView.reload();
			break;
		case R.id.btnForward:
			webView.goForward();
			break;
		default:
			break;
		}
	}

	@Override
	public void finish() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// WebView.onPause exists from API 11; on older versions the call throws NoSuchMethodError,
		// which is logged and ignored.
		try {
			webView.onPause();// 暂停网页中正在播放的视频
		} catch (NoSuchMethodError e) {// 针对11以前版本
			Log.e("business", "Error:" + NoSuchMethodError.class.getSimpleName());
		}
	}

	@Override
	protected void onDestroy() {
		// The progress dialog is dismissed and dropped before the WebView and the activity are
		// torn down.
		hideProgressDialog();
		progressDialog = null;
		webView.destroy();
		super.onDestroy();
	}
	/**
	 * Downloads are not saved here; the link goes to whatever app handles ACTION_VIEW for it.
	 */
	private class WebViewDownLoadListener implements DownloadListener {
		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}

	}
	/**
	 * A custom view, such as full-screen video, takes the WebView's place in its parent, and
	 * onHideCustomView swaps the WebView back. While a callback is held, another onShowCustomView
	 * ends that callback and returns without adding the new view.
	 */
	private WebChromeClient m_chromeClient = new WebChromeClient() {  
		private View myView = null; 
		private WebChromeClient.CustomViewCallback myCallback = null;
		@Override
		public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {  

			if(myCallback != null){
				myCallback.onCustomViewHidden();
				myCallback = null;
				return;
			}
			ViewGroup parent = (ViewGroup)webView.getParent();
			parent.removeView(webView);
			parent.addView(view);
			myView = view;
			myCallback = callback;
		}  

		@Override
		public void onHideCustomView() {  
			if(myView != null){
				if(myCallback != null){
					myCallback.onCustomViewHidden();
					myCallback = null;
				}
				// This parent is the one the WebView was removed from in onShowCustomView.
				ViewGroup parent = (ViewGroup)myView.getParent();
				parent.removeView(myView);
				parent.addView(webView);
				myView = null;

			}

		}  

	}; 
	/**
	 * Returns the same layout that onCreate sets.
	 */
	@Override
	public int getContentView() {
		return R.layout.activity_web;
	}
}
