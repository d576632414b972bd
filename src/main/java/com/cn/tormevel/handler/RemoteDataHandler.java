package com.cn.tormevel.handler;

import android.content.Context;

import com.cn.tormevel.common.Common;
import com.cn.tormevel.db.DataSynchronous;

import java.util.HashMap;
import java.util.Map;

/**
 * 远程数据处理类: posts the request to the server through HandleResult. A reply with status 1 is
 * also kept in the local store, which answers the same request when offline.
 */
public class RemoteDataHandler extends DataHandler {
	private Context context;
	private HandleResult handleResult = new HandleResult();

	public RemoteDataHandler() {
	}

	public RemoteDataHandler(Context context) {
		this.context = context;
	}

	/**
	 * A reply that is not JSON gives status 0 and an empty info.
	 */
	@Override
	public Map<String, Object> getData(Map<String, String> mapParam) {
		String str = handleResult.getResultString(mapParam);
		mData = Common.stringToMap(str);
		if (mData == null) {
			mData = new HashMap<String, Object>();
			mData.put("status", 0);
			mData.put("info", "");
		} else if (context != null && "1".equals(String.valueOf(mData.get("status")))) {
			new DataSynchronous(context).save(mapParam, str);
		}
		return mData;
	}

	@Override
	public void setAccessURL(String accessURL) {
		handleResult.setAccessURL(accessURL);
	}
}
