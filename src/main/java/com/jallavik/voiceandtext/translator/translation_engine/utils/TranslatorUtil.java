/*
 * Maps SpeechRecognizer error codes to short messages for display. EngineTest expects
 * ERROR_NO_MATCH to reach the callback as "No match".
 */
package com.jallavik.voiceandtext.translator.translation_engine.utils;

import android.speech.SpeechRecognizer;

public class TranslatorUtil {

    /**
     * A short message for each SpeechRecognizer error code.
     */
    public static String getErrorText(int errorCode) {
        // Any value not listed here, such as 0 or an unknown code, falls to the default retry
        // prompt rather than to an error name.
        switch (errorCode) {
            case SpeechRecognizer.ERROR_AUDIO:
                return "Audio recording error";
            case SpeechRecognizer.ERROR_CLIENT:
                return "Client side error";
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                return "Insufficient permissions";
            case SpeechRecognizer.ERROR_NETWORK:
                return "Network error";
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                return "Network timeout";
            case SpeechRecognizer.ERROR_NO_MATCH:
                return "No match";
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                return "RecognitionService busy";
            case SpeechRecognizer.ERROR_SERVER:
                return "Error from server";
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                return "No speech input";
            default:
                return "Didn't understand, please try again.";
        }
    }
}
