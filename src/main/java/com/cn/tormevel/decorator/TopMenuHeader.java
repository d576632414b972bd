/*
 * Finds the header's left and right buttons, title and three container layouts in the activity,
 * then splits the screen width among the containers: half to the center and a quarter to each
 * side. The activity is kept in its own private field, so setActivity must be called before using
 * inherited Component methods that need one.
 */
package com.cn.tormevel.decorator;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.tormevel.R;

public class TopMenuHeader extends Component{
	public Button topMenuRight; 	//头右
	public Button topMenuLeft; 		//头左
	public TextView topMenuTitle;	//页面中间文字
	@SuppressWarnings("unused")
	private Activity activity;
	private LinearLayout linearlayout_left, linearlayout_center, linearlayout_right;
	
	public TopMenuHeader(Activity a) {
		this.activity = a;
		topMenuRight = (Button) this.activity.findViewById(R.id.top_menu_right);
		topMenuLeft = (Button) this.activity.findViewById(R.id.top_menu_left);
		topMenuTitle = (TextView) this.activity.findViewById(R.id.top_menu_title);
		linearlayout_left = (LinearLayout) this.activity.findViewById(R.id.linearlayout_left);
		linearlayout_center = (LinearLayout) this.activity.findViewById(R.id.linearlayout_center);
		linearlayout_right = (LinearLayout) this.activity.findViewById(R.id.linearlayout_right);
		Display d = this.activity.getWindowManager().getDefaultDisplay();
		int width = d.getWidth();
		// E.g. a 480-pixel-wide display gives 240 to the center and 120 to each side; integer
		// division drops any remainder.
		this.setWidth(linearlayout_center, width/2);
		this.setWidth(linearlayout_left, width/4);
		this.setWidth(linearlayout_right, width/4);
	}
	
	/**
	 * Changes the button passed in, not necessarily the topMenuRight field.
	 */
	public void setRefreshButton(Button topMenuRight){
		topMenuRight.setBackgroundResource(R.drawable.top_refresh_btn_selector);
	}
	
	/**
	 * The view must already have layout params; reassigning them lets the view pick up the new
	 * width, and the same view is returned so calls can be chained.
	 */
	public View setWidth(View v, int width){
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		lp.width = width;
		v.setLayoutParams(lp);
		return v;
	}
	
}
