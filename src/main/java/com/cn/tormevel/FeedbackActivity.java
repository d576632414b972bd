/*
 * Hosts two tabs, all feedback and my feedback, each filled with the window of an embedded
 * FeedbackContentActivity started through the local activity manager; the my-feedback copy gets
 * the extra type=myfb. Tab contents are built lazily: allfbLoad and myfbLoad record whether each
 * has been loaded, so after the first visit switching tabs only shows or hides layouts. The
 * launching intent's type extra chooses the starting tab. The add button opens
 * FeedbackAddActivity, and a result code of 100 forces the my-feedback tab to be rebuilt and
 * shown.
 */
package com.cn.tormevel;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.tormevel.decorator.ComponentFactory;
import com.cn.tormevel.decorator.TopMenuHeader;

public class FeedbackActivity extends ActivityGroup {
	
    /**
     * 0 means the tab's embedded activity has not been built yet and 1 that it has; only myfbLoad
     * is ever reset after a load, by a new-feedback result.
     */
    private int myfbLoad = 0 ,allfbLoad = 0;
	
	private LinearLayout layoutMyfb, layoutAllfb;
	private TextView txtAllfb, txtMyfb;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		  
		setContentView(R.layout.feedback_activity);
		
		// 公共菜单初始化
		ComponentFactory cf=new ComponentFactory(this);
		
		TopMenuHeader topMenu=cf.getTopMenuHeader();
		topMenu.topMenuTitle.setText(R.string.feedback);
		
		
		topMenu.topMenuLeft.setVisibility(View.VISIBLE);
		topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				FeedbackActivity.this.finish();
			}
			
		});
		
		topMenu.topMenuRight.setVisibility(View.VISIBLE);
		topMenu.topMenuRight.setBackgroundResource(R.drawable.add_feedback);
		topMenu.topMenuRight.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				final Intent intent = new Intent(FeedbackActivity.this,
						FeedbackAddActivity.class);
				startActivityForResult(intent,1);
			}
			
		});
		
		layoutMyfb = (LinearLayout) findViewById(R.id.layoutMyfb);
		layoutAllfb = (LinearLayout) findViewById(R.id.layoutAllfb);
		
		txtAllfb = (TextView)findViewById(R.id.txtAllfb);
		txtMyfb = (TextView)findViewById(R.id.txtMyfb);			
		txtAllfb.setOnClickListener(new View.OnClickListener() { 

			@Override
			public void onClick(View v) {
				txtAllfb.setBackgroundResource(R.drawable.btn_background);
				txtMyfb.setBackgroundResource(0);
				layoutAllfb.setVisibility(View.VISIBLE);
				layoutMyfb.setVisibility(View.INVISIBLE);
				// Builds the embedded activity only on the first visit to this tab.
				if(allfbLoad == 0)
					initAllfb();
			}
		});
		txtMyfb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectMyFb();
			}
		});	
		
		
		// Only the exact value "myfb" opens on my feedback; no extra, or any other value, loads
		// the all-feedback content without changing the tab highlights.
		String type = getIntent().getStringExtra("type");
		if(type != null && type.equals("myfb"))
		{
			myfbLoad = 0;
			allfbLoad = 0;
			selectMyFb();
		}
		else
			initAllfb();	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	   // Request 1 is the add-feedback screen; result code 100 clears the flag so that selectMyFb
	   // rebuilds the list instead of showing the old one, and any other result leaves both tabs
	   // untouched.
	   if(requestCode == 1)
	   {
		   switch(resultCode)
		   {
		           case 100: 
			   			  myfbLoad = 0;
			   			  selectMyFb();
		                  break;		
		           default:
		   				break;		  
		   }
	   }
	}
	
	private void initAllfb(){
	     // Starts under the id allfb; unlike initMyfb, no existing instance is destroyed first.
	     layoutAllfb.removeAllViews();
		 final Intent intent=new Intent();
	     intent.setClass(FeedbackActivity.this, FeedbackContentActivity.class);
	     layoutAllfb.addView(getLocalActivityManager().startActivity("allfb", intent).getDecorView());
			
	   // Keeps the embedded content at least as wide as the default display.
	   layoutAllfb.setMinimumWidth(getWindowManager().getDefaultDisplay().getWidth());

			allfbLoad = 1;
	}
	
	private void initMyfb(){
		 // Destroying the existing myfb activity first makes startActivity create a new instance,
		 // so the rebuilt tab reloads its content rather than reusing the old window.
		 final Activity alm=getLocalActivityManager().getActivity("myfb");
	     if(alm != null){
	    	 getLocalActivityManager().destroyActivity("myfb", true);
	     }
	     layoutMyfb.removeAllViews();
		
	     final Intent intent=new Intent();
	     intent.setClass(FeedbackActivity.this, FeedbackContentActivity.class);
	     intent.putExtra("type", "myfb");
	     layoutMyfb.addView(getLocalActivityManager().startActivity("myfb", intent).getDecorView());
	        			
	   layoutMyfb.setMinimumWidth(getWindowManager().getDefaultDisplay().getWidth());

			myfbLoad = 1;
	}
	
	private void selectMyFb()
	{
		// Highlights the my-feedback label, shows its layout and hides the other, and builds the
		// content only while myfbLoad is 0.
		txtMyfb.setBackgroundResource(R.drawable.btn_background);
		txtAllfb.setBackgroundResource(0);
		layoutAllfb.setVisibility(View.INVISIBLE);
		layoutMyfb.setVisibility(View.VISIBLE);
		if(myfbLoad == 0)
			initMyfb();
	}

}
