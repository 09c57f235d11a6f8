/*
 * Robolectric tests of the Instruation screen, opened from the menu's start button. Its start
 * image must load one StartAppAd interstitial, counted through the log line that StartAppAd.loadAd
 * writes, then open the colour choice and finish. Half a second after opening it starts
 * Crosspromation, but only the first time and only when the promoted game is not installed.
 */
package ccom.google.android.gms.example.bannerexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.Pridenor.fingerprintscreenlock.R;
import com.Pridenor.fingerprintscreenlock.Screens;
import com.google.android.gms.example.bannerexample.Crosspromation;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InstruationTest {

	private Activity menu;

	@Before
	public void openMenu() throws Exception {
		// adshow is static, so each test sets it to true before launching rather than relying on
		// what a previous test left.
		MenuScreen.adshow = true;
		menu = Screens.launch();
	}

	private Instruation instructions() {
		menu.findViewById(R.id.startbutton2).performClick();
		return Screens.next(menu, Instruation.class).get();
	}

	@Test
	public void startLoadsAnInterstitialOpensTheColourChoiceAndFinishes() {
		Instruation instruation = instructions();
		// Log counts are compared before and after the click, so lines from the menu or earlier
		// screens do not matter.
		int interstitials = ShadowLog.getLogsForTag("StartAppAd").size();
		instruation.findViewById(R.id.imageView3).performClick();
		assertEquals(interstitials + 1, ShadowLog.getLogsForTag("StartAppAd").size());
		Screens.next(instruation, SelectcolorScreen.class);
		assertTrue(instruation.isFinishing());
	}

	@Test
	public void crossPromotionOpensOnceHalfASecondAfterTheInstructions() {
		Instruation instruation = instructions();
		// At 400 ms nothing has started yet; the next 100 ms reach the 500 ms mark at which
		// Crosspromation must be started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertNull(shadowOf(instruation).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Crosspromation promotion = Screens.next(instruation, Crosspromation.class).get();

		promotion.findViewById(R.id.install).performClick();
		Intent store = shadowOf(promotion).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.callblocker.android.games2play", store.getDataString());
		promotion.findViewById(R.id.close).performClick();
		assertTrue(promotion.isFinishing());

		// A second visit, idled well past 500 ms, must start nothing, so the promotion is shown
		// once.
		Instruation again = instructions();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void noCrossPromotionWhenTheGameIsInstalled() {
		PackageInfo game = new PackageInfo();
		game.packageName = "com.callblocker.android.games2play";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
		Instruation instruation = instructions();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(instruation).getNextStartedActivity());
		assertTrue(MenuScreen.adshow);
	}
}
