package com.cn.tormevel.beans;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of one request to the server, kept in the order they were added.
 */
public class PostData {
	private Map<String, String> map = new LinkedHashMap<String, String>();

	/**
	 * Adds or replaces a field and returns this, so calls can be chained.
	 */
	public PostData add(String name, String value) {
		map.put(name, value);
		return this;
	}

	public Map<String, String> getMap() {
		return map;
	}
}
