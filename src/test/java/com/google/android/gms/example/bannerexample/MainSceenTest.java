/*
 * Robolectric tests of MainSceen, the lock screen opened from the colour choice with colours 2 and
 * 3 already unlocked. They check the date and time texts and the colour image, that holding the
 * pad shows the scan with sound, vibration and a ray animation until release, that a 13 s hold
 * ends in Access denied!, that a large screen uses larger text, and that the rate prompt appears
 * from the third opening until Rate is chosen.
 */
package com.google.android.gms.example.bannerexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ccom.google.android.gms.example.bannerexample.SelectcolorScreen;

import com.Pridenor.fingerprintscreenlock.R;
import com.Pridenor.fingerprintscreenlock.Screens;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainSceenTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@After
	public void endScan() {
		// ischang is static, so it is reset after each test to keep one test's scan state out of
		// the next.
		MainSceen.ischang = false;
	}

	/** Opens the lock screen from the colour choice; colours 2 and 3 are unlocked first. */
	private MainSceen lockScreen(int colourId) throws Exception {
		// Marks LOCK and LOCK2 set so the second and third colours open at once without any coins.
		app.getSharedPreferences("PROJECT_NAME", 0).edit().putBoolean("LOCK", true)
				.putBoolean("LOCK2", true).commit();
		SelectcolorScreen choice = Screens.colourChoice(Screens.launch());
		choice.findViewById(colourId).performClick();
		return Screens.next(choice, MainSceen.class).get();
	}

	private static void touch(View view, int action) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	private static String text(MainSceen lock, int id) {
		return ((TextView) lock.findViewById(id)).getText().toString();
	}

	@Test
	public void holdingTheFingerScansAndAfterThirteenSecondsDeniesAccess() throws Exception {
		// The host plays no sound until it knows the raw resource.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ app.getPackageName() + "/" + R.raw.powerdown), new ShadowMediaPlayer.MediaInfo(600, 0));
		MainSceen lock = lockScreen(R.id.imageView2);
		assertEquals(new SimpleDateFormat("E, d MMM").format(new Date()), text(lock, R.id.dattextview));
		// The time text is a space followed by two-digit hours and minutes, for example " 09:05".
		assertTrue(text(lock, R.id.timetext).matches(" \\d\\d:\\d\\d"));
		ImageView colour = (ImageView) lock.findViewById(R.id.imageView3);
		assertEquals(R.drawable.c, shadowOf(colour.getDrawable()).getCreatedFromResId());
		View fingerprint = lock.findViewById(R.id.thumbprint);
		View ray = lock.findViewById(R.id.rayset);
		TextView status = (TextView) lock.findViewById(R.id.textView2);
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		View pad = lock.findViewById(R.id.imageView2);

		touch(pad, MotionEvent.ACTION_DOWN);
		assertEquals(View.VISIBLE, fingerprint.getVisibility());
		assertEquals(View.VISIBLE, ray.getVisibility());
		assertNotNull(ray.getAnimation());
		assertEquals("Verifing identity", status.getText().toString());
		assertEquals(View.VISIBLE, status.getVisibility());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(lock.mp).getState());
		assertTrue(shadowOf(vibrator).isVibrating());

		touch(pad, MotionEvent.ACTION_UP);
		assertEquals(View.INVISIBLE, fingerprint.getVisibility());
		assertEquals(View.INVISIBLE, ray.getVisibility());
		assertNull(ray.getAnimation());
		assertEquals(View.INVISIBLE, status.getVisibility());
		// END is the state ShadowMediaPlayer reports after release, so lifting the finger must
		// release the player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(lock.mp).getState());
		assertFalse(shadowOf(vibrator).isVibrating());

		// pressed again at once: one scan runs, so access is not yet denied after 8 s
		touch(pad, MotionEvent.ACTION_DOWN);
		Thread.sleep(8000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Verifing identity", status.getText().toString());
		// 8 s plus these 6 s is 14 s, past the 13 s the scan lasts, so access is now denied.
		Thread.sleep(6000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Access denied!", status.getText().toString());
		assertEquals(View.INVISIBLE, fingerprint.getVisibility());
		touch(pad, MotionEvent.ACTION_UP);
		// Lifting the finger after a denial leaves the message shown, unlike the release before
		// the 13 s.
		assertEquals("Access denied!", status.getText().toString());
		assertEquals(View.VISIBLE, status.getVisibility());
	}

	@Test
	@Config(qualifiers = "w800dp-h1400dp")
	public void aLargeScreenGetsTheLargeLayout() throws Exception {
		MainSceen lock = lockScreen(R.id.imageView3);
		// At w800dp-h1400dp the large layout's time text must be 72 px; getTextSize returns
		// pixels.
		assertEquals(72f, ((TextView) lock.findViewById(R.id.timetext)).getTextSize(), 0.1f);
		ImageView colour = (ImageView) lock.findViewById(R.id.imageView3);
		assertEquals(R.drawable.c3, shadowOf(colour.getDrawable()).getCreatedFromResId());
	}

	private AlertDialog prompt() throws Exception {
		lockScreen(R.id.bluecolor);
		// Idles 100 ms of looper time so a dialog shown during start-up is on record before it is
		// read; null means none has been shown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void theRatePromptComesFromTheThirdLaunchUntilTheUserRates() throws Exception {
		// The expected sequence matches AppRater.app_launched with LAUNCHES_UNTIL_PROMPT at 3: the
		// count reaches 1 and 2 without a dialog, and the third opening shows it.
		assertNull(prompt());
		assertNull(prompt());
		AlertDialog first = prompt();
		assertTrue(first.isShowing());
		first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(first.isShowing());

		// Later only dismissed the dialog, so the fourth opening shows a new one.
		AlertDialog second = prompt();
		assertNotSame(first, second);
		second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(MainSceen.mainSceen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.Pridenor.fingerprintscreenlock", store.getDataString());
		// Rate stored dontshowagain, so a fifth opening shows nothing and the latest dialog is
		// still the second.
		assertSame(second, prompt());
	}
}
