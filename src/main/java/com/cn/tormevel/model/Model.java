package com.cn.tormevel.model;

import android.content.Context;

import com.cn.tormevel.beans.PostData;
import com.cn.tormevel.handler.DataHandlerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * One screen's data: the last reply of the server (or of the local store when offline) and, for
 * lists, how many pages are loaded. Observers are told when update() is called.
 */
public class Model extends Observable {
	private DataHandlerFactory dataHandlerFactory;
	private Map<String, Object> data = new HashMap<String, Object>();
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	private int status = 0;
	private String info = "";
	private int page = 0;
	private int listRows = 10;

	/**
	 * networkState true asks the server, false the local store.
	 */
	public Model(Context context, boolean networkState) {
		dataHandlerFactory = new DataHandlerFactory(context, networkState);
	}

	/**
	 * Sends one request and keeps its reply.
	 */
	@SuppressWarnings("unchecked")
	public void select(PostData postData) {
		Map<String, Object> map = dataHandlerFactory.getData(postData.getMap());
		data = map != null ? map : new HashMap<String, Object>();
		Object value = data.get("status");
		try {
			status = value == null ? 0 : Integer.parseInt(value.toString());
		} catch (NumberFormatException e) {
			status = 0;
		}
		info = data.get("info") != null ? data.get("info").toString() : "";
		list = data.get("data") instanceof List ? (List<Map<String, Object>>) data.get("data")
				: new ArrayList<Map<String, Object>>();
	}

	/**
	 * Loads the next page of a list: the page number and rows per page go as two more fields.
	 */
	public void updateData(PostData postData) {
		postData.add("p", String.valueOf(page + 1)).add("listRows", String.valueOf(listRows));
		select(postData);
		if (status == 1) {
			page++;
		}
	}

	public void update() {
		setChanged();
		notifyObservers();
	}

	public int getStatus() {
		return status;
	}

	public String getInfo() {
		return info;
	}

	/**
	 * Any other top-level value of the reply, as text; null when it has none.
	 */
	public String getVal(String name) {
		Object value = data.get(name);
		return value == null ? null : value.toString();
	}

	public List<Map<String, Object>> getList() {
		return list;
	}

	public int getPage() {
		return page;
	}

	public int getListRows() {
		return listRows;
	}
}
