/*
 * Builds the main menu at run time: each addEntry call adds one button to the layout, and the
 * button starts a ready-made intent. The notices entry carries the text of a raw resource read
 * once in onCreate. The footer navigation is set up last.
 */
package com.cn.tormevel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cn.tormevel.decorator.ComponentFactory;
import com.cn.tormevel.decorator.TopMenuHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The main menu: one entry for each screen, and the footer bar. The back key asks before
 * closing the app.
 */
public class IndexActivity extends MyActivity {
	private LinearLayout menu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.indexacitvity);

		ComponentFactory cf = new ComponentFactory(this);
		TopMenuHeader topMenu = cf.getTopMenuHeader();
		topMenu.topMenuTitle.setText(R.string.app_name);
		// The menu is the top screen, so the header's left and right buttons are hidden.
		topMenu.topMenuLeft.setVisibility(View.GONE);
		topMenu.topMenuRight.setVisibility(View.GONE);

		menu = (LinearLayout) findViewById(R.id.mLinearLayout);
		addEntry(getString(R.string.declare), new Intent(this, DeclareActivity.class));
		addEntry(getString(R.string.declare_zhengce), new Intent(this, DeclareTreatyActivity.class));
		addEntry(getString(R.string.search), new Intent(this, InfomationActivity.class));
		addEntry(getString(R.string.news), new Intent(this, NewsActivity.class)
				.putExtra("cat_name", getString(R.string.news)));
		// The notices text is read now, while the menu is built, and travels in the intent. An
		// unreadable resource gives empty content.
		addEntry(getString(R.string.notices), new Intent(this, NoticesShowActivity.class)
				.putExtra("title", getString(R.string.notices))
				.putExtra("content", readRaw(R.raw.notices)));
		addEntry(getString(R.string.help), new Intent(this, PhoneActivity.class));
		addEntry("推荐好友", new Intent(this, RecommandActivity.class));
		addEntry(getString(R.string.feedback), new Intent(this, FeedbackActivity.class));

		cf.setFooterNavigation();
	}

	/**
	 * Buttons appear in the order of the calls. The intent is made once and started again on each
	 * tap.
	 */
	private void addEntry(String text, final Intent intent) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(intent);
			}
		});
		menu.addView(button);
	}

	private String readRaw(int resId) {
		try {
			InputStream in = getResources().openRawResource(resId);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			// Bytes are gathered first and decoded as UTF-8 only at the end, so a multi-byte
			// character split across two reads still comes out whole. An IOException is logged and
			// gives an empty string.
			return out.toString("UTF-8");
		} catch (IOException e) {
			Log.d("business", e.toString());
			return "";
		}
	}
}
