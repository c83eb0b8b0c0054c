/*
 * Base class for the Robolectric UI tests. Before each test it makes sure a local HTTP translation
 * server from TranslationServer is running and points Constant.ServerUrl.BASE_URL at it. The
 * helpers start screens through the manifest's launcher entry or through an intent, and they
 * click, read and type into views. They also pick a language through the real list screen and feed
 * its result back, and they pump the main looper while a background request runs.
 */
package com.jallavik.voiceandtext.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ifocus.speechtotext.R;
import com.jallavik.voiceandtext.translator.ActivityUi.LanguageSelectionActivity;
import com.jallavik.voiceandtext.translator.ArrayUtil.LanguagesArray;
import com.jallavik.voiceandtext.translator.ConstantUtil.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import translationservice.TranslationServer;

/**
 * Shared setup: the translation stand-in on this machine, the app's launchers, and choosing a
 * language through the app's own list.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * Static, so one server serves every test in the JVM; it is started on first use and is not
     * stopped here.
     */
    private static HttpServer server;

    @Before
    public void pointAtTranslationStandIn() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port, and the actual port is read back from
            // getAddress below.
            server = TranslationServer.start(0);
        }
        // This is rewritten before every test because a test may point BASE_URL at a closed port.
        // The trailing "?key=" lets TranslatorBackgroundTask append the key and then "&text=".
        Constant.ServerUrl.BASE_URL = "http://" + server.getAddress().getHostString() + ":"
                + server.getAddress().getPort() + TranslationServer.PATH + "?key=";
    }

    /** Starts an activity from its launcher entry in the manifest, as the home screen would. */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> type) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only activities of this package that carry MAIN and LAUNCHER filters are matched, so a
        // screen without a launcher entry ends in the AssertionError below.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(type.getName())) {
                return open(new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name), type);
            }
        }
        throw new AssertionError("no launcher for " + type);
    }

    /** Starts the activity an intent names, as Android would for startActivity. */
    protected static <T extends Activity> ActivityController<T> open(Intent intent, Class<T> type) throws Exception {
        // Fails if the intent names a different class than the one requested, since buildActivity
        // would otherwise start the requested type under a mismatched intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the returned screen is
        // ready for clicks.
        return Robolectric.buildActivity(type, intent).setup();
    }

    protected static void click(Activity activity, int id) {
        // performClick returns false when the view has no click listener, so a button that does
        // nothing fails the test here.
        assertTrue(activity.findViewById(id).performClick());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view that opens a language list, picks the language there, and returns with it. */
    protected static void chooseLanguage(ActivityController<? extends Activity> screen, View opener, String language) throws Exception {
        opener.performClick();
        // The opener is expected to have used startActivityForResult, and the recorded request
        // holds the list's intent.
        ShadowActivity.IntentForResult request = shadowOf(screen.get()).getNextStartedActivityForResult();
        LanguageSelectionActivity list = pickFromList(request.intent, language);
        // Pausing, delivering the result, then resuming mirrors returning from another screen, so
        // onActivityResult and then onResume both see the chosen language.
        screen.pause();
        shadowOf(screen.get()).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        screen.resume();
    }

    protected static LanguageSelectionActivity pickFromList(Intent intent, String language) throws Exception {
        // The class is taken from the intent, so a subclass such as LanguageSelect runs its own
        // onItemClick.
        LanguageSelectionActivity list = open(intent, Class.forName(intent.getComponent().getClassName())
                .asSubclass(LanguageSelectionActivity.class)).get();
        ListView languages = list.findViewById(R.id.language_Listview);
        for (int i = 0; i < languages.getCount(); i++) {
            if (((LanguagesArray) languages.getItemAtPosition(i)).getLanguageName().equals(language)) {
                // A null view is allowed here; the list's item click listener is expected to store
                // the result and finish.
                languages.performItemClick(null, i, i);
                return list;
            }
        }
        throw new AssertionError(language + " is not listed");
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 30 seconds. Each pass sleeps 20 ms and then runs queued main-thread work,
        // such as an AsyncTask's onPostExecute.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static String latestToast() {
        // Returns null until a toast has been shown in the test.
        return ShadowToast.getTextOfLatestToast();
    }
}
