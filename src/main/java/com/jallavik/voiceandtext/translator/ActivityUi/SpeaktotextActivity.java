/*
 * Turns speech into editable text using the platform speech recognizer, in the dictation language
 * stored by SpeakToTextPref. The language is read under the keys "code" and "name" in initViews
 * and again in every onResume, so a choice made in LanguageSelect appears on return without a
 * result callback. The mic starts recognition only when a language name is set and a network is
 * available. The first hypothesis fills the edit box, which the copy and share icons read. While
 * the screen is in front, the music stream is raised to its maximum; it is restored on pause and
 * on destroy.
 */
package com.jallavik.voiceandtext.translator.ActivityUi;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ifocus.speechtotext.R;
import com.jallavik.voiceandtext.translator.ConfigUtil.Config;
import com.jallavik.voiceandtext.translator.Utility.AdsUtility;
import com.jallavik.voiceandtext.translator.Utility.Utility;
import com.jallavik.voiceandtext.translator.voicetyping.LanguageSelect;
import com.jallavik.voiceandtext.translator.voicetyping.SpeakToTextPref;

import java.util.ArrayList;

public class SpeaktotextActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout micLayout;
    private EditText resultEditText;
    private LinearLayout fromLanguageLayout;
    private TextView fromLanguageText;
    private ImageView backIcon, copyIcon, shareIcon;
    private String languageCode, languageName;
    SpeakToTextPref speakToTextPref;
    private ImageView translateIcon;
    private AudioManager audioManager;
    /**
     * Music stream volume, captured once in initViews. onPause and onDestroy restore this level,
     * so any volume change made while the screen is open is undone.
     */
    private int savedVolume;
    private TextView yourText;

    /**
     * Needs setContentView first. It reads the stored language before binding views so the labels
     * can be filled at the end.
     */
    private void initViews() {
        speakToTextPref = new SpeakToTextPref(this);
        languageCode = speakToTextPref.getDitcitionCode("code");
        languageName = speakToTextPref.getDitcitionName("name");

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Captured before onResume raises the stream to maximum, so this holds the user's own
        // level, not the raised one.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        micLayout = findViewById(R.id.your_mic);
        fromLanguageText = findViewById(R.id.txt_from_language);
        fromLanguageLayout = findViewById(R.id.txt_from_language_layout);
        resultEditText = findViewById(R.id.your_language);
        yourText = findViewById(R.id.your_Text);
        copyIcon = findViewById(R.id.image_your_copy);
        shareIcon = findViewById(R.id.image_your_share);
        translateIcon = findViewById(R.id.your_translate);
        findViewById(R.id.setting_micon).setVisibility(View.GONE);
        backIcon = findViewById(R.id.back_micon);


        backIcon.setOnClickListener(this);
        fromLanguageText.setOnClickListener(this);
        micLayout.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        copyIcon.setOnClickListener(this);
        translateIcon.setOnClickListener(this);
        fromLanguageLayout.setOnClickListener(this);

        // With no stored name, the labels show prompts instead, and the mic will refuse to start.
        if (!Utility.isEmpty(languageName)) {
            fromLanguageText.setText(languageName);
            yourText.setText(languageName);
        } else {
            fromLanguageText.setText("Select Language");
            yourText.setText("Your Language");
        }

    }

    /**
     * Asks for free-form recognition, passing the stored code as both the preferred and the
     * requested language. Request code 100 is matched in onActivityResult.
     */
    private void startSpeechRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, languageCode);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
        // startActivityForResult throws when no activity handles the recognize-speech action. The
        // catch turns any failure into a toast instead of a crash.
        try {
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "Opps! Error occured. Please try again!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100: {
                // A canceled or failed recognition leaves the edit box unchanged. On success only
                // the first result, the recognizer's top-ranked one, is used.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> text = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    resultEditText.setText(text.get(0));
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Copy and share both read the edit box at the moment of the click, so any edits the user
        // made to the recognized text are included.
        if (v == copyIcon) {
            Utility.copyToClipboard(getApplicationContext(), resultEditText.getText().toString());
        }
        if (v == shareIcon) {
            Utility.shareText(getApplicationContext(), resultEditText.getText().toString());
        }
        // Both the layout and the text open LanguageSelect with plain startActivity; the new
        // choice is picked up in onResume.
        if (v == fromLanguageLayout) {
            startActivity(new Intent(SpeaktotextActivity.this, LanguageSelect.class));
        }
        if (v == fromLanguageText) {
            startActivity(new Intent(SpeaktotextActivity.this, LanguageSelect.class));
        }
        // Compared by id rather than by field, although backIcon holds the same view.
        if (v.getId() == R.id.back_micon) {
            finish();
        }
        // The checks run in order: a language must be chosen, then a network must be available;
        // otherwise a no-internet dialog is shown.
        if (v == micLayout) {
            if (Utility.isEmpty(languageName)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                return;
            }
            if (Utility.isNetworkAvailable(this)) {
                startSpeechRecognition();
            } else {
                Utility.showNoInternetDialog(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaktotext);
        AdsUtility.InterstitialAdmob(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
    }

    /**
     * Undoes the raise from onResume whenever the screen leaves the foreground, including when the
     * recognizer activity comes up, so recognition runs at the user's own level.
     */
    @Override
    protected void onPause() {
        super.onPause();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
    }

    /**
     * Re-reads the language each time the screen returns, then sets the music stream to its
     * maximum with no UI flags; onPause lowers it back to savedVolume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        languageCode = speakToTextPref.getDitcitionCode("code");
        languageName = speakToTextPref.getDitcitionName("name");
        if (!Utility.isEmpty(languageName)) {
            fromLanguageText.setText(languageName);
            yourText.setText(languageName);
        } else {
            fromLanguageText.setText("Select Language");
            yourText.setText("Your Language");
        }

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

    }
}
