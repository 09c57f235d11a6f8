package com.Pridenor.fingerprintscreenlock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ccom.google.android.gms.example.bannerexample.Instruation;
import ccom.google.android.gms.example.bannerexample.SelectcolorScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Walks the app as a user does: from the launcher on, each screen is opened from the intent
 * that the screen before it started.
 */
public final class Screens {

	/** The first screen, opened from the launch intent that the package manager gives. */
	public static Activity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		// This is null when the manifest has no launcher activity, and the next line then throws.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, resume and the later lifecycle steps, like a real launch.
		return Robolectric.buildActivity(screen, launch).setup().get();
	}

	/** Opens the screen that from started last, which must be of the given class. */
	public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
		// Takes the intent off the queue, so each started screen opens once. If nothing was
		// started the result is null, and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** From the menu: start, instruction screen, start: the colour choice. */
	public static SelectcolorScreen colourChoice(Activity menu) {
		menu.findViewById(R.id.startbutton2).performClick();
		Activity instruction = next(menu, Instruation.class).get();
		// On the instruction screen, imageView3 is the start button.
		instruction.findViewById(R.id.imageView3).performClick();
		return next(instruction, SelectcolorScreen.class).get();
	}
}
