package com.cn.tormevel;

import android.os.Bundle;
import android.widget.TextView;

import java.util.TreeSet;

/**
 * The place a "map:" link names. No map SDK is served here, so the map area is a plain stand-in
 * that lists the link's parameters (name, coordinates and the rest) as text.
 */
public class MapActivity extends MyActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_amap);

		Bundle extras = getIntent().getExtras();
		String title = extras != null && extras.getString("title") != null ? extras.getString("title") : "地图";
		setHeader(title);

		StringBuilder place = new StringBuilder();
		if (extras != null) {
			for (String key : new TreeSet<String>(extras.keySet())) {
				place.append(key).append(": ").append(extras.get(key)).append("\n");
			}
		}
		((TextView) findViewById(R.id.map)).setText(place.toString().trim());
	}
}
