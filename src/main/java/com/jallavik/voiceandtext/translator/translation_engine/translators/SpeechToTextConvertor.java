/*
 * Runs one speech recognition pass with Android's SpeechRecognizer and reports the text through a
 * ConversionCallaback. initialize builds a recognizer intent from the Config speaking language,
 * replaces any earlier recognizer and starts listening; the inner CustomRecognitionListener then
 * calls back on errors and on results, and only logs every other event. disableRecognizer stops
 * capture early. Results and errors reach the callback only through the listener, never from
 * initialize itself.
 */
package com.jallavik.voiceandtext.translator.translation_engine.translators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;

import com.jallavik.voiceandtext.translator.ConfigUtil.Config;
import com.jallavik.voiceandtext.translator.Utility.Utility;
import com.jallavik.voiceandtext.translator.translation_engine.utils.ConversionCallaback;
import com.jallavik.voiceandtext.translator.translation_engine.utils.TranslatorUtil;

import java.util.ArrayList;

public class SpeechToTextConvertor implements IConvertor {

    /**
     * Latest hypothesis list from onResults; null until the first result arrives.
     */
    private ArrayList<String> results;
    /**
     * Kept across calls so the next initialize and disableRecognizer can reach the active
     * recognizer.
     */
    SpeechRecognizer recognizer = null;
    private ConversionCallaback callback;

    public SpeechToTextConvertor(ConversionCallaback callback) {
        this.callback = callback;
        // Registers this instance in Config as soon as it is built, before initialize has created
        // a recognizer.
        Config.setiConvertor(this);
    }

    @Override
    public void disableRecognizer() {
        // Null until initialize runs; stopListening ends capture but keeps the recognizer, so the
        // pending results still arrive. The next initialize destroys it.
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }

    @Override
    public SpeechToTextConvertor initialize(String prompt, Activity activity) {
        // Used only as the parameter set passed to startListening, not to launch an activity.
        Intent recognizerIntent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // For "ur" every language extra gets URDU_CONFLICTION instead; any other code is passed
        // through as SPEAKING_LANGUAGES. The model is free form either way.
        if (Config.Configuration.SPEAKING_LANGUAGES.equals("ur")) {
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Config.Configuration.URDU_CONFLICTION);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, Config.Configuration.URDU_CONFLICTION);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES, Config.Configuration.URDU_CONFLICTION);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, Config.Configuration.URDU_CONFLICTION);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, Config.Configuration.URDU_CONFLICTION);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_RESULTS, Config.Configuration.URDU_CONFLICTION);


        } else {
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Config.Configuration.SPEAKING_LANGUAGES);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, Config.Configuration.SPEAKING_LANGUAGES);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES, Config.Configuration.SPEAKING_LANGUAGES);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, Config.Configuration.SPEAKING_LANGUAGES);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, Config.Configuration.SPEAKING_LANGUAGES);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_RESULTS, Config.Configuration.SPEAKING_LANGUAGES);

        }

        recognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
        // Asks for one hypothesis; onResults reads only index 0.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        // Same key as set in both branches above, so the package name replaces the language value
        // written there.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, activity.getPackageName());
        // Inner non-static class, so its callbacks reach this instance's callback and results
        // fields.
        CustomRecognitionListener listener = new CustomRecognitionListener();

        // Every initialize creates a new SpeechRecognizer in place of the previous one, which is
        // destroyed first; SpeechRecognizer must be created and used on the main thread.
        if (recognizer != null) {
            recognizer.destroy();
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
        recognizer.setRecognitionListener(listener);
        // Returns at once; outcomes arrive later through the listener.
        recognizer.startListening(recognizerIntent);

        // Returning this lets the caller keep the convertor for a later disableRecognizer call.
        return this;
    }

    /**
     * Only onError and onResults talk to the callback; the other overrides just log, so partial
     * results and audio levels are dropped.
     */
    protected class CustomRecognitionListener implements RecognitionListener {

        @Override
        public void onBeginningOfSpeech() {
            Utility.Logger("RecognitionListener", "onBeginningOfSpeech");
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
            Utility.Logger("RecognitionListener", "onBufferReceived");
        }

        @Override
        public void onEndOfSpeech() {

            Log.e("RecognitionListener", "onEndofSpeech");
        }

        @Override
        public void onError(int error) {
            Utility.Logger("RecognitionListener", "error " + error);
            // The numeric SpeechRecognizer error code becomes text via
            // TranslatorUtil.getErrorText; onSuccess and onCompletion are not called on this path.
            callback.onErrorOccured(TranslatorUtil.getErrorText(error));
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
            Utility.Logger("RecognitionListener", "onEvent " + eventType);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            Utility.Logger("RecognitionListener", "onPartialResults");
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
            Utility.Logger("RecognitionListener", "onReadyForSpeech");
        }

        @Override
        public void onResults(Bundle results) {
            Utility.Logger("RecognitionListener", "onResults " + results);
            // RESULTS_RECOGNITION holds the hypotheses, best first; with EXTRA_MAX_RESULTS at 1
            // there is normally a single entry.
            SpeechToTextConvertor.this.results = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

            // onSuccess receives the text before onCompletion(true) signals the end; true here
            // marks recognition, while the text-to-speech convertor passes false.
            callback.onSuccess(SpeechToTextConvertor.this.results.get(0));
            callback.onCompletion(true);
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            Utility.Logger("RecognitionListener", "onRmsChanged");
        }

    }
}
