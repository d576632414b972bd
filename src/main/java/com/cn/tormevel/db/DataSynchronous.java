package com.cn.tormevel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cn.tormevel.common.Common;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The local store: the last good reply of each request, so that offline the same request is
 * answered from here.
 */
public class DataSynchronous extends SQLiteOpenHelper {
	private static final String TABLE = "reply";

	public DataSynchronous(Context context) {
		super(context, "tormevel.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (request TEXT PRIMARY KEY, body TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The same fields give the same key, whatever their order.
	 */
	private static String key(Map<String, ?> params) {
		Map<String, String> sorted = new TreeMap<String, String>();
		for (Map.Entry<String, ?> entry : params.entrySet()) {
			sorted.put(entry.getKey(), String.valueOf(entry.getValue()));
		}
		return new JSONObject(sorted).toString();
	}

	public void save(Map<String, ?> params, String body) {
		ContentValues values = new ContentValues();
		values.put("request", key(params));
		values.put("body", body);
		SQLiteDatabase db = getWritableDatabase();
		db.replace(TABLE, null, values);
		db.close();
	}

	private Map<String, Object> find(Map<String, ?> params) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(TABLE, new String[] { "body" }, "request = ?", new String[] { key(params) }, null, null, null);
		String body = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		db.close();
		return body == null ? null : Common.stringToMap(body);
	}

	/**
	 * The stored reply, or status 0 with an info text when there is none.
	 */
	public Map<String, Object> getDataList(Map<String, ?> params) {
		Map<String, Object> map = find(params);
		if (map == null) {
			map = new HashMap<String, Object>();
			map.put("status", 0);
			map.put("info", "没有本地数据，请连接网络后重试");
			map.put("data", new ArrayList<Map<String, Object>>());
		}
		return map;
	}

	/**
	 * The stored reply's rows; empty when there is none.
	 */
	public List<Map<String, Object>> getAll(Map<String, ?> params) {
		return rows(find(params));
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(Map<String, Object> reply) {
		if (reply == null || !(reply.get("data") instanceof List)) {
			return new ArrayList<Map<String, Object>>();
		}
		return (List<Map<String, Object>>) reply.get("data");
	}

	public Map<String, Object> getRow(Map<String, ?> params) {
		List<Map<String, Object>> rows = getAll(params);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/**
	 * The stored reply's row count; null when there is no stored reply.
	 */
	public Object getValue(Map<String, ?> params) {
		Map<String, Object> reply = find(params);
		return reply == null ? null : rows(reply).size();
	}
}
