package com.cytator.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The user's setup values, kept as strings in the app's shared preferences.
 */
public class AppPreference {

	private static final String PREF_NAME = "cytator_preferences";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * "" when the key was never set.
	 */
	public static String getStringPrefValue(Context context, String key) {
		return getPreferences(context).getString(key, "");
	}

	public static void setSharedPrefValue(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).apply();
	}

	/**
	 * The five setup values that SetupFragment stores. Exceptions are printed and swallowed.
	 */
	public static JSONObject getSetupPostJSON(Context context) {
		JSONObject json = new JSONObject();
		try {
			json.put("name", getStringPrefValue(context, "key_your_name"));
			json.put("email", getStringPrefValue(context, "key_your_email"));
			json.put("company", getStringPrefValue(context, "key_your_company"));
			json.put("phone", getStringPrefValue(context, "key_your_phone"));
			json.put("state", getStringPrefValue(context, "key_your_state"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
