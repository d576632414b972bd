package com.cn.tormevel.beans;

/**
 * A file to upload: its path on the device and the form field it is sent under.
 */
public class FormFile {
	private String path;
	private String fieldName;

	public FormFile(String path, String fieldName) {
		this.path = path;
		this.fieldName = fieldName;
	}

	public String getPath() {
		return path;
	}

	public String getFieldName() {
		return fieldName;
	}
}
