/*
 * Answers IDataHandler calls from local storage through DataSynchronous, building a new one on the
 * stored context for each call. Each query string is first turned into a map by
 * Common.stringToMap, which DataSynchronous reads in place of the text. getData also keeps its
 * result in the inherited mData, and setAccessURL stays the base class no-op.
 */
package com.cn.tormevel.handler;

import android.content.Context;

import com.cn.tormevel.common.Common;
import com.cn.tormevel.db.DataSynchronous;

import java.util.List;
import java.util.Map;

/**
 * 本地数据处理类
 */
public class LocalDataHandler extends DataHandler {

	private Context context;

	public LocalDataHandler(Context context) {
		this.context = context;
	}

	@Override
	public Map<String, Object> getData(Map<String, String> mapParam) {

		DataSynchronous db = new DataSynchronous(context);
		// mData is overwritten on each call, so it holds only the latest result.
		mData = db.getDataList(mapParam);

		return mData;
	}

	@Override
	public String getValue(String sql) {
		DataSynchronous db = new DataSynchronous(context);
		// The sql argument reaches DataSynchronous only as the map from Common.stringToMap.
		// null when no value is found, as in DataHandler.
		Object obj = db.getValue(Common.stringToMap(sql));
		return obj == null ? null : obj.toString();
	}

	@Override
	public Map<String, Object> getRow(String sql) {
		DataSynchronous db = new DataSynchronous(context);
		// Returns whatever DataSynchronous gives, with no conversion or null check.
		Map<String, Object> map = db.getRow(Common.stringToMap(sql));
		return map;
	}

	@Override
	public List<Map<String, Object>> getAll(String sql) {
		DataSynchronous db = new DataSynchronous(context);
		List<Map<String, Object>> mlist = db.getAll(Common.stringToMap(sql));
		return mlist;
	}
}
