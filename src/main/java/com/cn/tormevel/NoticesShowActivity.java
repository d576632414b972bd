/*
 * Displays a notice whose title and HTML body arrive as the "title" and "content" intent extras,
 * under a fixed header whose right button is hidden.
 */
package com.cn.tormevel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cn.tormevel.decorator.ComponentFactory;
import com.cn.tormevel.decorator.TopMenuHeader;

public class NoticesShowActivity extends MyActivity {
	private TextView title ;
	private TextView body;
	private TextView created;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.notices_show_activity);

		ComponentFactory cf = new ComponentFactory(this);
		TopMenuHeader topMenu = cf.getTopMenuHeader();
		topMenu.topMenuTitle.setText("办证须知");
		topMenu.topMenuRight.setVisibility(View.GONE);
		// The left header button returns to the previous screen by finishing this one.
		topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				finish();

			}
		});

		Intent intent = getIntent();
		String _title = intent.getStringExtra("title");
		String _content = intent.getStringExtra("content");

		this.title = (TextView) this.findViewById(R.id.title);
		this.body = (TextView) this.findViewById(R.id.body);
		this.title.setText( _title);
		// Html.fromHtml turns markup in the content extra into styled text rather than showing
		// literal tags.
		this.body.setText(Html.fromHtml(_content));
	}

}
