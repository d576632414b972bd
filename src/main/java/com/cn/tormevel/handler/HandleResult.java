/*
 * Sends requests to a server URL, by default Common.getAccessUrl, and turns the text reply into
 * strings, JSON, beans or lists of maps. Most methods post form-encoded parameters through
 * getContent4Post; getResultList instead uses a GET through getContent, which adds the type query
 * value. matchValue selects which keys getResultList keeps. Errors are caught and logged, so
 * callers see null or an empty string instead of an exception.
 */
package com.cn.tormevel.handler;

import android.util.Log;

import com.cn.tormevel.common.Common;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class HandleResult {
	/**
	 * Set in the constructor; setAccessURL replaces it for all later requests from this object.
	 */
	private String accessURL = null;
	private String[] matchValue = null;
	/**
	 * Read only by getContent, so it affects getResultList and none of the POST methods.
	 */
	private String type = null;
	public HandleResult() {
		accessURL = Common.getAccessUrl();
	}

	public void setAccessURL(String a) {
		accessURL = a;
	}

	public String getAccessURL() {
		return accessURL;
	}

	public void setMatchValue(String[] m) {
		matchValue = m;
	}

	public String[] getMatchValue() {
		return matchValue;
	}
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Since getContent4Post returns "" on failure, a failed request and an empty reply look the
	 * same here.
	 */
	public String getResultString(Map params) {
		String url = this.getAccessURL();
		Log.d("business", "url:" + url);
		String str = getContent4Post(url, params);
		Log.d("business", "str:" + str);
		if (str == null)
			return "";
		return str;
	} 

	/**
	 * The reply must be one JSON object; Common.JSONObjectToBean maps it into cls, and parse or
	 * mapping errors are logged and give null, as does an empty reply.
	 */
	public Object getResultValue(Class cls, Map params) {
		String url = this.getAccessURL();
		Log.d("business", "url:" + url);
		String str = getContent4Post(url, params);
		Log.d("business", "str:" + str);
		Object obj = null;
		if (str.equals("") || str == null)
			return obj;
		try {
			JSONObject a = new JSONObject(str);
			obj = Common.JSONObjectToBean(a, cls);
		} catch (Exception e) {
			Log.d("business", e.toString());
		}
		return obj;
	}

	/**
	 * There is no empty-reply check: a blank reply makes the JSONArray constructor throw, which is
	 * caught, so null is returned.
	 */
	public List<Object> getResultList(Class cls, Map params) {
		String url = this.getAccessURL();
		Log.d("res", "url:" + url);
		String str = getContent4Post(url, params);
		Log.d("res", "str:" + str);
		List<Object> list = null;
		try {
			JSONArray a = new JSONArray(str);
			list = Common.JSONArrayToBean(a, cls);
		} catch (Exception e) {
			Log.d("test", e.toString());
		}
		return list;
	}

	/**
	 * A blank reply is turned into "[]", so the caller gets an empty array; null only comes back
	 * when the reply is not a JSON array.
	 */
	public JSONArray getResultJSONArray(Map params) {
		JSONArray array = null;
		try {
			String url = this.getAccessURL();
			Log.d("business", "url:" + url);
			String str = getContent4Post(url, params);
			Log.d("business", "str:" + str);
			if (str.trim().equals("")) {
				Log.d("business", "is 0");
				str = "[]";
			}
			array = new JSONArray(str);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("business", "e:" + e.toString());
		}
		return array;
	}

	/**
	 * param is JSON object text whose top-level keys become POST fields; e.g. {"a":1,"b":"x"}
	 * sends a=1 and b=x. Invalid JSON in param leaves the result null.
	 */
	public String getResultSMS(String param) {
		String str = null;
		try {
			Map params = new HashMap();
			if (param != null && !param.trim().equals("")) {
				JSONObject obj = new JSONObject(param);
				Iterator iter = obj.keys();
				while (iter.hasNext()) {
					String key = (String) iter.next();
					Log.d("business", "key:" + key);
					Object o = obj.get(key);
					Log.d("business", "value:" + o);
					params.put(key, o);
				}
			}
			str = getContent4Post(getAccessURL(), params);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("business", "e:" + e.toString());
		}
		return str;
	}
	
	/**
	 * Same field conversion as getResultSMS; the blank reply is replaced with "[]", which is not a
	 * JSON object, so that case also ends as null.
	 */
	public JSONObject getResultJSONObject(String param) {
		JSONObject object = null;
		try {
			Map params = new HashMap();
			if (param != null && !param.trim().equals("")) {
				JSONObject obj = new JSONObject(param);
				Iterator iter = obj.keys();
				while (iter.hasNext()) {
					String key = (String) iter.next();
					Log.d("business", "key:" + key);
					Object o = obj.get(key);
					Log.d("business", "value:" + o);
					params.put(key, o);
				}
			}
			String url = this.getAccessURL();
			Log.d("business", "url:" + url);
			String str = getContent4Post(url, params);
			Log.d("business", "str:" + str);
			if (str.trim().equals("")) {
				Log.d("business", "is 0");
				str = "[]";
			}
			object = new JSONObject(str);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("business", "e:" + e.toString());
		}
		return object;
	}
	
	/**
	 * After converting the JSON text to fields, it delegates to the Map overload; nested values
	 * are sent as their toString text, e.g. {"ids":[1,2]} sends ids=[1,2] URL-encoded.
	 */
	public JSONArray getResultJSONArray(String param) {
		JSONArray array = null;
		try {
			Map params = new HashMap();
			if (param != null && !param.trim().equals("")) {
				JSONObject obj = new JSONObject(param);
				Iterator iter = obj.keys();
				while (iter.hasNext()) {
					String key = (String) iter.next();
					Log.d("business", "key:" + key);
					Object o = obj.get(key);
					Log.d("business", "value:" + o);
					params.put(key, o);
				}
			}
			array = getResultJSONArray(params);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("business", "e:" + e.toString());
		}
		return array;
	}

	/**
	 * Uses GET. Each element keeps only the matchValue keys it has, trimmed and with &ldquo; and
	 * &rdquo; replaced by straight quotes. With no matchValue, every element becomes an empty map.
	 */
	public List<Map<String, Object>> getResultList() {
		List<Map<String, Object>> list = null;
		String[] mv = this.getMatchValue();
		String str = getContent(this.getAccessURL());
		// "[]" and blank replies give null instead of an empty list; if parsing fails later, the
		// list holds the elements added before the failure.
		if (str.equals("[]") || str.equals("") || str == null)
			return list;
		list = new ArrayList<Map<String, Object>>();
		try {
			JSONArray array = new JSONArray(str);
			JSONObject obj = null;
			Map<String, Object> map = null;
			for (int i = 0; i < array.length(); i++) {
				obj = array.getJSONObject(i);
				map = new HashMap<String, Object>();
				if (mv != null) {
					for (int j = 0; j < mv.length; j++) {
						if (obj.has(mv[j])) {
							// getString turns numbers and booleans into text, so every kept value
							// is a String.
							map.put(mv[j], obj.getString(mv[j]).trim()
									.replaceAll("&ldquo;", "\"")
									.replaceAll("&rdquo;", "\""));
						}
					}
				}
				list.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Adds the type as a query value, then reads the whole body as UTF-8, joining lines with
	 * newlines and trimming. On any failure it returns whatever was read, often "".
	 */
	private String getContent(String url) {
		if (type != null && !type.equals("")) {
			url += "?type=" + type;
		}
		StringBuilder sb = new StringBuilder();
		// A new client per call; the finally block shuts its connection manager so connections are
		// released even after an error.
		HttpClient client = new DefaultHttpClient();
		HttpParams httpParams = client.getParams();
		try {
			// Connect timeout 3 seconds and read timeout 5 seconds, both in milliseconds.
			HttpConnectionParams.setConnectionTimeout(httpParams, 3 * 1000);// 设置请求超时3秒
			HttpConnectionParams.setSoTimeout(httpParams, 5 * 1000); // 设置等待数据超时5秒
			HttpResponse resp = client.execute(new HttpGet(url));
			HttpEntity entity = resp.getEntity();

			if (entity != null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(
						entity.getContent(), "UTF-8"), 8192);
				String line = null;

				while ((line = br.readLine()) != null) {
					sb.append(line + "\n");
				}
				br.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return sb.toString().trim();
	}

	/**
	 * The body is key=value pairs joined by "&", using each value's trimmed toString(), URL-encoded
	 * as UTF-8.
	 */
	public String getContent4Post(String uri, Map params) {
		// Starting at "" means any exception below makes the method return "".
		String res = "";
		try {			
			URL url = new URL(uri);
			URLConnection conn = url.openConnection();

			// For an http URL, enabling output turns the request into a POST; only a 5-second
			// connect timeout is set.
			conn.setDoOutput(true);
			conn.setConnectTimeout(5000);
			OutputStreamWriter wr = new OutputStreamWriter(
					conn.getOutputStream());
			// With null params, nothing is written and the POST has an empty body.
			if (params != null) {
				Log.d("business", "come to check map!");
				StringBuilder param = new StringBuilder();
				int i = 0;
				Set<String> keys = params.keySet();
				// Pairs follow the map's iteration order, with "&" before every pair after the
				// first; e.g. {a=" x ", b=1} gives a=x&b=1. A null value throws, which the catch
				// turns into "".
				for (String key : keys) {
					if (i > 0) {
						param.append("&" + key + "="
								+ URLEncoder.encode(params.get(key).toString().trim(), "UTF-8"));
					} else {
						param.append(key + "="
								+ URLEncoder.encode(params.get(key).toString().trim(), "UTF-8"));
					}
					i++;
				}
				Log.d("business", "param:" + param.toString());
				wr.write(param.toString());
			}
			// The body must be flushed before getInputStream, which sends the request and waits
			// for the reply.
			wr.flush();

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// Read Server Response
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			wr.close();
			reader.close();
			Log.d("business", "results:" + sb.toString());
			res = sb.toString();
		} catch (UnknownHostException e) {
			e.printStackTrace();
			Log.d("business", "error:" + e.toString());
			Log.d("business", "result:" + res);
			return res;
		}catch (Exception e) {
			e.printStackTrace();
			Log.d("business", "error:" + e.toString());
			Log.d("business", "result:" + res);
			return res;
		}
		// empty response: retry once with the host name replaced by its IP address
		if((res == null || res.trim().equals("")) && uri.indexOf(Common.getHostNameIP()) < 0){
			String url = uri.replace(Common.getHostName(), Common.getHostNameIP());
			if (!url.equals(uri)) {
				res = getContent4Post(url, params);
			}
		}
		return res;
	}
}
