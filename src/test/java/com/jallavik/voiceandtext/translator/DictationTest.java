/*
 * UI test of SpeaktotextActivity started from its launcher entry. A mic tap with no language only
 * shows a toast. The language is then chosen in LanguageSelect, the recognizer request carries
 * that language's tag, and the first recognized phrase fills the box, which can then be copied,
 * shared and closed.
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
import android.speech.RecognizerIntent;

import com.ifocus.speechtotext.R;
import com.jallavik.voiceandtext.translator.ActivityUi.SpeaktotextActivity;
import com.jallavik.voiceandtext.translator.voicetyping.LanguageSelect;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class DictationTest extends AppTestSupport {

    @Test
    public void launcherDictatesInTheChosenLanguage() throws Exception {
        ActivityController<SpeaktotextActivity> screen = launch(SpeaktotextActivity.class);
        SpeaktotextActivity dictation = screen.get();
        assertEquals("Select Language", text(dictation, R.id.txt_from_language));
        click(dictation, R.id.your_mic);
        assertEquals("You did not Select Language", latestToast());
        // A null here shows the mic started no recognizer while no language was set.
        assertNull(shadowOf(dictation).getNextStartedActivityForResult());

        click(dictation, R.id.txt_from_language_layout);
        // This screen opens the list with plain startActivity rather than for a result.
        // LanguageSelect saves the choice in SpeakToTextPref and finishes.
        LanguageSelect list = (LanguageSelect) pickFromList(shadowOf(dictation).getNextStartedActivity(), "Spanish");
        assertTrue(list.isFinishing());
        // Pausing and resuming lets onResume read the saved name and code back from
        // SpeakToTextPref.
        screen.pause().resume();
        assertEquals("Spanish", text(dictation, R.id.txt_from_language));

        click(dictation, R.id.your_mic);
        ShadowActivity.IntentForResult asked = shadowOf(dictation).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals(100, asked.requestCode);
        assertTrue(asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE).startsWith("es"));
        // The result goes straight to the live screen without a pause. Of the two phrases, only
        // the first, "hola mundo", is expected in the box.
        shadowOf(dictation).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("hola mundo", "ola mundo"))));
        assertEquals("hola mundo", text(dictation, R.id.your_language));

        click(dictation, R.id.image_your_copy);
        assertEquals("hola mundo", ((ClipboardManager) dictation.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        click(dictation, R.id.image_your_share);
        // The share chooser is recorded on the application, because Utility.shareText starts it
        // with FLAG_ACTIVITY_NEW_TASK.
        Intent share = shadowOf(dictation.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hola mundo", share.getStringExtra(Intent.EXTRA_TEXT));
        // back_micon is expected to finish the screen.
        click(dictation, R.id.back_micon);
        assertTrue(dictation.isFinishing());
    }
}
