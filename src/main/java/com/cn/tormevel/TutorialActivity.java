package com.cn.tormevel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Shown on the first launch only. The start button opens the index and closes the tutorial.
 */
public class TutorialActivity extends MyActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial_activity);

		Button start = (Button) findViewById(R.id.start);
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(TutorialActivity.this, IndexActivity.class));
				TutorialActivity.this.finish();
			}
		});
	}
}
