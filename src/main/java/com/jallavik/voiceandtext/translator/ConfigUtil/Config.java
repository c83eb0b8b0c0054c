/*
 * Keeps shared objects in static fields: a Context, the preference wrapper, the YnLanguages list
 * and a converter. Each is read through a getter and stays null until its setter has been called.
 * Nested classes group app-wide constants: help markup, toast texts, request codes, intent extra
 * keys, language formatting values and SharedPreferences keys. None of the constants are final, so
 * any code can reassign them.
 */
package com.jallavik.voiceandtext.translator.ConfigUtil;

import android.content.Context;

import com.jallavik.voiceandtext.translator.PrefUtil.MyPreference;
import com.jallavik.voiceandtext.translator.Utility.YnLanguages;
import com.jallavik.voiceandtext.translator.translation_engine.translators.IConvertor;

public class Config {

    public static Context context;
    public static MyPreference myPreference;
    public static YnLanguages ynLanguages;
    public static IConvertor iConvertor;


    /**
     * Every member is static, so an instance carries no state of its own.
     */
    public Config(){

    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        Config.context = context;
    }

    public static MyPreference getMyPreference() {
        return myPreference;
    }

    public static void setMyPreference(MyPreference myPreference) {
        Config.myPreference = myPreference;
    }

    public static YnLanguages getYnLanguages() {
        return ynLanguages;
    }

    public static void setYnLanguages(YnLanguages ynLanguages) {
        Config.ynLanguages = ynLanguages;
    }

    public static IConvertor getiConvertor() {
        return iConvertor;
    }

    public static void setiConvertor(IConvertor iConvertor) {
        Config.iConvertor = iConvertor;
    }

    public static class HtmlData {

        /**
         * Holds a paragraph and an ordered list of three steps. It must go through an HTML-aware
         * renderer, or the tags would show as literal text.
         */
        public static String htmlFormat = "<p>Following InfoActivity are necessary to read before using the <strong>Vooce</strong> app</p>\n" +
                "<ol>\n" +
                "<li>First of all have to Select Google Speech Engine option by Clicking <strong>Text to Speech ActivitySetting</strong> button available in <span style=\"text-decoration: underline;\">Vooce ActivitySetting Screen</span></li>\n" +
                "<li>Then have to Select your Language on which you want to listen other languages</li>\n" +
                "<li>Select Native language which one you want to convert</li>\n" +
                "</ol>";

    }

    public static class ToastMessages {
        public static String NO_NETWORK_AVAILABLE = "No Internet Connection Available";
        public static String PERMISSION_DENIED = "You can't use this app without accepting permission";
        public static String START_SPEAKING = "Start Speaking";
        public static String STOP_SPEAKING = "Stop Speaking";
        public static String EMPTY_BOX = "You did not write any thing";

        public static String EMPTY_EDIT = "Empty Language Data";

        public static String SELECT_LANGAUE = "You did not Select Language";

        public static String GET_STARTED = "First tap on get started";

        public static String SAME_LANGUAGE_ERROR = "Both Languages can't be Same";
    }

    public static class RequestCode {

        /**
         * The two codes differ, so a result handler can tell which language picker returned.
         */
        public static int YOUR_LANGUAGE_SELECTION_CODE = 1;
        public static int NATIVE_LANGUAGE_SELECTION_CODE = 2;
    }
    public static class IntentValue{
        public static String LANGUAGE_NAME ="LANGUAGE_NAME";
        public static String LANGUAGE_CODE ="LANGUAGE_CODE";
    }


    public static class Configuration{
        /**
         * Takes two placeholders, so String.format(LANGUAGE_FORMAT, "en", "US") gives "en-US".
         */
        public static String LANGUAGE_FORMAT = "%s-%s";
        /**
         * Starts empty and is public and mutable, so these values hold whatever was last assigned
         * at runtime.
         */
        public static String LISTENING_LANGUAGE = "";
        public static String SPEAKING_LANGUAGES = "";
        public static String DICTATION_LANGUAGE = "";
        public static String URDU_CONFLICTION = "hi";
    }
    /**
     * Each value is the literal key stored in the preference file. The speaking language is stored
     * under "SPEAKING_LANGUAGE", while the dictation language uses the text "Select Language" as
     * its key.
     */
    public static class SharedPref{
        public static String DICTATION_LANGUAGE = "Select Language";
        public static String PREFERENCE_FILE = "PREFERENCE_FILE";
        public static String SELECT_FROM_LANGUAGE = "From Language";
        public static String SPEAKING_LANGUAGE ="SPEAKING_LANGUAGE";
        public static String LISTENING_LANGUAGE ="LISTENING_LANGUAGE";
        public static String SELECT_TO_LANGUAGE = "To Language";
        public static String PITCH_RATE = "PITCH_RATE";
        public static String VOLUME = "VOLUME";
        public static String SPEECH_RATE = "SPEECH_RATE";
        public static String STARTED = "STARTED";
        /**
         * This is the four-letter string "null", not Java null. MyPreference uses it as the
         * starting value of its language fields, so an unset language reads back as that text.
         */
        public static String NULL ="null";
    }

    public static class MenuText{
        public static String INSTRUCTION_TEXT ="Help";
        public static String LANGUAGE_SELECTION ="Select Languages";
        public static String SETTING_TEXT ="Setting";
    }

}
