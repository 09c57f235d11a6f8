/*
 * Robolectric tests of AddActivity, reached by pressing back on the launched menu; setup opens it
 * from the intent the menu started. The tests check its app list and store links, that back keeps
 * it open while cancle returns to the menu, and that exit goes home and ends the process.
 */
package ccom.google.android.gms.example.bannerexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Pridenor.fingerprintscreenlock.R;
import com.Pridenor.fingerprintscreenlock.Screens;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

	private AddActivity exitScreen;

	@Before
	public void backOnTheMenu() throws Exception {
		MenuScreen menu = (MenuScreen) Screens.launch();
		menu.onBackPressed();
		exitScreen = Screens.next(menu, AddActivity.class).get();
	}

	@Test
	public void listsTheAppsOfTheAssetAndOpensTheirStorePages() {
		ListView list = (ListView) exitScreen.findViewById(R.id.listview);
		String[] names = { "Wifi Hack 2015", "Laser Simulator", "Girl Voice Changer", "Twin Camera" };
		int[] icons = { R.drawable.c1, R.drawable.c, R.drawable.c3, R.drawable.icon };
		assertEquals(names.length, list.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.txt)).getText().toString());
			assertFalse(((TextView) row.findViewById(R.id.cur)).getText().toString().isEmpty());
			ImageView icon = (ImageView) row.findViewById(R.id.flag);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// Row 1 is Laser Simulator, so its tap must start a view intent on that app's store page.
		shadowOf(list).performItemClick(1);
		Intent store = shadowOf(exitScreen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.apps.lasersimulator", store.getDataString());
	}

	@Test
	public void backDoesNothingAndCancelReturnsToTheMenuWithoutSplash() {
		exitScreen.onBackPressed();
		assertFalse(exitScreen.isFinishing());
		// Set first so the assertion after the click proves that cancle clears the flag.
		MenuScreen.splshAdd = true;
		exitScreen.findViewById(R.id.cancle).performClick();
		assertFalse(MenuScreen.splshAdd);
		Screens.next(exitScreen, MenuScreen.class);
	}

	@Test
	public void exitGoesHomeAndEndsTheProcess() {
		SecurityManager keep = System.getSecurityManager();
		// A manager that allows every permission check but turns System.exit into a
		// SecurityException, so the click returns to the test instead of stopping the JVM; the
		// empty checkPermission also lets the finally block put the old manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			exitScreen.findViewById(R.id.exit).performClick();
			fail("the process did not end");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(keep);
		}
		// The exception stopped the handler at System.exit, so a home intent recorded here was
		// started before the exit call.
		Intent home = shadowOf(exitScreen).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}
