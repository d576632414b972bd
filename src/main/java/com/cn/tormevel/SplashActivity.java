package com.cn.tormevel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cn.tormevel.common.Common;
import com.cn.tormevel.common.OpenUDID_manager;

public class SplashActivity extends MyActivity {

	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	/**
	 * Values stored under the "tutorial" key in shared preferences.
	 */
	private final int DONE = 1;
	private final int UNDONE = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash_activity);

		OpenUDID_manager.sync(this);

		sp = getSharedPreferences(Common.getSharedPreferencesFile(), MODE_PRIVATE);
		editor = sp.edit();

		// Continue after the splash delay
		Handler postHander = new Handler() {
			public void handleMessage(Message msg) {
			}
		};

		// Shandler runs on the main thread after a 3000 ms delay.
		postHander.postDelayed(new Shandler(), 3000);
	}

	// Shows the tutorial on first launch, otherwise opens the index
	class Shandler implements Runnable {
		public void run() {
			// Nothing is opened once the user has left the splash, for example with back.
			if (isFinishing()) return;
			// A missing key reads as UNDONE, so the first launch shows the tutorial. The flag is
			// committed as DONE before that, so later launches open IndexActivity.
			int state = sp.getInt("tutorial", UNDONE);

			Log.d("business","state:"+state);
			
			switch (state) {
			case UNDONE:
				editor.putInt("tutorial", DONE);
				editor.commit();
				
				startActivity(new Intent(SplashActivity.this,
						TutorialActivity.class));
				break;
			case DONE:
				startActivity(new Intent(SplashActivity.this,
						IndexActivity.class));
				break;
			}

			// Splash always finishes, even for a stored value other than 0 or 1, in which case
			// neither activity is started.
			SplashActivity.this.finish();
		}
	}
}
