/*
 * Lets the user pick one of three screen colours, recorded in the static screnncolor as 1, 2 or 3,
 * before opening MainSceen, or jump to Gameplay instead. Colours 2 and 3 are locked until bought
 * with a coin balance. The balance is stored under CLICK in the PROJECT_NAME preferences, beside
 * the unlock flags LOCK and LOCK2. The static getlock1 and getlock2 read those preferences through
 * the static selectcolorScreen, so they work only after onCreate has set it. Each choice requests
 * a StartApp interstitial, then starts the next screen and finishes this one.
 */
package ccom.google.android.gms.example.bannerexample;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.Pridenor.fingerprintscreenlock.R;
import com.example.game.Gameplay;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.example.bannerexample.MainSceen;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

public class SelectcolorScreen extends Activity {

	/**
	 * 0 until a colour is chosen in this process; each colour button sets it before starting
	 * MainSceen.
	 */
	public static int screnncolor = 0;
	/**
	 * Static reference to this activity, so the static lock getters can reach SharedPreferences.
	 */
	static SelectcolorScreen  selectcolorScreen;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectcolor);
		// Must be set before hidelocks, since getlock1 and getlock2 read preferences through this
		// static reference.
		selectcolorScreen=SelectcolorScreen.this;
		hidelocks();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		}
		AdView adView = (AdView) this.findViewById(R.id.adViewbotom);
		AddmobBaanner.addmobbannerBTOM(selectcolorScreen, adView);
		ImageView start = (ImageView) findViewById(R.id.bluecolor);
		start.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi") @Override
			public void onClick(View v) {
				screnncolor = 1;
				Startappadd(true);
				Intent i = new Intent(SelectcolorScreen.this,
						MainSceen.class);
				startActivity(i);
				SelectcolorScreen.this.finish();
			}
		});
		
		ImageView ImageView2 = (ImageView) findViewById(R.id.imageView2);
		ImageView2.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi") @Override
			public void onClick(View v) {
				
				// Buys colour 2 when it is still locked and the balance covers 50. For example, a
				// balance of 70 becomes 20, LOCK is saved as true and the lock views are hidden.
				// With a balance of 30, nothing changes and the tap does nothing.
				if(!getlock1()&&getclick(selectcolorScreen)>=50){
					saveclick(getclick(selectcolorScreen)-50, selectcolorScreen);
					savelock1(true, selectcolorScreen);
					hidelocks();
				}
				// Re-read after any purchase above, so a single tap both unlocks the colour and
				// opens it.
				if(getlock1()){
				screnncolor = 2;
				Startappadd(false);
				Intent i = new Intent(SelectcolorScreen.this,
						MainSceen.class);
				startActivity(i);
				SelectcolorScreen.this.finish();
				}
			}
		});
		
		ImageView ImageView3 = (ImageView) findViewById(R.id.imageView3);
		ImageView3.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi") @Override
			public void onClick(View v) {
				
				// Unlike the 50-coin option, hidelocks is not called here, but the screen is
				// finished right after unlocking anyway.
				if(!getlock2()&&getclick(selectcolorScreen)>=100){
					// The check above ensures the balance is at least 100: for example, 150
					// becomes 50, so the saved balance is never negative here.
					saveclick(getclick(selectcolorScreen)-100, selectcolorScreen);
					savelock2(true, selectcolorScreen);
				}
				// False when the balance was short, so the tap leaves the screen unchanged.
				if(getlock2()){
				screnncolor = 3;
				Startappadd(true);
				Intent i = new Intent(SelectcolorScreen.this,
						MainSceen.class);
				startActivity(i);
				SelectcolorScreen.this.finish();
				}
			}
		});
		
		ImageView game = (ImageView) findViewById(R.id.game);
		game.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi") @Override
			public void onClick(View v) {
				// The game option ignores the locks and leaves screnncolor as it was.
				Startappadd(true);
				Intent i = new Intent(SelectcolorScreen.this,
						Gameplay.class);
				startActivity(i);
				SelectcolorScreen.this.finish();
			}
		});
		
		
	}

	/**
	 * Hides the diamond, lock and price views of each option already unlocked. They are made
	 * INVISIBLE, so the layout keeps its space.
	 */
	private void hidelocks() {
		if(getlock1()){
			ImageView dimond1 = (ImageView) findViewById(R.id.dimond1);
			ImageView lock1 = (ImageView) findViewById(R.id.lock1);
			TextView fiftytext = (TextView) findViewById(R.id.fiftytext);
			dimond1.setVisibility(View.INVISIBLE);
			lock1.setVisibility(View.INVISIBLE);
			fiftytext.setVisibility(View.INVISIBLE);

		}
		// Checked separately from the first lock, so either option's views can be hidden alone.
		if(getlock2()){
			ImageView dimond2 = (ImageView) findViewById(R.id.dimond2);
			ImageView lock2 = (ImageView) findViewById(R.id.lock2);
			TextView hundrtext = (TextView) findViewById(R.id.hundrtext);
			dimond2.setVisibility(View.INVISIBLE);
			lock2.setVisibility(View.INVISIBLE);
			hundrtext.setVisibility(View.INVISIBLE);
			
			
		}
	}

	/**
	 * Returns false when LOCK was never saved, so colour 2 starts locked.
	 */
	public static boolean getlock1() {
		SharedPreferences sharedpref = selectcolorScreen.getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
		return sharedpref.getBoolean("LOCK", false);
	}

	/**
	 * commit writes before it returns, so the unlock is stored before the next screen is started.
	 */
	public static void savelock1(boolean lock, Activity activity) {
		SharedPreferences sharedpref = activity.getSharedPreferences(
				"PROJECT_NAME", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpref.edit();
		editor.putBoolean("LOCK", lock);
		editor.commit();
	}

	
	/**
	 * Same preferences file as getlock1, under the key LOCK2.
	 */
	public static boolean getlock2() {
		SharedPreferences sharedpref = selectcolorScreen.getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
		return sharedpref.getBoolean("LOCK2", false);
	}

	public static void savelock2(boolean lock, Activity activity) {
		SharedPreferences sharedpref = activity.getSharedPreferences(
				"PROJECT_NAME", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpref.edit();
		editor.putBoolean("LOCK2", lock);
		editor.commit();
	}
	
	/**
	 * Coin balance; 0 when it has never been saved.
	 */
	public static int getclick(Activity activity ){
		SharedPreferences  sharedpref=activity.getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
		return sharedpref.getInt("CLICK",0);
	}
	
	/**
	 * Overwrites the stored balance with the given value; callers work out the new balance and
	 * check it first.
	 */
	public static void saveclick(int click , Activity activity){
		SharedPreferences sharedpref = activity.getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpref.edit();
		System.out.println("game coin here save"+click);
		editor.putInt("CLICK",click);
		editor.commit();
	}
	
	
	/**
	 * Same load-then-show pattern as in Instruation: the ad appears only if loading succeeds.
	 */
	private void Startappadd(boolean type) {

		final StartAppAd startAppAd = new StartAppAd(getApplicationContext());

		AdEventListener adListener = new AdEventListener() {

			@Override
			public void onReceiveAd(Ad arg0) {

				startAppAd.showAd();

			}

			@Override
			public void onFailedToReceiveAd(Ad arg0) {
			}
		};

		startAppAd.loadAd(adListener);

	}

}
