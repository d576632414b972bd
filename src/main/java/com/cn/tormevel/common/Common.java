package com.cn.tormevel.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.cn.tormevel.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Settings and helpers shared by every screen.
 */
public class Common {
	/**
	 * Sent as "publish" with the site's news pages.
	 */
	public static final String PUBLISH = "1";

	public static String getSharedPreferencesFile() {
		return "tormevel";
	}

	public static String getOpenUDID(Context context) {
		if (!OpenUDID_manager.isInitialized()) {
			OpenUDID_manager.sync(context);
		}
		return OpenUDID_manager.getOpenUDID();
	}

	/**
	 * The site's root URL, ending in "/". Set by the system property "tormevel.host".
	 */
	public static String getHostName() {
		return System.getProperty("tormevel.host", "http://localhost:8080/");
	}

	/**
	 * The same site by address, which HandleResult retries with. Set by "tormevel.host.ip".
	 */
	public static String getHostNameIP() {
		return System.getProperty("tormevel.host.ip", "http://127.0.0.1:8080/");
	}

	public static String getAccessUrl() {
		return getHostName() + "api/";
	}

	public static String getImagePath() {
		return getHostName() + "Uploads/";
	}

	/**
	 * JSON object text to a map; nested objects become maps and arrays lists. Null when the text
	 * is not a JSON object.
	 */
	public static Map<String, Object> stringToMap(String str) {
		if (str == null) {
			return null;
		}
		try {
			return jsonToMap(new JSONObject(str.trim()));
		} catch (JSONException e) {
			Log.d("business", "not json: " + str);
			return null;
		}
	}

	private static Map<String, Object> jsonToMap(JSONObject obj) throws JSONException {
		Map<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = obj.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, jsonToValue(obj.get(key)));
		}
		return map;
	}

	private static Object jsonToValue(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			return jsonToMap((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				list.add(jsonToValue(array.get(i)));
			}
			return list;
		}
		return value == JSONObject.NULL ? null : value;
	}

	/**
	 * A new cls with each field set from the map's value of the same name. Null when cls cannot be
	 * made or a value does not fit its field.
	 */
	public static Object MapToBean(Map<String, Object> map, Class cls) {
		try {
			Object bean = cls.newInstance();
			for (Field field : cls.getDeclaredFields()) {
				Object value = map.get(field.getName());
				if (value == null || Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				Class type = field.getType();
				String text = value.toString();
				if (type == String.class) {
					field.set(bean, text);
				} else if (type == int.class || type == Integer.class) {
					field.set(bean, Integer.parseInt(text));
				} else if (type == long.class || type == Long.class) {
					field.set(bean, Long.parseLong(text));
				} else if (type == double.class || type == Double.class) {
					field.set(bean, Double.parseDouble(text));
				} else if (type == boolean.class || type == Boolean.class) {
					field.set(bean, Boolean.parseBoolean(text));
				} else {
					field.set(bean, value);
				}
			}
			return bean;
		} catch (Exception e) {
			Log.d("business", "MapToBean: " + e.toString());
			return null;
		}
	}

	public static Object JSONObjectToBean(JSONObject obj, Class cls) throws JSONException {
		return MapToBean(jsonToMap(obj), cls);
	}

	public static List<Object> JSONArrayToBean(JSONArray array, Class cls) throws JSONException {
		List<Object> list = new ArrayList<Object>();
		for (int i = 0; i < array.length(); i++) {
			list.add(JSONObjectToBean(array.getJSONObject(i), cls));
		}
		return list;
	}

	/**
	 * Scales the bitmap down so that its longer side is at most maxSize; a smaller one is kept.
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, int maxSize) {
		int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (longer <= maxSize) {
			return bitmap;
		}
		float scale = (float) maxSize / longer;
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
	}

	/**
	 * The folder under external storage, made if missing; null when no storage is mounted.
	 */
	public static File getsdCardPath(String path) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		File dir = new File(Environment.getExternalStorageDirectory(), path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static int getStatusBarHeight(Activity activity) {
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}

	/**
	 * Asks before closing the activity; cancelling keeps it open.
	 */
	public static void exitDialog(final Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.tip);
		builder.setMessage("确定要退出吗？");
		builder.setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.finish();
			}
		});
		builder.setNegativeButton(R.string.Cancel, null);
		builder.create().show();
	}

	/**
	 * The "!size" suffix of an image URL for this kind of image, larger on WIFI.
	 */
	public static String getImgSize(String type, boolean wifi) {
		return "!" + type + "_" + (wifi ? 640 : 320);
	}
}
