/*
 * UI tests of ActivityDashboard against the local translation server. They cover choosing
 * languages and the codes saved for them, translating in both directions, error toasts and the
 * offline dialog, the two mics with a recognizer result, the speakers through the TextToSpeech
 * shadow, copy and share, and the settings and back icons. The screen field holds the current
 * test's controller so that chooseBoth and speak can pause and resume it, so launch or
 * withLanguages must run before them.
 */
package com.jallavik.voiceandtext.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;

import com.ifocus.speechtotext.R;
import com.jallavik.voiceandtext.translator.ActivityUi.ActivityDashboard;
import com.jallavik.voiceandtext.translator.ActivityUi.ActivitySetting;
import com.jallavik.voiceandtext.translator.ConfigUtil.Config;
import com.jallavik.voiceandtext.translator.ConstantUtil.Constant;
import com.jallavik.voiceandtext.translator.Utility.AvailableLanguages;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;

import translationservice.TranslationServer;

public class DashboardTest extends AppTestSupport {

    /**
     * Set by each test through launch or withLanguages before chooseBoth or speak read it.
     */
    private ActivityController<ActivityDashboard> screen;

    /**
     * Starts every translation and mic test from a complete language pair.
     */
    private ActivityDashboard withLanguages(String your, String nativeLanguage) throws Exception {
        screen = launch(ActivityDashboard.class);
        return chooseBoth(your, nativeLanguage);
    }

    private ActivityDashboard chooseBoth(String your, String nativeLanguage) throws Exception {
        // txt_from_language opens the list for your side and txt_to_language the list for the
        // native side; one test also uses the matching _layout views as openers.
        chooseLanguage(screen, screen.get().findViewById(R.id.txt_from_language), your);
        chooseLanguage(screen, screen.get().findViewById(R.id.txt_to_language), nativeLanguage);
        return screen.get();
    }

    private static void goOffline(Activity activity) {
        // A null active network makes Utility.isNetworkAvailable return false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static String dialogMessage() {
        // Reads the message of the newest AlertDialog, which is the one
        // Utility.showNoInternetDialog builds.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Lets the engine that was just created start, and returns what it spoke and in which language. */
    private static String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Reporting SUCCESS to the app's init listener is what lets it set the language and speak,
        // so this must run before the spoken text is read.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Produces "text / language", for example "Buenos días / es".
        return shadowOf(tts).getLastSpokenText() + " / " + shadowOf(tts).getCurrentLanguage().getLanguage();
    }

    @Test
    public void launcherLoadsLanguagesAndAsksForThem() throws Exception {
        ActivityDashboard dashboard = (screen = launch(ActivityDashboard.class)).get();
        // TranslatorApplication is expected to have loaded 25 languages by the time the launcher
        // screen is up.
        assertEquals(25, AvailableLanguages.getLanguages().size());
        // These are the placeholder labels shown while nothing is chosen.
        assertEquals("From Language", text(dashboard, R.id.txt_from_language));
        assertEquals("To Language", text(dashboard, R.id.txt_to_language));
    }

    @Test
    public void choosesBothLanguagesAndRefusesTheSameOnBothSides() throws Exception {
        ActivityDashboard dashboard = withLanguages("English", "Spanish");
        assertEquals("English", text(dashboard, R.id.txt_from_language));
        // The native name is expected both here and in txt_to_language, as checked further down.
        assertEquals("Spanish", text(dashboard, R.id.native_Text));
        // Speak_lng and Listen_lng hold short codes such as "en" and "es", while fromcode and
        // nativecode hold longer recognizer tags that only begin with them.
        assertEquals("en", Config.getMyPreference().getSpeak_lng());
        assertEquals("es", Config.getMyPreference().getListen_lng());
        assertTrue(Config.getMyPreference().getfrompref("fromcode").startsWith("en"));
        assertTrue(Config.getMyPreference().getNativepref("nativecode").startsWith("es"));

        // Choosing the language already on the other side is refused with a toast, and the saved
        // code, tag and label for this side stay as they were.
        chooseLanguage(screen, dashboard.findViewById(R.id.txt_to_language_layout), "English");
        assertEquals("Both Languages can't be Same", latestToast());
        assertEquals("es", Config.getMyPreference().getListen_lng());
        assertEquals("Spanish", text(dashboard, R.id.txt_to_language));
        assertTrue(Config.getMyPreference().getNativepref("nativecode").startsWith("es"));
        chooseLanguage(screen, dashboard.findViewById(R.id.txt_from_language_layout), "Spanish");
        // The same rule applies from the other side: fromcode keeps its English tag.
        assertTrue(Config.getMyPreference().getfrompref("fromcode").startsWith("en"));
    }

    /** Types into one box, taps its translate button, and returns what the other box shows and what is spoken. */
    private String translate(int box, int button, int into, String typed) throws Exception {
        ActivityDashboard dashboard = withLanguages("English", "Spanish");
        type(dashboard, box, typed);
        click(dashboard, button);
        // The request runs on an AsyncTask, so the looper is pumped until onPostExecute fills the
        // target box.
        waitFor(() -> !text(dashboard, into).isEmpty());
        // For example, typing "Good morning" into your box gives "Buenos días | Buenos días / es",
        // that is, the translation, then what was spoken and in which language.
        return text(dashboard, into) + " | " + spoken();
    }

    @Test
    public void translatesYourBoxIntoTheNativeBoxAndSpeaksIt() throws Exception {
        assertEquals("Buenos días | Buenos días / es", translate(R.id.your_language, R.id.your_translate, R.id.native_language, "Good morning"));
    }

    @Test
    public void translatesTheNativeBoxBackIntoYourBox() throws Exception {
        assertEquals("Good morning | Good morning / en", translate(R.id.native_language, R.id.native_translate, R.id.your_language, "Buenos días"));
    }

    @Test
    public void aPairTheServiceCannotTranslateOrAServiceOutOfReachIsTold() throws Exception {
        // The server is expected to reject the English to German pair with an error body, and the
        // toast shows that body's message while the target box stays empty.
        ActivityDashboard dashboard = withLanguages("English", "German");
        type(dashboard, R.id.your_language, "Good morning");
        click(dashboard, R.id.your_translate);
        waitFor(() -> latestToast() != null && latestToast().contains("direction"));
        assertEquals("The specified translation direction is not supported", latestToast());
        assertEquals("", text(dashboard, R.id.native_language));

        // A server that is started and then stopped leaves a port with nothing listening, so the
        // request fails and the toast carries the exception's text, which names ConnectException.
        HttpServer gone = TranslationServer.start(0);
        gone.stop(0);
        // This setting only lasts for this test, because pointAtTranslationStandIn resets BASE_URL
        // before the next one.
        Constant.ServerUrl.BASE_URL = "http://" + gone.getAddress().getHostString() + ":" + gone.getAddress().getPort() + "/?key=";
        click(dashboard, R.id.your_translate);
        waitFor(() -> latestToast().contains("ConnectException"));
        assertEquals("", text(dashboard, R.id.native_language));
    }

    @Test
    public void translateMistakesAreToldAndNothingIsSent() throws Exception {
        // No languages are chosen yet, and the language check comes before the empty-text and
        // network checks.
        ActivityDashboard dashboard = (screen = launch(ActivityDashboard.class)).get();
        type(dashboard, R.id.your_language, "Good morning");
        click(dashboard, R.id.your_translate);
        assertEquals("You did not Select Language", latestToast());

        chooseBoth("English", "Spanish");
        // With languages set, an empty native box gives the nothing-written toast.
        click(dashboard, R.id.native_translate);
        assertEquals("You did not write any thing", latestToast());

        // The network check shows a dialog rather than a toast.
        goOffline(dashboard);
        click(dashboard, R.id.your_translate);
        assertEquals("No Internet Connection Available", dialogMessage());
    }

    private static void press(Activity activity, int mic) {
        // Only ACTION_DOWN is sent, so the mics are expected to react to the touch going down, not
        // to a click.
        activity.findViewById(mic).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** Presses a mic, checks what the recognizer is asked, and hands back what it heard. */
    private void speak(int mic, int requestCode, String code, String heard) {
        press(screen.get(), mic);
        ShadowActivity.IntentForResult asked = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        // The callers expect request code 101 for your mic and 100 for the native mic.
        assertEquals(requestCode, asked.requestCode);
        // The recognizer must be asked in the full tag saved for that side.
        assertEquals(code, asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        screen.pause();
        shadowOf(screen.get()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(heard))));
        screen.resume();
    }

    @Test
    public void eachMicFillsItsBoxAndTranslatesIntoTheOther() throws Exception {
        ActivityDashboard dashboard = withLanguages("English", "Spanish");
        // The heard text fills your box and is then translated into the native box with no further
        // tap.
        speak(R.id.your_mic, 101, Config.getMyPreference().getfrompref("fromcode"), "Good morning");
        assertEquals("Good morning", text(dashboard, R.id.your_language));
        waitFor(() -> !text(dashboard, R.id.native_language).isEmpty());
        assertEquals("Buenos días", text(dashboard, R.id.native_language));

        speak(R.id.native_mic, 100, Config.getMyPreference().getNativepref("nativecode"), "Hola");
        assertEquals("Hola", text(dashboard, R.id.native_language));
        // "Hola" comes back as "Hello", showing that each phrase is translated on its own.
        waitFor(() -> text(dashboard, R.id.your_language).equals("Hello"));
    }

    @Test
    public void micMistakesAskNoRecognizer() throws Exception {
        // In both cases below, a toast without languages and the dialog when offline, no
        // recognizer request is recorded.
        ActivityDashboard dashboard = (screen = launch(ActivityDashboard.class)).get();
        press(dashboard, R.id.your_mic);
        assertEquals("You did not Select Language", latestToast());

        chooseBoth("English", "Spanish");
        goOffline(dashboard);
        press(dashboard, R.id.native_mic);
        assertEquals("No Internet Connection Available", dialogMessage());
        // Null means neither mic press started a recognizer.
        assertNull(shadowOf(dashboard).getNextStartedActivityForResult());
    }

    @Test
    public void speakersReadTheirBoxWithTheSavedVoice() throws Exception {
        ActivityDashboard dashboard = withLanguages("English", "Spanish");
        click(dashboard, R.id.native_speaker);
        // An empty native box makes the speaker refuse with a toast before any engine is created.
        assertEquals("Empty Language Data", latestToast());

        type(dashboard, R.id.your_language, "Hello");
        click(dashboard, R.id.your_speaker);
        assertEquals("Hello / en", spoken());
        type(dashboard, R.id.native_language, "Hola");
        click(dashboard, R.id.native_speaker);
        assertEquals("Hola / es", spoken());

        // With Urdu on your side the speaker is expected to use the "hi" locale, and the native
        // speaker is expected to do the same further down.
        chooseLanguage(screen, dashboard.findViewById(R.id.txt_from_language), "Urdu");
        click(dashboard, R.id.your_speaker);
        assertEquals("Hello / hi", spoken());
        // Passing English then Urdu moves Urdu to the native side.
        chooseBoth("English", "Urdu");
        click(dashboard, R.id.native_speaker);
        assertEquals("Hola / hi", spoken());
    }

    @Test
    public void copiesAndSharesABox() throws Exception {
        ActivityDashboard dashboard = (screen = launch(ActivityDashboard.class)).get();
        type(dashboard, R.id.your_language, "Good morning");
        // Copying needs no languages to be chosen.
        click(dashboard, R.id.image_your_copy);
        ClipboardManager clipboard = (ClipboardManager) dashboard.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Good morning", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        type(dashboard, R.id.native_language, "Buenos días");
        click(dashboard, R.id.image_native_share);
        // The chooser is started with the application context and FLAG_ACTIVITY_NEW_TASK, so it is
        // recorded on the application's shadow rather than on the activity's.
        Intent chooser = shadowOf(dashboard.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and the shared text is read
        // from there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Buenos días", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsIconClearsBothBoxesAndBackCloses() throws Exception {
        ActivityDashboard dashboard = (screen = launch(ActivityDashboard.class)).get();
        type(dashboard, R.id.your_language, "Good morning");
        type(dashboard, R.id.native_language, "Buenos días");
        // One tap is expected to clear both boxes and open ActivitySetting.
        click(dashboard, R.id.setting_icon);
        assertEquals("", text(dashboard, R.id.your_language) + text(dashboard, R.id.native_language));
        assertEquals(ActivitySetting.class.getName(), shadowOf(dashboard.getApplication()).getNextStartedActivity().getComponent().getClassName());

        click(dashboard, R.id.back_icon);
        // back_icon is expected to finish the dashboard.
        assertTrue(dashboard.isFinishing());
    }
}
