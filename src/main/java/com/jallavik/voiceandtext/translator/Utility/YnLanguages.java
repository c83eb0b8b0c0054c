/*
 * Turns the comma-separated names into a name-to-position map, for example Arabic to 0 and
 * Vietnamese to 24, built once per instance; AvailableLanguages uses it for containsKey checks.
 */
package com.jallavik.voiceandtext.translator.Utility;

import java.util.HashMap;

public class YnLanguages {

    public static String languages = "Arabic,Chinese,Dutch,English,French,German,Greek,Hindi,Hungarian,Indonesian,Italian,Japanese,Korean,Nepali,Persian,Polish,Russian,Serbian,Spanish,Swedish,Tamil,Turkish,Ukrainian,Urdu,Vietnamese";
    String[] languageList;
    HashMap<String, Integer> languageIndex = new HashMap<>();

    public YnLanguages() {
        // Reads the static string at construction, so later changes to it leave existing maps
        // unchanged.
        languageList=languages.split(",");
        for (int i=0; i<languageList.length;i++){
            languageIndex.put(languageList[i],i);
        }
    }
  public   HashMap<String, Integer> getHashMap(){
        return languageIndex;
    }

    public String getLanguages() {
        return languages;
    }
}
