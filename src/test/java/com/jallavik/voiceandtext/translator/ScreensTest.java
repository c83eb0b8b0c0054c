package com.jallavik.voiceandtext.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ifocus.speechtotext.R;
import com.jallavik.voiceandtext.translator.ActivityUi.ActivityDashboard;
import com.jallavik.voiceandtext.translator.ActivityUi.ActivitySetting;
import com.jallavik.voiceandtext.translator.ActivityUi.InfoActivity;
import com.jallavik.voiceandtext.translator.ActivityUi.LanguageSelectionActivity;
import com.jallavik.voiceandtext.translator.ConfigUtil.Config;
import com.jallavik.voiceandtext.translator.Utility.YnLanguages;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreensTest extends AppTestSupport {

    /** Settings as the user reaches it: the translator's settings icon. */
    private ActivityController<ActivitySetting> settings() throws Exception {
        ActivityDashboard dashboard = launch(ActivityDashboard.class).get();
        click(dashboard, R.id.setting_icon);
        return open(shadowOf(dashboard.getApplication()).getNextStartedActivity(), ActivitySetting.class);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingsChoosesBothLanguagesAndRefusesTheSame() throws Exception {
        ActivityController<ActivitySetting> screen = settings();
        ActivitySetting setting = screen.get();
        assertEquals("From Language", text(setting, R.id.your_Text));
        chooseLanguage(screen, setting.findViewById(R.id.your_Layout), "English");
        chooseLanguage(screen, setting.findViewById(R.id.native_Layout), "Spanish");
        assertEquals("English", text(setting, R.id.your_Text));
        assertEquals("Spanish", text(setting, R.id.native_Text));
        assertEquals("en", Config.getMyPreference().getSpeak_lng());
        assertEquals("es", Config.getMyPreference().getListen_lng());

        chooseLanguage(screen, setting.findViewById(R.id.your_Layout), "Spanish");
        assertEquals("Both Languages can't be Same", latestToast());
        assertEquals("en", Config.getMyPreference().getSpeak_lng());
    }

    @Test
    public void barsSaveAtOnceAndResetBringsBackTheDefaults() throws Exception {
        ActivitySetting setting = settings().get();
        SeekBar pitch = setting.findViewById(R.id.voice_Seekbar);
        SeekBar rate = setting.findViewById(R.id.speech_rate_Seekbar);
        SeekBar volume = setting.findViewById(R.id.speech_Seekbar);
        assertEquals(Arrays.asList(1, 1, 0), Arrays.asList(pitch.getProgress(), rate.getProgress(), volume.getProgress()));

        pitch.setProgress(4);
        rate.setProgress(3);
        volume.setProgress(5);
        SharedPreferences saved = setting.getSharedPreferences(Config.SharedPref.PREFERENCE_FILE, 0);
        assertEquals(Arrays.asList(4f, 3f, 5f), Arrays.asList(saved.getFloat(Config.SharedPref.PITCH_RATE, 0),
                saved.getFloat(Config.SharedPref.SPEECH_RATE, 0), saved.getFloat(Config.SharedPref.VOLUME, 0)));

        click(setting, R.id.reset_Image);
        assertEquals(Arrays.asList(1, 1, 0), Arrays.asList(pitch.getProgress(), rate.getProgress(), volume.getProgress()));
        assertEquals(1f, Config.getMyPreference().getSpeech(), 0);
        assertEquals(0f, Config.getMyPreference().getVolume(), 0);
    }

    @Test
    public void settingsOpensTtsSettingsSharesTheAppOpensHelpAndCloses() throws Exception {
        ActivitySetting setting = settings().get();
        click(setting, R.id.open_setting);
        assertEquals("com.android.settings.TTS_SETTINGS", next(setting).getAction());

        click(setting, R.id.btn_share);
        Intent share = next(setting).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + setting.getPackageName()));

        click(setting, R.id.app_guide);
        assertEquals(InfoActivity.class.getName(), next(setting).getComponent().getClassName());
        click(setting, R.id.back_icon);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void helpShowsTheFiveLinesInOrder() throws Exception {
        ActivitySetting setting = settings().get();
        click(setting, R.id.app_guide);
        InfoActivity help = open(next(setting), InfoActivity.class).get();
        ListView lines = help.findViewById(R.id.listview_instructions);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < lines.getCount(); i++) {
            shown.add(((TextView) lines.getAdapter().getView(i, null, lines).findViewById(R.id.txt_instruction)).getText().toString());
        }
        assertEquals(Arrays.asList(help.getString(R.string.first), help.getString(R.string.second), help.getString(R.string.third),
                help.getString(R.string.fourth), help.getString(R.string.fifth)), shown);
        click(help, R.id.back_icon);
        assertTrue(help.isFinishing());
    }

    @Test
    public void languageListHandsBackTheTappedLanguageOrCancelled() throws Exception {
        ActivityDashboard dashboard = launch(ActivityDashboard.class).get();
        click(dashboard, R.id.txt_to_language);
        Intent request = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        LanguageSelectionActivity list = open(request, LanguageSelectionActivity.class).get();
        ListView languages = list.findViewById(R.id.language_Listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < languages.getCount(); i++) {
            names.add(((TextView) languages.getAdapter().getView(i, null, languages).findViewById(R.id.language_Text)).getText().toString());
        }
        names.sort(null);
        assertEquals(Arrays.asList(YnLanguages.languages.split(",")), names);

        LanguageSelectionActivity picked = pickFromList(request, "French");
        assertEquals(Activity.RESULT_OK, shadowOf(picked).getResultCode());
        assertEquals("French", shadowOf(picked).getResultIntent().getStringExtra(Config.IntentValue.LANGUAGE_NAME));
        assertEquals("fr", shadowOf(picked).getResultIntent().getStringExtra(Config.IntentValue.LANGUAGE_CODE));

        click(list, R.id.back_micon);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
    }
}
