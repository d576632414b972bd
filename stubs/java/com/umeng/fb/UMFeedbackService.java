package com.umeng.fb;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the feedback SDK's service, which is not served here. There is no SDK server to
 * send replies, so enabling the notification only logs the call.
 */
public class UMFeedbackService {
	public static void enableNewReplyNotification(Context context, NotificationType type) {
		Log.d("feedback", "new reply notification: " + type);
	}
}
