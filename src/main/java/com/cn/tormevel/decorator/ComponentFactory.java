/*
 * Builds TopMenuHeader objects for one activity, which is also passed to the inherited Component
 * helpers.
 */
package com.cn.tormevel.decorator;

import android.app.Activity;

public class ComponentFactory extends Component{
	Activity activity;
	public ComponentFactory(Activity a) {
		super.setActivity(a);
		activity = a;
	}
	public TopMenuHeader getTopMenuHeader(){
		return new TopMenuHeader(activity);
	}
}
