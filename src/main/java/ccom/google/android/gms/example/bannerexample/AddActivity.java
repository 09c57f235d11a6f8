/*
 * Shows a full-screen list of app entries read from a bundled JSON asset, and opens a store
 * details page for the row that is tapped. onCreate creates the static list, has loadapps fill it,
 * then passes that same list to CustomGrid, so the rows and the click handler read one shared
 * object. The exit button goes to the home screen and ends the process. The cancel button returns
 * to MenuScreen without its splash. The back key does nothing.
 */
package ccom.google.android.gms.example.bannerexample;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.Pridenor.fingerprintscreenlock.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddActivity extends Activity {

	Button exiButton, cancleButton;
	/**
	 * Static, and shared by reference with CustomGrid.data. onItemClick indexes it by row
	 * position, so its contents must not change between building the adapter and a tap.
	 */
	public static ArrayList<NewsData> news_details_arraylist;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainadd);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getActionBar();
		}
		// Must be created before loadapps fills it and before the adapter is built on it.
		news_details_arraylist = new ArrayList<NewsData>();
		exiButton = (Button) this.findViewById(R.id.exit);
		cancleButton = (Button) this.findViewById(R.id.cancle);
		loadapps();
		CustomGrid adapter = new CustomGrid(AddActivity.this,
				news_details_arraylist);
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions and list indices match because CustomGrid.getItemId returns the
				// position unchanged.
				NewsData newsData = news_details_arraylist.get(position);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://details?id=" + newsData.getClickURL()));
				startActivity(i);

			}
		});

		exiButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(startMain);
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());

			}
		});
		cancleButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing this flag makes MenuScreen skip its StartApp splash when it is created
				// again.
				MenuScreen.splshAdd = false;
				Intent i = new Intent(AddActivity.this, MenuScreen.class);
				startActivity(i);

			}
		});

	}

	/**
	 * Left empty, so only the two buttons or a list tap leave this screen.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Reads the whole asset into one string, parses the newsjson array of its root object, and
	 * appends one NewsData per element. Read and parse failures are only printed. An unreadable
	 * file leaves the buffer empty, the parse of that empty string throws, and the list stays
	 * empty.
	 */
	public void loadapps() {
		StringBuffer sb = new StringBuffer();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(getAssets().open(
					"hindipaperjson.txt")));
			String temp;

			while ((temp = reader.readLine()) != null)
				sb.append(temp);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null)
					reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		String myjsonstring = sb.toString();
		try {
			JSONArray jsonArray = new JSONObject(myjsonstring)
					.getJSONArray("newsjson");

			for (int i = 0; i < jsonArray.length(); i++) {

				NewsData newsData = new NewsData();

				JSONObject app = jsonArray.getJSONObject(i);
				// getString throws when a key is missing, which ends the loop at that element;
				// entries added before it stay in the list.
				newsData.Appname = app.getString("appname");
				newsData.IconURL = app.getString("iconURL");
				newsData.ClickURL = app.getString("clickURL");
				newsData.AppDiss = app.getString("description");
				news_details_arraylist.add(newsData);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the string for key, or an empty string when getString throws, for example because
	 * the key is absent.
	 */
	public static String getJsonValue(String key, JSONObject jsonObject) {
		String valuetoreturn = "";
		try {
			valuetoreturn = jsonObject.getString(key);
		} catch (Exception e) {
			System.out.println("");
		}
		return valuetoreturn;
	}
}
