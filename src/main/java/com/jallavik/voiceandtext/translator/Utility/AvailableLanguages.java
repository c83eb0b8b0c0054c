/*
 * Builds the app's language list from the device's available locales, keeping only those whose
 * display language is a key in the map from Config.getYnLanguages(). Results go into two static
 * collections: a code-to-name map and a list of LanguagesArray entries, one per language name.
 * getAllLanguages fills both; the getters return whatever is there, which is empty before the
 * first call.
 */
package com.jallavik.voiceandtext.translator.Utility;

import android.util.Log;

import com.jallavik.voiceandtext.translator.ArrayUtil.LanguagesArray;
import com.jallavik.voiceandtext.translator.ConfigUtil.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class AvailableLanguages {
    static HashMap<String, String> LANGUAGES = new HashMap<>();
    static ArrayList<LanguagesArray> LANGUAGES_ARRAY = new ArrayList<>();

    public static HashMap<String, String> getAllLanguages() {
        Locale[] locales = Locale.getAvailableLocales();


        Log.d("##########", "getAllLanguages: " + locales.length);
        for (int i = 0; i < locales.length; i++) {
            // getDisplayLanguage uses the default display locale, so names match the English keys
            // only when that locale yields English names.
            if (Config.getYnLanguages().getHashMap().containsKey(locales[i].getDisplayLanguage())) {
                // Codes shared by several locales, such as en for en_US and en_GB, overwrite one
                // map entry.
                LANGUAGES.put(locales[i].getLanguage(), locales[i].getDisplayLanguage());
                LANGUAGES_ARRAY.add(new LanguagesArray(locales[i].getDisplayLanguage(), locales[i].getLanguage(), locales[i].getDisplayName(), locales[i]));

                Log.d("ContentValues", "getAllLanguages: " + LANGUAGES_ARRAY.size());
            }
        }


        // Mark every later entry with an already seen language name as a duplicate
        for (int i = 0; i < LANGUAGES_ARRAY.size(); i++) {

            for (int j = i + 1; j < LANGUAGES_ARRAY.size(); j++) {

                if (LANGUAGES_ARRAY.get(i).getLanguageName()
                        .equals(LANGUAGES_ARRAY.get(j).getLanguageName())) {
                    Log.d("#########", "getAllLanguages: " + LANGUAGES_ARRAY.get(i).getLanguageName());
                    // Example: entries English (en), English (en_US), English (en_GB) flag the
                    // second and third, keeping the first, so the order from getAvailableLocales
                    // decides which locale survives.
                    LANGUAGES_ARRAY.get(j).setDuplicate(true);
                }
            }
        }
        // Removal waits until scanning ends and goes through the iterator, so the pairwise indices
        // stay fixed and the list is never changed under a running index loop.
        Iterator<LanguagesArray> its = LANGUAGES_ARRAY.iterator();
        while (its.hasNext()) {
            LanguagesArray lngArray = its.next();
            if (lngArray.isDuplicate()) {
                its.remove();
            }
        }
        // Both setters store the same objects back. A repeated call appends the same entries again
        // after the kept ones, which flags and removes them, while map puts overwrite, so contents
        // stay the same.
        AvailableLanguages.setLanguagesArrays(LANGUAGES_ARRAY);
        setLanguages(LANGUAGES);

        Log.d("$$$$$$$$$$$", "LIST: " + LANGUAGES);
        return LANGUAGES;
    }

    public static HashMap<String, String> getLanguages() {
        return LANGUAGES;
    }

    public static void setLanguages(HashMap<String, String> LANGUAGES) {
        AvailableLanguages.LANGUAGES = LANGUAGES;
    }

    public static ArrayList<LanguagesArray> getLanguagesArrays() {
        return LANGUAGES_ARRAY;
    }

    public static void setLanguagesArrays(ArrayList<LanguagesArray> LANGUAGES_ARRAY) {
        AvailableLanguages.LANGUAGES_ARRAY = LANGUAGES_ARRAY;
    }
}
