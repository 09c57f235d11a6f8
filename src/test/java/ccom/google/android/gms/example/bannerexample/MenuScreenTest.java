/*
 * Robolectric tests of MenuScreen, the launcher's first screen: start clears splshAdd and opens
 * Instruation, back finishes it and opens AddActivity, and each screen on the way to the game
 * loads one banner.
 */
package ccom.google.android.gms.example.bannerexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.Pridenor.fingerprintscreenlock.R;
import com.Pridenor.fingerprintscreenlock.Screens;
import com.example.game.Gameplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

	@Test
	public void launcherOpensTheMenuWhoseStartOpensTheInstructionsAndBackTheExitScreen()
			throws Exception {
		MenuScreen.splshAdd = true;
		Activity menu = Screens.launch();
		assertTrue(menu instanceof MenuScreen);
		menu.findViewById(R.id.startbutton2).performClick();
		assertFalse(MenuScreen.splshAdd);
		Screens.next(menu, Instruation.class);

		menu.onBackPressed();
		assertTrue(menu.isFinishing());
		Screens.next(menu, AddActivity.class);
	}

	@Test
	public void everyScreenWithABannerLoadsIt() throws Exception {
		Activity menu = Screens.launch();
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
		SelectcolorScreen choice = Screens.colourChoice(menu);
		// Instruation and SelectcolorScreen add one AdView load each to the menu's one, giving 3;
		// the game adds the fourth.
		assertEquals(3, ShadowLog.getLogsForTag("AdView").size());
		choice.findViewById(R.id.game).performClick();
		// istime is cleared here as in GameplayTest's @After, so the opened game's countdown does
		// not run on.
		Screens.next(choice, Gameplay.class).get().istime = false;
		assertEquals(4, ShadowLog.getLogsForTag("AdView").size());
	}
}
