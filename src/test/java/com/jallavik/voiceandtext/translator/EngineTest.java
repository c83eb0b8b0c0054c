/*
 * Tests the convertors that TranslatorFactory hands out, using a ConversionCallaback that records
 * every call in heard. The speech-to-text test checks the recognizer's language, the order of
 * callbacks for one result and one error, and that initializing again destroys the previous
 * recognizer. The text-to-speech test sets pitch and rate through ActivitySetting's seek bars,
 * then checks the spoken text, its language, the voice parameters and the special handling of
 * Urdu.
 */
package com.jallavik.voiceandtext.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;

import com.ifocus.speechtotext.R;
import com.jallavik.voiceandtext.translator.ActivityUi.ActivityDashboard;
import com.jallavik.voiceandtext.translator.ActivityUi.ActivitySetting;
import com.jallavik.voiceandtext.translator.ConfigUtil.Config;
import com.jallavik.voiceandtext.translator.translation_engine.TranslatorFactory;
import com.jallavik.voiceandtext.translator.translation_engine.translators.IConvertor;
import com.jallavik.voiceandtext.translator.translation_engine.utils.ConversionCallaback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EngineTest extends AppTestSupport {

    /**
     * JUnit makes a new test instance for each test method, so each test starts with an empty
     * list.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Each entry is the kind of call followed by its value, such as "success hello there" or
     * "error No match", so a whole call sequence can be checked with one assertEquals.
     */
    private final ConversionCallaback callback = new ConversionCallaback() {
        @Override
        public void onSuccess(String result) {
            heard.add("success " + result);
        }

        @Override
        public void onCompletion(boolean isCompletedSuccessfully) {
            heard.add("completion " + isCompletedSuccessfully);
        }

        @Override
        public void onErrorOccured(String errorMessage) {
            heard.add("error " + errorMessage);
        }
    };

    @Test
    public void speechToTextHandsResultsAndErrorsToTheCallback() throws Exception {
        // The dashboard serves only as the activity context for initialize.
        ActivityDashboard dashboard = launch(ActivityDashboard.class).get();
        // The convertor takes its language from this static field, so the field is set before
        // initialize.
        Config.Configuration.SPEAKING_LANGUAGES = "en";
        IConvertor convertor = TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.SPEECH_TO_TEXT, callback)
                .initialize("Speak now", dashboard);
        // Runs any main-thread work posted by initialize before the recognizer is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // initialize both returns the convertor and stores it in Config.
        assertSame(convertor, Config.getiConvertor());
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("en", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hello there")));
        recognizer.triggerOnResults(results);
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        shadowOf(Looper.getMainLooper()).idle();
        // One result is expected to give success and then completion true, and the error code
        // reaches the callback as text from TranslatorUtil.getErrorText.
        assertEquals(Arrays.asList("success hello there", "completion true", "error No match"), heard);

        // A second initialize on the same convertor is expected to destroy the first recognizer.
        convertor.initialize("Speak again", dashboard);
        assertTrue(recognizer.isDestroyed());
    }

    @Test
    public void textToSpeechSpeaksInTheListeningLanguageWithTheSavedVoice() throws Exception {
        // ActivitySetting is built directly rather than through a launcher, and moving its seek
        // bars saves the voice settings that the engine reads.
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        ((SeekBar) setting.findViewById(R.id.voice_Seekbar)).setProgress(2);
        ((SeekBar) setting.findViewById(R.id.speech_rate_Seekbar)).setProgress(3);

        Config.Configuration.LISTENING_LANGUAGE = "es";
        TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, callback)
                .initialize("Hola", setting);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Hola", shadowOf(tts).getLastSpokenText());
        assertEquals("es", shadowOf(tts).getCurrentLanguage().getLanguage());
        Bundle voice = ReflectionHelpers.getField(tts, "mParams");
        // mParams is read by reflection. The test expects pitch progress 2 to become 200 and rate
        // progress 3 to become 300.
        assertEquals(200, voice.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals(300, voice.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        shadowOf(Looper.getMainLooper()).idle();
        // After speaking, the callback is expected to get completion false rather than a success
        // call.
        assertEquals(Arrays.asList("completion false"), heard);

        // For "ur" the engine is expected to use the language in
        // Config.Configuration.URDU_CONFLICTION instead.
        Config.Configuration.LISTENING_LANGUAGE = "ur";
        TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, callback)
                .initialize("Urdu", setting);
        tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Config.Configuration.URDU_CONFLICTION, shadowOf(tts).getCurrentLanguage().getLanguage());

        // An utterance error is expected to report completion false again and to shut the engine
        // down.
        shadowOf(tts).getUtteranceProgressListener().onError("Urdu");
        assertEquals(Arrays.asList("completion false", "completion false"), heard);
        assertTrue(shadowOf(tts).isShutdown());
    }
}
