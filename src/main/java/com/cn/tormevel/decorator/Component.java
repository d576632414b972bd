/*
 * Sizes activity views to the screen and attaches a footer bar to the navigation layout.
 * setActivity must be called first, because setViewHeight(int) and setFooterNavigation look up
 * views through the stored activity.
 */
package com.cn.tormevel.decorator;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.cn.tormevel.R;
import com.cn.tormevel.common.Common;
import com.cn.tormevel.layout.FootBarLayout;

public class Component {
	Activity activity;
	
	public void setActivity(Activity activity){
		this.activity=activity;
	}
	
	public void setViewHeight(View view){
		
	}
	/**
	 * Height comes from the display height in pixels, minus 60 and the status bar height, minus 90
	 * more when a navigation view exists; e.g. 800 high with a 25 status bar gives 715, or 625
	 * with navigation.
	 */
	public void setViewHeight(int resouce){
		View v = activity.findViewById(resouce);
		Display d=activity.getWindowManager().getDefaultDisplay();
		int height=d.getHeight();	//获得高度 
		if(this.activity.findViewById(R.id.navigation) == null){			
			v.getLayoutParams().height=height-60-Common.getStatusBarHeight(this.activity);	//设置成屏幕的高
		}else{
			v.getLayoutParams().height=height-90-60-Common.getStatusBarHeight(this.activity);	//设置成屏幕的高
		}
	}
	
	public void setViewHeight(View v, int height){
		v.getLayoutParams().height = height;
	}
	
	/**
	 * Each call adds one more FootBarLayout, so calling it twice puts two footer bars in the
	 * navigation layout.
	 */
	public void setFooterNavigation(){
		RelativeLayout navi = (RelativeLayout) activity.findViewById(R.id.navigation);	//导航布局
		FootBarLayout footbar = new FootBarLayout(activity);	//新的footbar layout
		navi.addView(footbar);			//将footbar加入导航布局中
	}
}
