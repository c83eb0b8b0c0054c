package com.jallavik.voiceandtext.translator.voicetyping;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallavik.voiceandtext.translator.ConfigUtil.Config;

/**
 * The dictation language's code and name, kept in the app's preferences file.
 */
public class SpeakToTextPref {

    SharedPreferences preferences;

    public SpeakToTextPref(Context context) {
        preferences = context.getSharedPreferences(Config.SharedPref.PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty string when nothing is saved under the key.
     */
    public String getDitcitionCode(String key) {
        return preferences.getString(key, "");
    }

    public String getDitcitionName(String key) {
        return preferences.getString(key, "");
    }

    public void setDitcitionCode(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void setDitcitionName(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
