/*
 * Robolectric tests of SelectcolorScreen's prices, with the coin count kept as int CLICK in the
 * PROJECT_NAME preferences. The first colour is free; the second costs 50 and the third 100, each
 * paid once, after which its lock flag (LOCK or LOCK2) stays set, its lock views are hidden and
 * later taps cost nothing. A chosen colour is stored in the static screnncolor and opens
 * MainSceen.
 */
package ccom.google.android.gms.example.bannerexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import com.Pridenor.fingerprintscreenlock.R;
import com.Pridenor.fingerprintscreenlock.Screens;
import com.example.game.Gameplay;
import com.google.android.gms.example.bannerexample.MainSceen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectcolorScreenTest {

	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("PROJECT_NAME", 0);

	/**
	 * Writes the coin count first, then walks from a fresh launch to the colour choice.
	 */
	private SelectcolorScreen choose(int coins) throws Exception {
		prefs.edit().putInt("CLICK", coins).commit();
		return Screens.colourChoice(Screens.launch());
	}

	@Test
	public void theFirstColourIsFreeAndTheGameImageOpensTheGame() throws Exception {
		SelectcolorScreen choice = choose(0);
		choice.findViewById(R.id.bluecolor).performClick();
		assertEquals(1, SelectcolorScreen.screnncolor);
		Screens.next(choice, MainSceen.class);
		assertTrue(choice.isFinishing());

		choice = Screens.colourChoice(Screens.launch());
		choice.findViewById(R.id.game).performClick();
		Screens.next(choice, Gameplay.class).get().istime = false;
	}

	@Test
	public void tooFewCoinsUnlockNothing() throws Exception {
		// Each pair is a colour's view and one coin less than its price, so the click must start
		// nothing and spend nothing.
		for (int[] colour : new int[][] { { R.id.imageView2, 49 }, { R.id.imageView3, 99 } }) {
			SelectcolorScreen choice = choose(colour[1]);
			choice.findViewById(colour[0]).performClick();
			assertNull(shadowOf(choice).getNextStartedActivity());
			assertEquals(colour[1], prefs.getInt("CLICK", 0));
		}
		assertFalse(prefs.getBoolean("LOCK", false) || prefs.getBoolean("LOCK2", false));
	}

	private void unlock(int colourId, int price, String lock, int[] lockViews, int colour)
			throws Exception {
		// Twenty coins over the price, so after paying exactly 20 remain: for the second colour 70
		// - 50 = 20.
		SelectcolorScreen choice = choose(price + 20);
		choice.findViewById(colourId).performClick();
		assertEquals(20, prefs.getInt("CLICK", 0));
		assertTrue(prefs.getBoolean(lock, false));
		assertEquals(colour, SelectcolorScreen.screnncolor);
		Screens.next(choice, MainSceen.class);

		// unlocked for good: shown without its lock, and a later tap is free
		choice = choose(price);
		for (int id : lockViews) {
			assertEquals(View.INVISIBLE, choice.findViewById(id).getVisibility());
		}
		// Reset so the assertion below shows that this free tap set the colour again.
		SelectcolorScreen.screnncolor = 0;
		choice.findViewById(colourId).performClick();
		// Coins equal to the price are left untouched, proving the tap was free.
		assertEquals(price, prefs.getInt("CLICK", 0));
		assertEquals(colour, SelectcolorScreen.screnncolor);
		Screens.next(choice, MainSceen.class);
	}

	@Test
	public void theSecondColourCostsFiftyCoinsOnce() throws Exception {
		unlock(R.id.imageView2, 50, "LOCK", new int[] { R.id.dimond1, R.id.lock1, R.id.fiftytext }, 2);
	}

	@Test
	public void theThirdColourCostsAHundredCoinsOnce() throws Exception {
		unlock(R.id.imageView3, 100, "LOCK2", new int[] { R.id.dimond2, R.id.lock2, R.id.hundrtext }, 3);
	}
}
