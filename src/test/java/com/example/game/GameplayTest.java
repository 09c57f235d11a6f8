/*
 * Robolectric tests of Gameplay, opened from the colour choice's game image, with the controller
 * kept for pause and resume. Each round names a colour in the question text; the tests find the
 * right answer image by its drawable, expect a right tap to score and reset the timer to 3, and a
 * wrong tap or a timer at 0 to end the game in a popup.
 */
package com.example.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import ccom.google.android.gms.example.bannerexample.MenuScreen;
import ccom.google.android.gms.example.bannerexample.SelectcolorScreen;

import com.Pridenor.fingerprintscreenlock.R;
import com.Pridenor.fingerprintscreenlock.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameplayTest {

	private ActivityController<Gameplay> controller;
	private Gameplay game;

	@Before
	public void openFromColourChoice() throws Exception {
		SelectcolorScreen choice = Screens.colourChoice(Screens.launch());
		choice.findViewById(R.id.game).performClick();
		controller = Screens.next(choice, Gameplay.class);
		game = controller.get();
	}

	@After
	public void stopCountdown() {
		// Clears istime, which replay sets back to true, so no countdown of this game runs on
		// after the test.
		game.istime = false;
	}

	/** The answer images whose colour is, or is not, the colour that the question names. */
	private List<ImageView> answers(boolean right) {
		// The question must be one of these three words; any other gives indexOf -1 and the array
		// lookup below throws. Example: YELLOW gives 1 and so drawable r4.
		int word = Arrays.asList("WHITE", "YELLOW", "GREEN").indexOf(text(R.id.question));
		int colour = new int[] { R.drawable.r5, R.drawable.r4, R.drawable.r2 }[word];
		List<ImageView> found = new ArrayList<ImageView>();
		for (int id : new int[] { R.id.ans1, R.id.ans2, R.id.ans3 }) {
			ImageView answer = (ImageView) game.findViewById(id);
			// Keeps an answer when "shows the named colour" equals right, so true yields the
			// matching image and false the others.
			if ((shadowOf(answer.getDrawable()).getCreatedFromResId() == colour) == right) {
				found.add(answer);
			}
		}
		return found;
	}

	private String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	private PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private String popupText(int id) {
		return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
	}

	/**
	 * Sleeps in real time and then runs what is due on the main looper, since these tests expect
	 * the countdown to move with elapsed time.
	 */
	private static void waitAndIdle(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theImageOfTheWordsColourScoresAndDealsANewRound() {
		for (int round = 1; round <= 6; round++) {
			List<ImageView> right = answers(true);
			assertEquals(1, right.size());
			right.get(0).performClick();
			assertEquals("" + round, text(R.id.scoreset));
			assertEquals("3", text(R.id.timeset));
		}
		answers(false).get(0).performClick();
		assertTrue(popup().isShowing());
		assertEquals("6", popupText(R.id.yourscore));
	}

	private SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	private void score(int points) {
		for (int i = 0; i < points; i++) {
			answers(true).get(0).performClick();
		}
		answers(false).get(0).performClick();
	}

	@Test
	public void gameOverShowsScoreSavesABeatenHighScoreAndAddsHalfTheScoreToTheCoins() throws Exception {
		prefs("PROJECT_NAME").edit().putInt("CLICK", 10).commit();
		int interstitials = ShadowLog.getLogsForTag("StartAppAd").size();
		score(5);
		assertEquals("5", popupText(R.id.yourscore));
		assertEquals("5", popupText(R.id.highescore));
		// Coins: 10 + 5 / 2 = 10 + 2 = 12, so half the score is rounded down.
		assertEquals("12", popupText(R.id.textView5));
		assertEquals(5, prefs("SplashScreen_sportGuru").getInt("Highscore", 0));
		assertEquals(12, prefs("PROJECT_NAME").getInt("CLICK", 0));
		assertEquals(interstitials, ShadowLog.getLogsForTag("StartAppAd").size());

		PopupWindow first = popup();
		first.getContentView().findViewById(R.id.replay).performClick();
		assertFalse(first.isShowing());
		assertEquals("0", text(R.id.scoreset));
		assertTrue(game.istime);
		// replayed at once: one countdown runs
		waitAndIdle(1500);
		// 1.5 s takes the timer from 3 to 2 at one step per second.
		assertEquals("2", text(R.id.timeset));
		score(1);
		assertEquals("1", popupText(R.id.yourscore));
		// A score of 1 does not beat 5, so the high score stays, and 1 / 2 = 0 adds no coins.
		assertEquals("5", popupText(R.id.highescore));
		assertEquals(5, prefs("SplashScreen_sportGuru").getInt("Highscore", 0));
		assertEquals(12, prefs("PROJECT_NAME").getInt("CLICK", 0));
		// every second game over loads an interstitial
		assertEquals(interstitials + 1, ShadowLog.getLogsForTag("StartAppAd").size());

		popup().getContentView().findViewById(R.id.freegift).performClick();
		Intent gift = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, gift.getAction());
		assertTrue(Arrays.asList(game.moreapps).contains(gift.getDataString()));
	}

	@Test
	public void homeOpensTheMenuWithoutSplashAndANewGameStartsFromZero() throws Exception {
		score(4);
		int interstitials = ShadowLog.getLogsForTag("StartAppAd").size();
		MenuScreen.splshAdd = true;
		popup().getContentView().findViewById(R.id.home).performClick();
		assertFalse(MenuScreen.splshAdd);
		// Home loads one interstitial even on a first game over, unlike replay.
		assertEquals(interstitials + 1, ShadowLog.getLogsForTag("StartAppAd").size());
		MenuScreen menu = Screens.next(game, MenuScreen.class).get();
		// The old game's countdown is stopped here because @After only reaches the game field,
		// which is reassigned below.
		game.istime = false;

		SelectcolorScreen choice = Screens.colourChoice(menu);
		choice.findViewById(R.id.game).performClick();
		game = Screens.next(choice, Gameplay.class).get();
		assertEquals("0", text(R.id.scoreset));
		answers(false).get(0).performClick();
		assertEquals("0", popupText(R.id.yourscore));
		assertEquals("4", popupText(R.id.highescore));
		// The first game gave 0 + 4 / 2 = 2 coins and this score 0 game adds none; the high score
		// 4 also survives the new game.
		assertEquals(2, prefs("PROJECT_NAME").getInt("CLICK", 0));
	}

	@Test
	public void theCountdownEndsTheGameAtZero() throws Exception {
		// 3.5 s lets the timer step down from 3 to 0, which ends the game with score 0.
		waitAndIdle(3500);
		assertEquals("0", text(R.id.timeset));
		assertTrue(popup().isShowing());
		assertEquals("0", popupText(R.id.yourscore));
	}

	@Test
	public void pauseStopsTheCountdownAndTapToStartRunsItAgain() throws Exception {
		controller.pause();
		assertEquals(View.VISIBLE, game.findViewById(R.id.tabtostart).getVisibility());
		waitAndIdle(3500);
		// Paused, 3.5 s would have been enough to reach 0, so a timer above 0 and no popup show
		// the countdown stopped.
		assertFalse("0".equals(text(R.id.timeset)));
		assertNull(popup());

		controller.resume();
		game.findViewById(R.id.tabtostart).performClick();
		assertEquals(View.INVISIBLE, game.findViewById(R.id.tabtostart).getVisibility());
		waitAndIdle(3500);
		assertEquals("0", text(R.id.timeset));
		assertTrue(popup().isShowing());
	}
}
