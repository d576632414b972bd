/*
 * Base IDataHandler whose queries all return null and whose setAccessURL does nothing; subclasses
 * override what they support.
 */
package com.cn.tormevel.handler;

import java.util.List;
import java.util.Map;

/**
 * 数据处理类 - 基类
 */
public class DataHandler implements IDataHandler {
	/**
	 * Subclasses may keep their latest getData result here.
	 */
	protected Map<String, Object> mData = null;

	@Override
	public Map<String, Object> getData(Map<String, String> mapParam) {
		return null;
	}

	@Override
	public void setAccessURL(String accessURL) {

	}

	@Override
	public String getValue(String sql) {
		return null;
	}

	@Override
	public Map<String, Object> getRow(String sql) {
		return null;
	}

	@Override
	public List<Map<String, Object>> getAll(String sql) {
		return null;
	}

}
