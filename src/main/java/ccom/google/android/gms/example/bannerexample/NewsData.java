/*
 * Plain holder for the four strings of one list entry, filled by AddActivity from JSON and read by
 * CustomGrid. Every field starts as an empty string, so a getter on an unset field returns "" and
 * not null.
 */
package ccom.google.android.gms.example.bannerexample;

public class NewsData {
	
	String Appname="",IconURL="",ClickURL="",AppDiss="";

	public String getAppname() {
		return Appname;
	}

	public void setAppname(String appname) {
		Appname = appname;
	}

	public String getIconURL() {
		return IconURL;
	}

	public void setIconURL(String iconURL) {
		IconURL = iconURL;
	}

	public String getClickURL() {
		return ClickURL;
	}

	public void setClickURL(String clickURL) {
		ClickURL = clickURL;
	}

	public String getAppDiss() {
		return AppDiss;
	}

	public void setAppDiss(String appDiss) {
		AppDiss = appDiss;
	}

}
