package com.cn.tormevel.beans;

import java.io.Serializable;

/**
 * One news item as the server's news rows carry it. Common.MapToBean fills the fields by name.
 */
public class News implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String label;
	private String hits;
	private String create_time;
	private String cat_id;
	private String cat_name;
	private String content;

	public String getId() {
		return id;
	}
}
