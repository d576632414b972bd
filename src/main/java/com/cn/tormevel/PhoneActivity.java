/*
 * Lists fixed contact names and numbers. Two parallel arrays are zipped into maps keyed
 * "personname" and "personphone" and handed to PhoneAdapter for the list view. All of this runs in
 * onStart, so each return to the activity sets the content view, header and adapter again.
 */
package com.cn.tormevel;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.cn.tormevel.adapter.PhoneAdapter;
import com.cn.tormevel.decorator.ComponentFactory;
import com.cn.tormevel.decorator.TopMenuHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneActivity extends MyActivity {

	private Button back;
	private List<Map<String, Object>> listItems;
	private String names[] = { "杏坛快速报警", "刑警中队", "交警中队", "警务投诉电话", "杏坛社区民警中队",
			"龙潭社区民警中队", "昌教社区民警中队", "光华社区民警中队", "高赞社区民警中队" };
	/**
	 * Each number pairs with the name at the same index; the loop reads both arrays up to
	 * names.length, so the two arrays must stay the same length.
	 */
	private String call[] = { "27790110", "27782106", "27797900", "27784808",
			"27771352", "27772442", "27787555", "27684222", "27772457" };

	@Override
	protected void onStart() {
		super.onStart();
		setContentView(R.layout.phone_activity);

		ComponentFactory cf = new ComponentFactory(this);
		TopMenuHeader topMenu = cf.getTopMenuHeader();
		topMenu.topMenuTitle.setText(R.string.help);
		topMenu.topMenuRight.setVisibility(View.GONE);
		topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});

		this.listItems = new ArrayList<Map<String, Object>>();

		int count = names.length;


		for (int i = 0; i < count; i++) {
			Map<String, Object> listItem = new HashMap<String, Object>();
			// These two keys are the shape of every row map passed to PhoneAdapter.
			listItem.put("personname", names[i]);
			listItem.put("personphone", call[i]);
			listItems.add(listItem);
		}

		PhoneAdapter phoneAdapter = new PhoneAdapter(PhoneActivity.this,
				listItems);

		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(phoneAdapter);
	}
}
