package com.cn.tormevel.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cn.tormevel.R;

/**
 * The footer bar that Component.setFooterNavigation adds to a screen's navigation area.
 */
public class FootBarLayout extends LinearLayout {

	public FootBarLayout(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.footer_layout, this, true);
	}
}
