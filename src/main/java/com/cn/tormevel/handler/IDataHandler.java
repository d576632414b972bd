package com.cn.tormevel.handler;

import java.util.List;
import java.util.Map;

/**
 * 数据处理类接口
 */
public interface IDataHandler {

	/**
	 * 获取数据列表.
	 * 
	 * @param mapParam
	 *            查询参数
	 * @return 消息结果数据的集合
	 */
	public Map<String, Object> getData(Map<String, String> mapParam);
	
	/**
	 * 接口地址设置
	 * 
	 * @param accessURL
	 *            接口地址
	 */
	public void setAccessURL(String accessURL);

	// 查询的总数据
	public String getValue(String sql);

	/**
	 * LocalDataHandler returns Map<String, Object> and List<Map<String, Object>> for these raw
	 * types.
	 */
	public Map getRow(String sql);

	public List getAll(String sql);
}
