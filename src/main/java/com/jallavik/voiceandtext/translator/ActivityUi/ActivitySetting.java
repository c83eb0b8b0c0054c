/*
 * Presents the translator's settings screen: the speaking and listening language pair, three seek
 * bars for pitch, speech rate and volume, and links to the system text-to-speech settings, the
 * guide screen and sharing. State lives in the shared preference object returned by
 * Config.getMyPreference(), and each change is written there and saved at once with savingPref().
 * Language picks go out to LanguageSelectionActivity with one of two request codes and come back
 * through onActivityResult, after which onResume reloads the preferences and redraws both language
 * labels. onCreate must call setContentView before initViews so the view lookups succeed.
 */
package com.jallavik.voiceandtext.translator.ActivityUi;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ifocus.speechtotext.R;
import com.jallavik.voiceandtext.translator.ConfigUtil.Config;
import com.jallavik.voiceandtext.translator.PrefUtil.MyPreference;
import com.jallavik.voiceandtext.translator.Utility.AdsUtility;
import com.jallavik.voiceandtext.translator.Utility.AvailableLanguages;
import com.jallavik.voiceandtext.translator.Utility.Utility;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ActivitySetting extends AppCompatActivity implements View.OnClickListener, DiscreteSeekBar.OnProgressChangeListener {

    private ImageView backIcon;
    private LinearLayout yourLayout, nativeLayout;
    LinearLayout adView;
    private LinearLayout resetImage, openSettingLayout, shareButton;
    private TextView yourText, nativeText, menuText;
    private DiscreteSeekBar voiceSeekBar, speechRateSeekBar, speechSeekBar;
    private String speakLanguage, selectedLanguageCode;
    private String listenLanguage, speakLanguageName, listenLanguageName;
    private LinearLayout appGuideButton;
    /**
     * A second MyPreference instance, built in initViews and used only to call settingPref()
     * before the seek bars read their values back.
     */
    private MyPreference preference;

    /**
     * Shows and fills the large banner only when a network is available; otherwise adView keeps
     * whatever visibility the layout gives it.
     */
    private void loadAd() {
        if (Utility.isNetworkAvailable(this)) {
            adView = findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            AdsUtility.admobLargeBannerCall(this, adView);
        }
    }

    /**
     * Binds every view, seeds the labels and seek bars from stored preferences, and registers this
     * activity as the single click and progress listener; it relies on setContentView having
     * already run.
     */
    private void initViews() {
        adView = findViewById(R.id.adView);
        backIcon = findViewById(R.id.back_icon);
        menuText = findViewById(R.id.menu_Text);
        appGuideButton = findViewById(R.id.app_guide);
        yourText = findViewById(R.id.your_Text);
        yourLayout = findViewById(R.id.your_Layout);
        nativeLayout = findViewById(R.id.native_Layout);
        nativeText = findViewById(R.id.native_Text);
        openSettingLayout = findViewById(R.id.open_setting);
        resetImage = findViewById(R.id.reset_Image);
        shareButton = findViewById(R.id.btn_share);
        voiceSeekBar = findViewById(R.id.voice_Seekbar);
        speechRateSeekBar = findViewById(R.id.speech_rate_Seekbar);
        speechSeekBar = findViewById(R.id.speech_Seekbar);

        //set default values for languages
        yourText.setText(AvailableLanguages.getLanguages().get(Config.getMyPreference().getSpeak_lng()));
        nativeText.setText(AvailableLanguages.getLanguages().get(Config.getMyPreference().getListen_lng()));

        // settingPref() is called before the seek bars read pitch, rate and volume, so the bars
        // show the stored values.
        preference = new MyPreference(this);
        preference.settingPref();
        // The stored values are cast to int for the seek bars, so any fractional part is dropped;
        // for example, 1.7 shows as 1.
        voiceSeekBar.setProgress((int) Config.getMyPreference().getPitch());
        speechRateSeekBar.setProgress((int) Config.getMyPreference().getSpeech());
        speechSeekBar.setProgress((int) Config.getMyPreference().getVolume());
        // The same color is passed for the thumb's normal and pressed states, and it is applied to
        // all three bars.
        voiceSeekBar.setThumbColor(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark));
        speechRateSeekBar.setThumbColor(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark));
        speechSeekBar.setThumbColor(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark));

        // Shows the shared toolbar's back arrow and sets the title for this screen.
        backIcon.setVisibility(View.VISIBLE);
        menuText.setText(Config.MenuText.SETTING_TEXT);


        //set listener
        backIcon.setOnClickListener(this);
        yourText.setOnClickListener(this);
        nativeText.setOnClickListener(this);
        voiceSeekBar.setOnProgressChangeListener(this);
        speechRateSeekBar.setOnProgressChangeListener(this);
        speechSeekBar.setOnProgressChangeListener(this);
        resetImage.setOnClickListener(this);
        openSettingLayout.setOnClickListener(this);
        appGuideButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        yourLayout.setOnClickListener(this);
        nativeLayout.setOnClickListener(this);
    }

    /**
     * Handles both language pickers. The request code tells which side was chosen, and a canceled
     * picker or any other code changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK) {
            selectedLanguageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
            speakLanguageName = data.getStringExtra(Config.IntentValue.LANGUAGE_NAME);
            // A pick equal to the current listening language is refused with a toast and not
            // saved, so the two sides never hold the same code.
            if (Config.getMyPreference().getListen_lng().equals(selectedLanguageCode)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
                return;
            }
            // The code is stored and persisted before the label changes. onResume runs after this
            // callback and redraws the label from the stored code.
            Config.getMyPreference().setSpeak_lng(selectedLanguageCode);
            Config.getMyPreference().savingPref();
            yourText.setText(AvailableLanguages.getLanguages().get(speakLanguageName));
        }
        if (requestCode == Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK) {
            selectedLanguageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
            // Mirrors the check above: the listening language may not equal the speaking language.
            if (Config.getMyPreference().getSpeak_lng().equals(selectedLanguageCode)) {
                listenLanguageName = data.getStringExtra(Config.IntentValue.LANGUAGE_NAME);
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
                return;
            }
            Config.getMyPreference().setListen_lng(selectedLanguageCode);
            Config.getMyPreference().savingPref();
            nativeText.setText(AvailableLanguages.getLanguages().get(listenLanguageName));
        }
    }

    /**
     * Each view is compared by identity, and a click comes from one view, so at most one branch
     * runs.
     */
    @Override
    public void onClick(View view) {

        if (view == backIcon) {
            finish();
        }
        if (view == appGuideButton) {
            startActivity(new Intent(this, InfoActivity.class));
        }
        if (view == openSettingLayout) {
            // On API 14 and later the text-to-speech settings are opened by an action string;
            // older releases get an explicit component in the system settings app.
            // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TextToSpeechSettings"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        // The two request codes differ only by side, so onActivityResult can route the same
        // picker's answer to the speaking or the listening language.
        if (view == yourLayout) {
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelectionActivity.class), Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE);
        }

        if (view == nativeLayout) {
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelectionActivity.class), Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE);
        }

        // Reset removes the three stored speech values, reloads the preferences, then moves each
        // bar to the value read back after the removal.
        if (view == resetImage) {
            Config.getMyPreference().removePitch();
            Config.getMyPreference().removeSpeech();
            Config.getMyPreference().removeVolume();
            preference.settingPref();
            voiceSeekBar.setProgress((int) Config.getMyPreference().getPitch());
            speechRateSeekBar.setProgress((int) Config.getMyPreference().getSpeech());
            speechSeekBar.setProgress((int) Config.getMyPreference().getVolume());
        }
        if (view == shareButton) {
            Utility.shareApp(this);
        }

    }

    /**
     * The interstitial is requested before the views are bound, and the banner loads last, after
     * initViews has found adView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        AdsUtility.InterstitialAdmob(this);
        initViews();
        loadAd();
    }

    /**
     * fromUser is not checked, so every progress change reported here, including one set from
     * code, is stored and saved immediately. Each bar maps to exactly one setting.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

        if (seekBar == voiceSeekBar) {
            Config.getMyPreference().setPitch(value);
            Config.getMyPreference().savingPref();
        }
        if (seekBar == speechRateSeekBar) {
            Config.getMyPreference().setSpeech(value);
            Config.getMyPreference().savingPref();
        }
        if (seekBar == speechSeekBar) {
            Config.getMyPreference().setVolume(value);
            Config.getMyPreference().savingPref();
        }
    }

    /**
     * Runs on first show and again after returning from any picker. It reloads the preferences,
     * copies the language pair into the static Config.Configuration fields, and rebuilds both
     * labels.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Utility.Logger("OnResume", "Working");
        Config.getMyPreference().settingPref();
        Config.Configuration.SPEAKING_LANGUAGES = Config.getMyPreference().getSpeak_lng();
        Config.Configuration.LISTENING_LANGUAGE = Config.getMyPreference().getListen_lng();

        speakLanguage = Config.getMyPreference().getSpeak_lng();
        listenLanguage = Config.getMyPreference().getListen_lng();

        // A code equal to Config.SharedPref.NULL means no language has been chosen yet, so a
        // prompt is shown; otherwise the code is looked up in the languages map to get its display
        // name.
        speakLanguageName = speakLanguage.equals(Config.SharedPref.NULL) ? Config.SharedPref.SELECT_FROM_LANGUAGE : AvailableLanguages.getLanguages().get(speakLanguage);
        listenLanguageName = listenLanguage.equals(Config.SharedPref.NULL) ? Config.SharedPref.SELECT_TO_LANGUAGE : AvailableLanguages.getLanguages().get(listenLanguage);

        yourText.setText(speakLanguageName);
        nativeText.setText(listenLanguageName);

    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        seekBar.getMax();
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
