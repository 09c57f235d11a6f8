/*
 * A color-word tapping game screen: each round shows one of three words in a random text color,
 * and exactly one of three answer images is marked as matching that word. A correct tap adds a
 * point and starts a new round. A wrong tap, or a three-second countdown reaching zero, opens a
 * full-screen game-over popup. The popup saves the high score to SharedPreferences, updates a
 * click count through SelectcolorScreen, and offers replay, home and free-gift buttons. The UI
 * thread and a background countdown thread share the volatile time, istime and countdown fields,
 * and the showpoup flag, to hand control back and forth.
 */
package com.example.game;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import ccom.google.android.gms.example.bannerexample.AddmobBaanner;
import ccom.google.android.gms.example.bannerexample.MenuScreen;
import ccom.google.android.gms.example.bannerexample.SelectcolorScreen;

import com.Pridenor.fingerprintscreenlock.R;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import java.util.Random;

public class Gameplay extends Activity {
	
	Typeface custom_font;
	/**
	 * Cache of the stored high score; getData overwrites it on every read.
	 */
	static int Highscore;
	public static int score=0;
	
	static Gameplay gameplay;
	TextView scoreset,timer,question,scoretext,highescire,Tabtostart;
	int width;
	int height,drawlizer1,drawlizer2,drawlizer3;
	ImageView ans1,ans2,ans3;

	/**
	 * Words a round can ask for; game() picks index 0 to 2 with randam(0,3).
	 */
	private String[] Qestion= {"WHITE","GREEN","YELLOW"};
	/**
	 * Text colors for the question word, picked independently of the word with randam(0,5), so
	 * index 0 to 4.
	 */
	private String[] colorcode= {"#ffffff","#FFFF00","#ffffff","#FF0000","#00FFD8"};
	
	public boolean setans=true;
	public boolean setans2=true;
	public boolean setans3=true;
	/**
	 * Loop condition for every countdown thread; cleared by onPause, by an open popup and by a
	 * timeout, and set again before each SpeedDown call.
	 */
	public volatile boolean istime=true;
	String questionans1,questionans2,questionans3;
	/**
	 * Seconds left in the round; decremented by the countdown thread and reset to 3 on the UI
	 * thread by game(), so it is volatile.
	 */
	volatile int time=3;
	/**
	 * True while a round is running with no popup open; initiatePopupWindow builds the popup only
	 * when this is set and then clears it, so one round gets one popup.
	 */
	boolean showpoup = true;
	boolean thred=true;
	// the newest countdown thread; an older one ends when it wakes
	volatile Thread countdown;
	
	/**
	 * Store pages, one of which the free-gift button opens.
	 */
	String[] moreapps = new String[]{
			"https://play.google.com/store/apps/details?id=com.example.appone&hl=en",
			"https://play.google.com/store/apps/details?id=com.example.apptwo&hl=en",
			"https://play.google.com/store/apps/details?id=com.example.appone&hl=en",
			"https://play.google.com/store/apps/details?id=com.example.appthree&hl=en",
			"https://play.google.com/store/apps/details?id=com.example.appfour&hl=en",
			"https://play.google.com/store/apps/details?id=com.example.appfive&hl=en"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameplay);
		// Static self-reference used by the countdown thread and by the static getData; both need
		// onCreate to have run first.
		gameplay=this;
		// screen size, used for the popup
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;
		
		Tabtostart=(TextView) findViewById(R.id.tabtostart);
		Tabtostart.setVisibility(View.INVISIBLE);
		//banner ad
		AdView adView = (AdView) findViewById(R.id.adViewbotom);
		AddmobBaanner.addmobbannerBTOM(gameplay, adView);
		
		//hide status bar
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			getWindow().setFlags
			(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		custom_font = Typeface.createFromAsset(getAssets(), "fonts/FORTE.TTF");
		
		question=(TextView) findViewById(R.id.question);
		scoreset=(TextView) findViewById(R.id.scoreset);
		scoreset.setTypeface(custom_font);
		// score is static, so it must be zeroed here or a previous game's score would carry over.
		score=0;
		scoreset.setText("0");
		timer=(TextView) findViewById(R.id.timeset);
		timer.setTypeface(custom_font);
		TextView textscore= (TextView) findViewById(R.id.textView2);
		TextView texttime= (TextView) findViewById(R.id.textView1);
		
		textscore.setTypeface(custom_font);
		texttime.setTypeface(custom_font);
		
		question.getText().toString();
		ans1=(ImageView) findViewById(R.id.ans1);
		ans2=(ImageView) findViewById(R.id.ans2);
		ans3=(ImageView) findViewById(R.id.ans3);
		
		// Set up the first round before starting the timer, so time is already 3 when the first
		// tick runs.
		game();
		if(thred){
			thred=false;
			istime=true;
			SpeedDown();	
		}
		
		ans1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the view that game() marked holds a non-empty word, so only that view can
				// score; the other two always compare "" and fall to the game-over branch.
				if(questionans1.equalsIgnoreCase(question.getText().toString())&&(!questionans1.equalsIgnoreCase(""))){
					score++;
					scoreset.setText(""+score);
					game();
					
				}else{
					// Forcing showpoup true makes a wrong tap always open the popup, even if the
					// timer thread already cleared it.
					showpoup=true;
					initiatePopupWindow();
				}
			}
		});
		
		
		ans2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(questionans2.equalsIgnoreCase(question.getText().toString())&&(!questionans2.equalsIgnoreCase(""))){
					score++;
					scoreset.setText(""+score);
					game();
					
				}else{
					
					showpoup=true;
					initiatePopupWindow();
				}

			}
		});

		ans3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(questionans3.equalsIgnoreCase(question.getText().toString())&&(!questionans3.equalsIgnoreCase(""))){
					score++;
					scoreset.setText(""+score);
					game();
					
				}else{
					
					
					showpoup=true;
					initiatePopupWindow();
				}
			}
		});
		
		
	}

	
	// random number generate
	public static int randam(int st,int end) {
			
		Random  random = new Random();
		int no = Math.abs(random.nextInt());
		// The end bound is exclusive, e.g. randam(0,3) with no = 10 gives 0 + 10 % 3 = 1.
		return st + (no % (end - st));
		

	}
	
	private void game() {
		
		// Clear all three marks so the previous round's correct view cannot score again; the
		// branch below sets exactly one.
		questionans1="";
		questionans2="";
		questionans3="";
		showpoup=true;
		int questionnumber = randam(0,3);	
		int colornumber = randam(0,5);

		question.setTypeface(custom_font);
		question.setText(Qestion[questionnumber]);
		question.setTextColor(Color.parseColor(colorcode[colornumber]));
		// Each round restarts at 3 seconds; the running countdown thread picks this up on its next
		// tick because time is volatile.
		time=3;
		timer.setText(""+time);
		
		// Branch on the displayed word, then a random arrangement chooses which view gets the
		// matching image and which questionans field holds the word.
		if(question.getText().toString().equalsIgnoreCase("WHITE")){

			int arrangement = randam(0,3);
			if(arrangement==0){
				setans=false;
				ans1.setImageResource(R.drawable.r5);
				ans2.setImageResource(R.drawable.r4);
				ans3.setImageResource(R.drawable.r2);
				questionans1="WHITE";
			}else if(arrangement==1){
				setans2=false;
				ans2.setImageResource(R.drawable.r5);
				ans1.setImageResource(R.drawable.r2);
				ans3.setImageResource(R.drawable.r4);
				questionans2="WHITE";
			}else if(arrangement==2){
				setans3=false;
				ans3.setImageResource(R.drawable.r5);
				ans2.setImageResource(R.drawable.r4);
				ans1.setImageResource(R.drawable.r2);
				questionans3="WHITE";
			}
			
		}else if(question.getText().toString().equalsIgnoreCase("YELLOW")){
			
			int arrangement = randam(0,3);
			if(arrangement==0){
				setans=false;
				ans1.setImageResource(R.drawable.r4);
				ans2.setImageResource(R.drawable.r5);
				ans3.setImageResource(R.drawable.r2);
				questionans1="YELLOW";
			}else if(arrangement==1){
				setans2=false;
				ans2.setImageResource(R.drawable.r4);
				ans1.setImageResource(R.drawable.r5);
				ans3.setImageResource(R.drawable.r2);
				questionans2="YELLOW";
			}else if(arrangement==2){
				setans3=false;
				ans3.setImageResource(R.drawable.r4);
				ans2.setImageResource(R.drawable.r5);
				ans1.setImageResource(R.drawable.r2);
				questionans3="YELLOW";
			}
		
			
		}else if(question.getText().toString().equalsIgnoreCase("GREEN")){
			
			int arrangement = randam(0,3);
			if(arrangement==0){
				setans3=false;
				ans3.setImageResource(R.drawable.r2);
				ans2.setImageResource(R.drawable.r5);
				ans1.setImageResource(R.drawable.r4);
				questionans3="GREEN";
			}else if(arrangement==1){
				setans2=false;
				ans2.setImageResource(R.drawable.r2);
				ans3.setImageResource(R.drawable.r5);
				ans1.setImageResource(R.drawable.r4);
				questionans2="GREEN";
			}else if(arrangement==2){
				setans=false;
				ans1.setImageResource(R.drawable.r2);
				ans2.setImageResource(R.drawable.r5);
				ans3.setImageResource(R.drawable.r4);
				questionans1="GREEN";
			}
		
			
			
		}
	
		
	}

	TextView dimondtext,totaldimond,countdimond;
	private PopupWindow pwindo;
	private Button btnCreatePopup,freegift,replay,home;
	StartAppAd startAppAd;
                                         
    private void initiatePopupWindow() {
    	// show an interstitial ad on every second game over
    	gameoveradd++;
    	// The counter grows on every call, so the ad loads on the 2nd, 4th, 6th call, and so on;
    	// it is shown only once the load callback reports success.
    	if(gameoveradd==2){
    		gameoveradd=0;
			startAppAd = new StartAppAd(getApplicationContext());
			startAppAd.loadAd(new AdEventListener() {
				@Override
				public void onReceiveAd(Ad arg0) {
					startAppAd.showAd();
				}
				@Override
				public void onFailedToReceiveAd(Ad arg0) {
				}
			});
    		
    	}
        try {
            if (showpoup) {
                showpoup=false;
                LayoutInflater inflater = (LayoutInflater) Gameplay.this
                             .getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.screen_popup,
                             (ViewGroup) findViewById(R.id.popup_element));
                // Sized to the screen dimensions read in onCreate and made focusable, so the popup
                // covers the game and takes input.
                pwindo = new PopupWindow(layout, width, height, true);
                pwindo.setAnimationStyle(R.style.PopupWindowAnimation);
                // show the popup centered on the screen
                pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
    
                freegift = (Button)layout.findViewById(R.id.freegift);
                replay = (Button)layout.findViewById(R.id.replay);
                home = (Button)layout.findViewById(R.id.home);
                
                scoretext = (TextView)layout.findViewById(R.id.yourscore);
                highescire = (TextView)layout.findViewById(R.id.highescore);
                textscore = (TextView)layout.findViewById(R.id.textView2);
                texthighescore = (TextView)layout.findViewById(R.id.textView4);
                dimondtext = (TextView)layout.findViewById(R.id.highescore2);
                totaldimond = (TextView)layout.findViewById(R.id.textView3);
                countdimond= (TextView)layout.findViewById(R.id.textView5);
                dimondtext.setTypeface(custom_font);
                totaldimond.setTypeface(custom_font);
                countdimond.setTypeface(custom_font);
                
                scoretext.setTypeface(custom_font);
                highescire.setTypeface(custom_font);
                textscore.setTypeface(custom_font);
                texthighescore.setTypeface(custom_font);
                
                scoretext.setText(""+score);

				//stored unlock clicks plus half of this score
				int d= 	SelectcolorScreen.getclick(gameplay)+(score/2);
				// The count is displayed only when either lock getter returns false, but it is
				// saved below in every case.
				if(!SelectcolorScreen.getlock1()||!SelectcolorScreen.getlock2()){

					//set count of total coin
					countdimond.setText(""+d);
				}
				// Must run after highescire is found in the popup layout, because savehighescore
				// writes to that view.
				savehighescore();

                //save the updated click count
                SelectcolorScreen.saveclick(d, gameplay);
                
                freegift.setOnClickListener(freegiftClickListener);
                replay.setOnClickListener(replayClickListener);
                home.setOnClickListener(homeClickListener);
            }
        } catch (Exception e) {
                   e.printStackTrace();
        }
    }
                     
    private OnClickListener freegiftClickListener = new OnClickListener() {
        public void onClick(View v) {
        	// randam(0,5) yields 0 to 4, so only the first five entries of moreapps can be opened.
        	int appnumber = randam(0,5);
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(moreapps[appnumber]));
			startActivity(browserIntent);
        }
    };
    
    private OnClickListener replayClickListener = new OnClickListener() {
        public void onClick(View v) {
		// Dismisses before resetting: score goes back to 0 and a fresh countdown thread starts,
		// which takes over from the old one.
		pwindo.dismiss();
        time=3;
        score=0;
        scoreset.setText(""+score);
        game();
        // istime must be true before SpeedDown, or the new thread's loop condition fails at once
        // and it exits without counting.
        istime=true;
        SpeedDown();
        }
    };   
    
    private OnClickListener homeClickListener = new OnClickListener() {
        public void onClick(View v) {
		// Opens the menu screen and dismisses the popup; this activity is not finished here.
		Intent i = new Intent(Gameplay.this, MenuScreen.class);
		startActivity(i);
		pwindo.dismiss();
		//start ad
		MenuScreen.splshAdd=false;
		final StartAppAd startAppAd = new StartAppAd(getApplicationContext());
		startAppAd.loadAd(new AdEventListener(){
			@Override
				public void onReceiveAd(Ad arg0) {
				startAppAd.showAd();
				}
				@Override
				public void onFailedToReceiveAd(Ad arg0) {}
			});
		//end ad
        }
    };   
	
    // countdown timer; shows the popup when it reaches zero
	private void SpeedDown() {
		
		// A new thread runs on each call and takes over: an older one ends when it wakes, and
		// istime stops them all.
		countdown = new Thread(new Runnable() {

			@Override
			public void run() {
				
				while(istime){
					try {
						// Sleeping first means the first decrement comes one second after the
						// thread starts.
						Thread.sleep(1000);
						// Replay and the pause-restart tap each start a new thread; this check
						// stops an older thread from also decrementing time.
						if(countdown!=Thread.currentThread()){
							break;
						}
						// From time 3, ticks show 2, 1 and 0, so a round times out about three
						// seconds after its last reset.
						if(time>=1){
							time--;
							gameplay.runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									
									// If a wrong tap already opened the popup, showpoup is false;
									// the countdown then stops itself, resets time and shows 0.
									if(showpoup){
										timer.setText(""+time);
									}else{
										istime=false;
										time=3;
										timer.setText("0");
									}
									
								}
							});
							System.out.println("time"+time);
						}
					
						// Reading time after the decrement means the zero is acted on in the same
						// tick, and the break ends this thread.
						if(time==0){
							
							System.out.println("time0");
							
							gameplay.runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									istime=false;
									// Guards against opening a second popup when a wrong tap got
									// there first.
									if(showpoup){
									initiatePopupWindow();
									}
								}
							});
							

							break;
							
						}
						
				
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
			}
		});
		countdown.start();
		
	
	}
	
//#********************* Highscore **********************
	
	public static int getData(){
	
		// Goes through the static gameplay reference so it can be called statically; a missing key
		// reads as 0.
		SharedPreferences getpref=gameplay.getSharedPreferences("SplashScreen_sportGuru", MODE_PRIVATE);
		Highscore=getpref.getInt("Highscore", 0);		
		return Highscore;
	}
	
	private void savehighescore() {
		
		// Only a strictly higher score is written, and commit writes it synchronously; a tie shows
		// the stored value.
		if(getData()<score){
			
			
			
			SharedPreferences pref=getApplicationContext().getSharedPreferences("SplashScreen_sportGuru", MODE_PRIVATE);
			SharedPreferences.Editor editor=pref.edit();
			editor.putInt("Highscore",score);
			editor.commit();
			
			highescire.setText(""+score);
		}else{
			
			highescire.setText(""+getData());
		}
	}
	
	int gameoveradd=0;
	TextView textscore;
	TextView texthighescore;
	
	@Override
	protected void onPause() {
		super.onPause();
		Tabtostart.setVisibility(View.VISIBLE);
		// The countdown loop ends the next time it checks istime; time is left as it is.
		istime=false;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// tap to restart the countdown after a pause
		Tabtostart.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				istime=true;
				SpeedDown();
				Tabtostart.setVisibility(View.INVISIBLE);

			}
		});
		
		
		
	}
	
}
