/*
 * Speaks one text aloud with Android's TextToSpeech and reports the end through a
 * ConversionCallaback. initialize creates a new engine whose init listener applies pitch, speech
 * rate and language from Config, then hands the text to speakModern or speakLegacy by API level.
 * Each of those registers an utterance listener that calls onCompletion(false); the modern path
 * also shuts the engine down via finish.
 */
package com.jallavik.voiceandtext.translator.translation_engine.translators;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.jallavik.voiceandtext.translator.ConfigUtil.Config;
import com.jallavik.voiceandtext.translator.Utility.Utility;
import com.jallavik.voiceandtext.translator.translation_engine.utils.ConversionCallaback;

import java.util.HashMap;
import java.util.Locale;

public class TextToSpechConvertor implements IConvertor {

    private TextToSpeech tts;
    private ConversionCallaback callback;

    public TextToSpechConvertor(ConversionCallaback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing before initialize; after shutdown the engine cannot speak again, so another
     * initialize is needed to create a new one.
     */
    public void finish() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

    }

    @Override
    public TextToSpechConvertor initialize(final String text, final Activity activity) {
        try {
            // Engine start is asynchronous; the text is spoken inside onInit, not when the
            // constructor returns.
            tts = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {

                    if (status != TextToSpeech.ERROR) {
                        // This default locale is overridden just below by the configured listening
                        // language; pitch and rate come from stored preferences.
                        tts.setLanguage(Locale.getDefault());
                        tts.setPitch(Config.getMyPreference().getPitch());
                        tts.setSpeechRate(Config.getMyPreference().getSpeech());

                        // "ur" is spoken with the URDU_CONFLICTION locale; any other code is used
                        // directly as a Locale language.
                        if (Config.Configuration.LISTENING_LANGUAGE.equals("ur")) {
                            tts.setLanguage(new Locale(Config.Configuration.URDU_CONFLICTION));
                            Utility.Logger("Speaking lng", "hi");
                        } else {
                            tts.setLanguage(new Locale(Config.Configuration.LISTENING_LANGUAGE));
                        }
                        Utility.Logger("Speaking lng", Config.Configuration.LISTENING_LANGUAGE);
                        // The four-argument speak needs API 21 (LOLLIPOP); older devices use the
                        // deprecated map-based form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            speakModern(text);
                        } else {
                            speakLegacy(text);
                        }
                    } else {
                        // A failed engine start is reported as an error, and onCompletion is not
                        // called.
                        callback.onErrorOccured("Filed to initilize TTS engine");
                    }
                }
            });
        } catch (Exception ex) {
            // Construction exceptions are only printed; this is still returned and the callback
            // hears nothing.
            ex.printStackTrace();
        }
        return this;
    }

    @SuppressWarnings("deprecation")
    private void speakLegacy(String text) {
        HashMap<String, String> map = new HashMap<>();
        // The utterance ID in the params map is what lets the progress listener receive callbacks
        // for this text.
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {

            @Override
            public void onStart(String utteranceId) {

            }

            @Override
            public void onDone(String utteranceId) {
                callback.onCompletion(false);
            }

            @Override
            public void onError(String utteranceId) {
                Utility.Logger("Error","Speaking Error");
            }
        });
        // QUEUE_FLUSH drops anything still queued on this engine before speaking.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void speakModern(String text) {
        String utteranceId = this.hashCode() + "";
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {

            }

            @Override
            public void onDone(String utteranceId) {

                callback.onCompletion(false);
                finish();
            }

            @Override
            public void onError(String utteranceId) {
                // A failed utterance ends the same way as a spoken one.
                callback.onCompletion(false);
                finish();
            }
        });
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }


    /**
     * Nothing to disable for speech output; stopping goes through finish.
     */
    @Override
    public void disableRecognizer() {

    }
}
