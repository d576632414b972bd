/*
 * Chooses one data handler when constructed and forwards getData and setAccessURL to it. The two
 * create methods build extra handlers without replacing the stored one.
 */
package com.cn.tormevel.handler;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * 数据处理类工厂类
 */
public class DataHandlerFactory {
	public IDataHandler iDataHandler;

	/**
	 * 指定本地或远程数据处理类.
	 * 
	 * @param context
	 * @param isLocalData
	 *            true指定为远程数据处理,false本地数据处理
	 */
	public DataHandlerFactory(Context context, boolean isLocalData) {
		this.iDataHandler = createDataHandler(context, isLocalData);
	}

	/**
	 * true gives a RemoteDataHandler and false a LocalDataHandler, both given the context; the
	 * result is returned, not stored in the field.
	 */
	public IDataHandler createDataHandler(Context context, boolean isLocalData) {
		IDataHandler iDataHandler = null;
		if (isLocalData) {
			Log.d("nimei", "远程数据");
			iDataHandler = new RemoteDataHandler(context);
		} else {
			Log.d("nimei", "本地数据");
			iDataHandler = new LocalDataHandler(context);
		}
		return iDataHandler;
	}

	// 获取数据列表方法调用
	public Map<String, Object> getData(Map<String, String> mapParam) {
		return iDataHandler.getData(mapParam);
	}

	/**
	 * Returns a new handler each call; iDataHandler is left unchanged.
	 */
	public IDataHandler createLocalDataHandler(Context context) {
		return new LocalDataHandler(context);
	}

	/**
	 * Unlike createDataHandler, the remote handler here is built without a context.
	 */
	public IDataHandler createRemoteDataHandler() {
		return new RemoteDataHandler();
	}

	public void setAccessURL(String accessURL) {
		iDataHandler.setAccessURL(accessURL);
	}
}
