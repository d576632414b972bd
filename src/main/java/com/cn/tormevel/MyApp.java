package com.cn.tormevel;

import android.app.Application;

/**
 * The application object each screen reaches through MyActivity.getSession().
 */
public class MyApp extends Application {
}
