package com.umeng.fb;

/**
 * Stand-in for the feedback SDK's reply-notification kinds, which the SDK is not served here.
 */
public enum NotificationType {
	AlertDialog, NotificationBar
}
