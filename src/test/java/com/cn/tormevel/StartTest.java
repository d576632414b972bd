package com.cn.tormevel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start as a launcher does it. `mvn test -Dtest=StartTest#launch` is the README's start
 * command: it prints each screen reached and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

	/** Launches the app's launcher activity and returns the screen opened after the splash delay. */
	private Activity launchAndWait() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cn.tormevel");
		Activity splash = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
		print(splash);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity screen = AppTestSupport.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
		print(screen);
		return screen;
	}

	private static void print(Activity activity) {
		System.out.println("Screen: " + activity.getClass().getSimpleName() + " "
				+ AppTestSupport.texts(activity.getWindow().getDecorView()));
	}

	@Test
	public void launch() throws Exception {
		Activity tutorial = launchAndWait();
		assertEquals(TutorialActivity.class, tutorial.getClass());
		tutorial.findViewById(R.id.start).performClick();
		Intent next = shadowOf(tutorial).getNextStartedActivity();
		print(AppTestSupport.start(IndexActivity.class, next));
		assertEquals(true, tutorial.isFinishing());

		assertEquals(IndexActivity.class, launchAndWait().getClass());
	}
}
