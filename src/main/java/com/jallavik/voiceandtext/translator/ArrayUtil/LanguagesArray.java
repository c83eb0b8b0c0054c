/*
 * Plain data holder for one language: its name, code, optional country and Locale, and a duplicate
 * flag. The three constructors take name and code only, add a Locale, or add both a country and a
 * Locale. Any field that is not passed stays null. The setters for code and name return the
 * object, so calls can be chained.
 */
package com.jallavik.voiceandtext.translator.ArrayUtil;

import java.util.Locale;

public class LanguagesArray {
    String languageName;
    String languageCode;
    String languageCountry;
/**
 * Starts false and changes only through setDuplicate.
 */
boolean duplicate=false;
    Locale locale;

    public LanguagesArray(String languageName, String languageCode, Locale locale) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.locale = locale;
    }

    public LanguagesArray(String languageName, String languageCode, String languageCountry, Locale locale) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.languageCountry = languageCountry;
        this.locale = locale;
    }

    public LanguagesArray(String languageName, String languageCode) {
        this.languageName = languageName;
        this.languageCode = languageCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLangugaeCountry() {
        return languageCountry;
    }

    public Locale getLocale() {
        return locale;
    }

    public boolean isDuplicate() {
        return duplicate;
    }

    public void setDuplicate(boolean duplicate) {
        this.duplicate = duplicate;
    }

    /**
     * Returns this for chaining, for example new LanguagesArray("English",
     * "en").setLanguageCode("en-US").setLanguageName("English (US)").
     */
    public LanguagesArray setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
        return this;
    }

    public LanguagesArray setLanguageName(String languageName) {
        this.languageName = languageName;
        return this;
    }

    public void setLangugaeCountry(String languageCountry) {
        this.languageCountry = languageCountry;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
