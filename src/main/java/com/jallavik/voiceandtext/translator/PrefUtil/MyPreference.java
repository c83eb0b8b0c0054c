/*
 * Caches speech and language settings in fields backed by a private SharedPreferences file. The
 * constructor opens the file and calls settingPref, which loads each stored value or keeps the
 * field's current default. The setters change only the fields, and savingPref writes them back in
 * a single commit. The getfrompref/setfrompref and Native pairs read and write arbitrary string
 * keys directly. Each remove method deletes one stored key and resets all three float fields to
 * their defaults.
 */
package com.jallavik.voiceandtext.translator.PrefUtil;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallavik.voiceandtext.translator.ConfigUtil.Config;

public class MyPreference {

    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    boolean started =false;

    /**
     * These defaults take effect only when the file has no value for the matching key, because
     * settingPref passes the current field as the fallback.
     */
    String speakLng = Config.SharedPref.NULL;
    String listenLng = Config.SharedPref.NULL;
    String dictationLng = Config.SharedPref.NULL;

    float pitch =1.3f;
    float volume =0.0F;
    float speech = 1.0F;

    private void resetDefaults() {
        pitch = 1.3f;
        volume = 0.0F;
        speech = 1.0F;
    }

    public MyPreference(Context context) {
        preferences = context.getSharedPreferences(Config.SharedPref.PREFERENCE_FILE, Context.MODE_PRIVATE);
        settingPref();
    }

    public boolean isStarted() {
        return started;
    }

    public float getSpeech() {
        return speech;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public String getdic_lng() {
        return dictationLng;
    }

    public String getSpeak_lng() {
        return speakLng;
    }

    public String getListen_lng() {
        return listenLng;
    }

    public float getPitch() {
        return pitch;
    }

    public float getVolume() {
        return volume;
    }

    public String getfrompref(String key) {
        // Returns the empty string when the key is absent. The Native variant behaves identically
        // and also reads from the same file.
        return preferences.getString(key, "");
    }

    public String getNativepref(String key) {
        return preferences.getString(key, "");
    }

    public void setfrompref(String key, String value) {
        editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously before returning, so the value is readable through
        // getfrompref straight away.
        editor.commit();
    }

    public void setNativepref(String key, String value) {
        editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public MyPreference setdic_lng( String dictationLng) {
        this.dictationLng = dictationLng;
        return this;
    }

    public MyPreference setSpeak_lng(String speakLng) {
        this.speakLng = speakLng;
        return this;
    }

    public MyPreference setListen_lng(String listenLng) {
        this.listenLng = listenLng;
        return this;
    }

    public MyPreference setPitch(float pitch) {
        this.pitch = pitch;
        return this;
    }

    public MyPreference setVolume(float volume) {
        this.volume = volume;
        return this;
    }

    public MyPreference setSpeech(float speech) {
        this.speech = speech;
        return this;
    }


    public void removePitch() {
        editor = preferences.edit();
        editor.remove(Config.SharedPref.PITCH_RATE);
        editor.commit();
        // Resets pitch, volume and speech in memory, not only pitch. For example, with pitch 2.0
        // and speech 1.5, removePitch leaves the speech field at 1.0, while the stored speech rate
        // stays 1.5 until the next save.
        resetDefaults();
    }

    public void removeSpeech() {
        editor = preferences.edit();
        editor.remove(Config.SharedPref.SPEECH_RATE);
        editor.commit();
        resetDefaults();
    }

    public void removeVolume() {
        editor = preferences.edit();
        editor.remove(Config.SharedPref.VOLUME);
        editor.commit();
        resetDefaults();
    }


    /**
     * Setters alone never persist anything; values reach the file only when this method runs.
     */
    public void savingPref(){

        editor = preferences.edit();
        editor.putString(Config.SharedPref.SPEAKING_LANGUAGE, getSpeak_lng());
        editor.putString(Config.SharedPref.LISTENING_LANGUAGE, getListen_lng());
        editor.putFloat(Config.SharedPref.PITCH_RATE, getPitch());
        editor.putFloat(Config.SharedPref.SPEECH_RATE, getSpeech());
        editor.putFloat(Config.SharedPref.VOLUME, getVolume());
        editor.putBoolean(Config.SharedPref.STARTED,isStarted());
        editor.commit();
    }


    public void settingPref() {

        speakLng = preferences.getString(Config.SharedPref.SPEAKING_LANGUAGE,getSpeak_lng());
        // Falls back to the speaking language loaded on the line before. A stored "en" with no
        // dictation key gives dictationLng "en", and with neither key stored both fields read
        // "null".
        dictationLng = preferences.getString(Config.SharedPref.DICTATION_LANGUAGE,getSpeak_lng());
        listenLng = preferences.getString(Config.SharedPref.LISTENING_LANGUAGE,getListen_lng());
        pitch = preferences.getFloat(Config.SharedPref.PITCH_RATE, getPitch());
        volume = preferences.getFloat(Config.SharedPref.VOLUME, getVolume());
        speech = preferences.getFloat(Config.SharedPref.SPEECH_RATE, getSpeech());
        // Calling this again reloads the stored values and discards any field changes that
        // savingPref has not yet written.
        started = preferences.getBoolean(Config.SharedPref.STARTED,isStarted());

    }


}
