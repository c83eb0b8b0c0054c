/*
 * Builds the shared app state once per process. Config gets the context, a YnLanguages instance
 * and a MyPreference. Then the language list is loaded, and Utility.code is filled with one
 * language tag per entry, in the same order as AvailableLanguages.getLanguagesArrays().
 */
package com.jallavik.voiceandtext.translator;

import android.app.Application;

import com.jallavik.voiceandtext.translator.ConfigUtil.Config;
import com.jallavik.voiceandtext.translator.PrefUtil.MyPreference;
import com.jallavik.voiceandtext.translator.Utility.AvailableLanguages;
import com.jallavik.voiceandtext.translator.Utility.Utility;
import com.jallavik.voiceandtext.translator.Utility.YnLanguages;

/**
 * Sets up Config and the language lists before any screen runs.
 */
public class TranslatorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Config.setContext(this);
        Config.setYnLanguages(new YnLanguages());
        Config.setMyPreference(new MyPreference(this));
        AvailableLanguages.getAllLanguages();
        // The array is sized from the loaded list, so getAllLanguages must run first. Index i here
        // is the same index that LanguageSelect reads by list position.
        Utility.code = new String[AvailableLanguages.getLanguagesArrays().size()];
        for (int i = 0; i < Utility.code.length; i++) {
            Utility.code[i] = AvailableLanguages.getLanguagesArrays().get(i).getLocale().toLanguageTag();
        }
    }
}
