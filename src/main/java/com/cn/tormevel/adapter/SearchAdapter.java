package com.cn.tormevel.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * List rows from the server: each row's value under from[i] is shown in the view to[i].
 */
public class SearchAdapter extends SimpleAdapter {

	public SearchAdapter(Context context, List<Map<String, Object>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
