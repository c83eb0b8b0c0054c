/*
 * Drives a two-box translation screen: the "your" box holds text in the saved speak language and
 * the "native" box holds text in the saved listen language. Each box can be filled by typing or by
 * the speech recognizer, then translated into the other box, copied, shared or read aloud. The
 * direction travels through the global pair Config.Configuration.LISTENING_LANGUAGE and
 * SPEAKING_LANGUAGES: every translate, speaker or mic action sets that pair first, and onSuccess,
 * onCompletion and the background task callback later compare it with listenLanguageCode and
 * speakLanguageCode to pick the target box. onResume reloads both codes from preferences after
 * onActivityResult saves a new pick, and the music stream is raised to maximum while the screen is
 * in front.
 */
package com.jallavik.voiceandtext.translator.ActivityUi;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ifocus.speechtotext.R;
import com.jallavik.voiceandtext.translator.ConfigUtil.Config;
import com.jallavik.voiceandtext.translator.JsonUtil.GetData;
import com.jallavik.voiceandtext.translator.TranslatorBackgroundTask;
import com.jallavik.voiceandtext.translator.Utility.AdsUtility;
import com.jallavik.voiceandtext.translator.Utility.AvailableLanguages;
import com.jallavik.voiceandtext.translator.Utility.Utility;
import com.jallavik.voiceandtext.translator.translation_engine.TranslatorFactory;
import com.jallavik.voiceandtext.translator.translation_engine.utils.ConversionCallaback;

import java.util.ArrayList;

public class ActivityDashboard extends AppCompatActivity implements View.OnClickListener, ConversionCallaback, View.OnTouchListener {


    private TextView nativeLanguageLabel;
    private TextView yourLanguageLabel;
    private EditText yourTextInput;
    private EditText nativeTextInput;
    private LinearLayout yourMicLayout;
    /**
     * Obtained in initViews and used only to raise the music stream to its maximum in onResume and
     * put it back in onPause and onDestroy.
     */
    private AudioManager audioManager;
    private LinearLayout nativeMicLayout;
    private ImageView settingIcon, backIcon, yourSpeakerIcon, nativeSpeakerIcon, nativeCopyIcon,
            nativeShareIcon, nativeTranslateButton, yourCopyIcon, yourShareIcon, yourTranslateButton;
    private LinearLayout translationLayout, messageLayout;
    private LinearLayout getStartedLayout;
    private TextView statusText, fromLanguageText, toLanguageText;
    private LinearLayout fromLanguageLayout, toLanguageLayout;

    /**
     * fromLanguageName is the display name shown for speakLanguageCode, resolved in onResume.
     */
    private String fromLanguageName, speakLanguageCode;
    private String nativeLanguageName;
    /**
     * languageFormat is the formatted code pair built by the caller before onCompletion runs; the
     * first code passed to the format is always the language of the box being translated.
     * convertedText is the box text last handed to a translate method.
     */
    private String languageFormat, convertedText;
    /**
     * Music volume captured once in initViews before onResume raises it, so the restore in onPause
     * and onDestroy returns to the level the user had.
     */
    private int originalVolume;
    /**
     * Last code returned by LanguageSelectionActivity; it is compared with the other side's saved
     * code before anything is stored.
     */
    private String selectedLanguageCode;

    /**
     * Holds the saved listen language code; speakLanguageCode holds the saved speak code. Both are
     * refreshed in onResume.
     */
    private String listenLanguageCode;
    /**
     * Filled only when the box being spoken is in the "ur" language, just before it is passed to
     * text to speech.
     */
    private String urduText;

    /**
     * initViews must run here, before the first onResume, because onResume writes to the labels
     * and to audioManager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        AdsUtility.InterstitialAdmob(this);

        initViews();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restored again here, so the volume is reset even if the activity is destroyed without a
        // matching pause.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);

    }

    @Override
    protected void onPause() {
        super.onPause();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
    }

    @Override
    protected void onResume() {
        // Runs after every return to this screen, including right after onActivityResult, so a
        // newly saved language is picked up here.
        super.onResume();
        // Loading Preferences
        Config.getMyPreference().settingPref();
        // All Languages Initalize
        Config.Configuration.SPEAKING_LANGUAGES = Config.getMyPreference().getSpeak_lng();
        Config.Configuration.LISTENING_LANGUAGE = Config.getMyPreference().getListen_lng();

        // Language Text Set
        speakLanguageCode = Config.getMyPreference().getSpeak_lng();
        listenLanguageCode = Config.getMyPreference().getListen_lng();

        // An empty code leaves the labels as they were; the stored Config.SharedPref.NULL marker
        // shows the select prompt; any other code is shown by its name from AvailableLanguages.
        if (!Utility.isEmpty(speakLanguageCode)) {
            fromLanguageName = speakLanguageCode.equals(Config.SharedPref.NULL) ? Config.SharedPref.SELECT_FROM_LANGUAGE : AvailableLanguages.getLanguages().get(speakLanguageCode);
            yourLanguageLabel.setText(fromLanguageName);
            fromLanguageText.setText(fromLanguageName);


        }
        if (!Utility.isEmpty(listenLanguageCode)) {
            nativeLanguageName = listenLanguageCode.equals(Config.SharedPref.NULL) ? Config.SharedPref.SELECT_TO_LANGUAGE : AvailableLanguages.getLanguages().get(listenLanguageCode);
            nativeLanguageLabel.setText(nativeLanguageName);
            toLanguageText.setText(nativeLanguageName);

        }
        // Sets the music stream to its full range; onPause undoes this with originalVolume.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

    }

    @Override
    public void onErrorOccured(String msg) {
        // Errors from the conversion callback are only reported as a long toast; the boxes are
        // left unchanged.
        Utility.showToast(getApplicationContext(), msg, Toast.LENGTH_LONG);
    }

    @Override
    public void onSuccess(String fullText) {
        // Text is written into the box whose language the current pair matches: (listen, speak)
        // fills the your box and (speak, listen) fills the native box. If the pair matches
        // neither, the text is dropped.
        if (Config.Configuration.LISTENING_LANGUAGE.equals(listenLanguageCode) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLanguageCode)) {
            Log.d("#######", "onSuccess: YOUR TEXT  " + fullText);
            yourTextInput.setText(fullText);
        }
        else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLanguageCode) && Config.Configuration.SPEAKING_LANGUAGES.equals(listenLanguageCode)) {
            Log.d("#######", "onSuccess: NATIVE  " + fullText);
            nativeTextInput.setText(fullText);
        }

    }

    @Override
    public void onCompletion(boolean isCompletedSuccessfully) {

        // The direction again comes from the global pair, so callers must set it first. The pair
        // (listenLanguageCode, speakLanguageCode) translates the your box into the native box; the
        // reverse pair translates the native box into the your box.
        if (isCompletedSuccessfully) {
            // Native  Translation
            if (Config.Configuration.LISTENING_LANGUAGE.equals(listenLanguageCode)
                    && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLanguageCode)) {
                // Reads the your box as it is now, so speech results must be placed in it before
                // onCompletion(true) is called, as onActivityResult does.
                convertedText = yourTextInput.getText().toString();
                Log.d("********", "onCompletion: Your text: " + convertedText);
                Log.d("********", "onCompletion: Languageformat: " + languageFormat);
                translateToNative(convertedText, languageFormat);


            }
            // My  Translation
            else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLanguageCode)
                    && Config.Configuration.SPEAKING_LANGUAGES.equals(listenLanguageCode)) {
                convertedText = nativeTextInput.getText().toString();
                Log.d("********", "onCompletion: Native text: " + convertedText);
                Log.d("********", "onCompletion:  Native Languageformat: " + languageFormat);
                translateToYours(convertedText, languageFormat);

            }
        }
    }

    @Override
    protected void onActivityResult(int request_code, int result_code, Intent i) {
        super.onActivityResult(request_code, result_code, i);


        // Request 100 comes from startNativeSpeechInput, which already set the reverse pair. The
        // first result, the recognizer's top match, replaces the native box, and
        // onCompletion(true) then translates it into the your box.
        if (request_code == 100 && result_code == RESULT_OK
                && null != i) {
            Log.d("*****", "NATIVE ELSE: ");
            ArrayList<String> result = i
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            nativeTextInput.setText(result.get(0));
            Log.d("set native data", " " + nativeTextInput.getText().toString());
            onCompletion(true);

        }
        // Request 101 comes from startYourSpeechInput; its top match goes into the your box and
        // onCompletion(true) translates it into the native box.
        if (request_code == 101 && result_code == RESULT_OK
                && null != i) {
            Log.d("*****", "FROM ELSE: ");
            ArrayList<String> result = i
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            yourTextInput.setText(result.get(0));
            Log.d("set from data", " " + yourTextInput.getText().toString());
            onCompletion(true);

        }

        if (request_code == Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE && result_code == RESULT_OK) {
            selectedLanguageCode = i.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
            // A language may not equal the one already saved for the other side. On a match, the
            // speak preference and the recognizer locale stay unchanged.
            if (Config.getMyPreference().getListen_lng().equals(selectedLanguageCode)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
                return;
            }
            // The recognizer locale is read from LanguageSelectionActivity's static position.
            Config.myPreference.setfrompref("fromcode", Utility.code[LanguageSelectionActivity.selectedPosition]);
            Config.getMyPreference().setSpeak_lng(selectedLanguageCode);
            // Saving persists the pick; onResume, which follows this callback, reloads
            // speakLanguageCode and rewrites both labels from the saved code.
            Config.getMyPreference().savingPref();
            yourLanguageLabel.setText(AvailableLanguages.getLanguages().get(fromLanguageName));
            fromLanguageText.setText(AvailableLanguages.getLanguages().get(fromLanguageName));

        }

        if (request_code == Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE && result_code == RESULT_OK) {
            selectedLanguageCode = i.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
            // Same rule as the your side: the native choice must differ from the saved speak
            // language, and a rejected choice keeps the native recognizer locale.
            if (Config.getMyPreference().getSpeak_lng().equals(selectedLanguageCode)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
                return;
            }
            // Stored under "nativecode", which startNativeSpeechInput later reads as the
            // recognizer locale for the native mic.
            Config.myPreference.setNativepref("nativecode", Utility.code[LanguageSelectionActivity.selectedPosition]);
            Config.getMyPreference().setListen_lng(selectedLanguageCode);
            // As on the your side, onResume reloads listenLanguageCode from this saved value and
            // relabels the screen.
            Config.getMyPreference().savingPref();
            nativeLanguageLabel.setText(AvailableLanguages.getLanguages().get(selectedLanguageCode));
            toLanguageText.setText(AvailableLanguages.getLanguages().get(selectedLanguageCode));

        }
    }

    @Override
    public void onClick(View v) {
        // Copy and share act on whatever the box currently shows, including an empty string.
        if (v == nativeCopyIcon) {
            Utility.copyToClipboard(getApplicationContext(), nativeTextInput.getText().toString());
        }
        if (v == nativeShareIcon) {
            Utility.shareText(getApplicationContext(), nativeTextInput.getText().toString());
        }
        // This sets the pair to LISTENING=speakLanguageCode, SPEAKING=listenLanguageCode, which
        // onCompletion routes to translateToYours using the native box text. The format arguments
        // must stay in this order for that branch.
        if (v == nativeTranslateButton) {
            Config.Configuration.LISTENING_LANGUAGE = speakLanguageCode;
            Config.Configuration.SPEAKING_LANGUAGES = listenLanguageCode;
            if (Utility.isEmpty(Config.Configuration.LISTENING_LANGUAGE) || Utility.isEmpty(Config.Configuration.SPEAKING_LANGUAGES)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                return;

            } else if (Utility.isEmpty(nativeTextInput.getText().toString())) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.EMPTY_BOX, Toast.LENGTH_LONG);
                return;
            }
            languageFormat = String.format(Config.Configuration.LANGUAGE_FORMAT,
                    listenLanguageCode, speakLanguageCode);
            onCompletion(true);

        }

        if (v == yourCopyIcon) {
            Utility.copyToClipboard(getApplicationContext(), yourTextInput.getText().toString());
        }
        if (v == yourShareIcon) {
            Utility.shareText(getApplicationContext(), yourTextInput.getText().toString());
        }
        // Sets the pair to (listen, speak), so onCompletion translates the your box into the
        // native box. With speak "en" and listen "fr", the format gets "en" then "fr", the source
        // box language first.
        if (v == yourTranslateButton) {
            Config.Configuration.LISTENING_LANGUAGE = listenLanguageCode;
            Config.Configuration.SPEAKING_LANGUAGES = speakLanguageCode;

            // Both checks run after the global pair is assigned, so a rejected click still leaves
            // the pair changed for later callbacks.
            if (Utility.isEmpty(Config.Configuration.LISTENING_LANGUAGE) || Utility.isEmpty(Config.Configuration.SPEAKING_LANGUAGES)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                return;

            } else if (Utility.isEmpty(yourTextInput.getText().toString())) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.EMPTY_BOX, Toast.LENGTH_LONG);
                return;
            }
            languageFormat = String.format(Config.Configuration.LANGUAGE_FORMAT,
                    speakLanguageCode, listenLanguageCode);
            onCompletion(true);
        }
        // The label and its container open the same picker with the same request code, so tapping
        // either one has the same effect; the next two checks do the same for the native side.
        if (v == fromLanguageLayout) {
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelectionActivity.class),
                    Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE);
        }
        if (v == toLanguageLayout) {
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelectionActivity.class),
                    Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE);
        }
        if (v == fromLanguageText) {
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelectionActivity.class),
                    Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE);
        }
        if (v == toLanguageText) {
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelectionActivity.class),
                    Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE);
        }
        // Marks the intro as done in preferences and swaps the message layout for the translation
        // layout; the mic guard in onTouch tests that the message layout is GONE.
        if (v == getStartedLayout) {
            Config.getMyPreference().setStarted(true);
            Config.getMyPreference().savingPref();
            messageLayout.setVisibility(View.GONE);
            translationLayout.setVisibility(View.VISIBLE);
            statusText.setText("Keep Enjoying");
        }
        // Both boxes are cleared before opening settings; on return onResume reloads the language
        // codes, which may have changed there.
        if (v == settingIcon) {
            nativeTextInput.setText("");
            yourTextInput.setText("");
            startActivity(new Intent(getApplicationContext(), ActivitySetting.class));
            AdsUtility.showIntestitialAds();
        }
        if (v == backIcon) {
            finish();
        }

        // The pair is set to (listen, speak) before speaking, and it is this pair that onSuccess
        // and onCompletion compare against for any callback this text-to-speech request makes
        // through this activity.
        if (v == nativeSpeakerIcon) {
            // Validation all field
            Config.Configuration.LISTENING_LANGUAGE = listenLanguageCode;
            Config.Configuration.SPEAKING_LANGUAGES = speakLanguageCode;

            if (Utility.isEmpty(Config.Configuration.LISTENING_LANGUAGE) || Utility.isEmpty(Config.Configuration.SPEAKING_LANGUAGES)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                return;

            } else if (Utility.isEmpty(nativeTextInput.getText().toString())) {
                // An empty native box is rejected with EMPTY_EDIT, unlike the translate buttons,
                // which use EMPTY_BOX.
                Utility.showToast(getApplicationContext(), Config.ToastMessages.EMPTY_EDIT, Toast.LENGTH_LONG);
                return;
            }

            // Speaker On
            if(listenLanguageCode.equals("ur")){
                urduText = nativeTextInput.getText().toString();
                TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, this).
                        initialize(urduText, this);

            }else {
                TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, this).
                        initialize(nativeTextInput.getText().toString(), this);
            }

        }
        if (v == yourSpeakerIcon) {
            // Validation all field
            Config.Configuration.LISTENING_LANGUAGE = speakLanguageCode;
            Config.Configuration.SPEAKING_LANGUAGES = listenLanguageCode;

            if (Utility.isEmpty(Config.Configuration.LISTENING_LANGUAGE) || Utility.isEmpty(Config.Configuration.SPEAKING_LANGUAGES)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                return;

            } else if (Utility.isEmpty(yourTextInput.getText().toString())) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.EMPTY_EDIT, Toast.LENGTH_LONG);
                return;
            }

            // Speaker On
            if(speakLanguageCode.equals("ur")){
                urduText = yourTextInput.getText().toString();
                TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, this).
                        initialize(urduText, this);

            }else {
                TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, this).
                        initialize(yourTextInput.getText().toString(), this);
            }
        }

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On press the checks run in order: intro not dismissed, then missing language codes, then
        // no network. The first failure shows its message and returns false, leaving the touch
        // unconsumed.
        if (v == yourMicLayout) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                if (messageLayout.getVisibility() != View.GONE) {
                    // Display getstarted
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.GET_STARTED, Toast.LENGTH_LONG);
                    return false;

                } else if (Utility.isEmpty(speakLanguageCode) || Utility.isEmpty(listenLanguageCode)) {
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                    return false;
                } else if (!Utility.isNetworkAvailable(this)) {
                    Utility.showNoInternetDialog(this);
                    return false;
                }
                // The recognizer is started on press; releasing only shows the stop toast and does
                // not end recognition, whose result arrives later in onActivityResult with request
                // 101.
                startYourSpeechInput();
                Utility.showToast(getApplicationContext(), Config.ToastMessages.START_SPEAKING, Toast.LENGTH_SHORT);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.STOP_SPEAKING, Toast.LENGTH_SHORT);

            }
        }
        // Same guards as the your mic, but the toast is shown before the recognizer is launched,
        // and its result arrives with request 100.
        if (v == nativeMicLayout) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (messageLayout.getVisibility() != View.GONE) {
                    // Display getstarted
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.GET_STARTED, Toast.LENGTH_LONG);
                    return false;

                } else if (Utility.isEmpty(speakLanguageCode) || Utility.isEmpty(listenLanguageCode)) {
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                    return false;
                } else if (!Utility.isNetworkAvailable(this)) {
                    Utility.showNoInternetDialog(this);
                    return false;
                }
                Utility.showToast(getApplicationContext(), Config.ToastMessages.START_SPEAKING, Toast.LENGTH_SHORT);
                startNativeSpeechInput();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.STOP_SPEAKING, Toast.LENGTH_SHORT);

            }

        }
        // Every passing press, every release and every touch on another view returns true,
        // consuming the event.
        return true;
    }

    /**
     * Must run before onResume: audioManager is needed there, and originalVolume has to be read
     * before onResume raises the stream to maximum.
     */
    private void initViews() {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Config receives this activity as its context before onResume reads preferences through
        // Config.getMyPreference.
        Config.setContext(this);

        nativeSpeakerIcon = findViewById(R.id.native_speaker);
        yourSpeakerIcon = findViewById(R.id.your_speaker);
        yourMicLayout = findViewById(R.id.your_mic);
        nativeMicLayout = findViewById(R.id.native_mic);

        fromLanguageText = findViewById(R.id.txt_from_language);
        toLanguageText = findViewById(R.id.txt_to_language);
        fromLanguageLayout = findViewById(R.id.txt_from_language_layout);
        toLanguageLayout = findViewById(R.id.txt_to_language_layout);

        nativeTextInput = findViewById(R.id.native_language);
        yourTextInput = findViewById(R.id.your_language);
        nativeLanguageLabel = findViewById(R.id.native_Text);
        yourLanguageLabel = findViewById(R.id.your_Text);

        settingIcon = findViewById(R.id.setting_icon);
        backIcon = findViewById(R.id.back_icon);

        translationLayout = findViewById(R.id.layout_translation);
        messageLayout = findViewById(R.id.layout_message);
        // Hidden from the start, so the get-started guard in onTouch passes without tapping
        // getStartedLayout.
        messageLayout.setVisibility(View.GONE);
        nativeCopyIcon = findViewById(R.id.image_native_copy);
        nativeShareIcon = findViewById(R.id.image_native_share);
        nativeTranslateButton = findViewById(R.id.native_translate);

        yourCopyIcon = findViewById(R.id.image_your_copy);
        yourShareIcon = findViewById(R.id.image_your_share);
        yourTranslateButton = findViewById(R.id.your_translate);

        translationLayout.setVisibility(View.VISIBLE);
        // The two mic layouts get touch listeners so press and release can be told apart; all
        // other controls use onClick.
        nativeSpeakerIcon.setOnClickListener(this);
        yourSpeakerIcon.setOnClickListener(this);
        fromLanguageText.setOnClickListener(this);
        toLanguageText.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        yourMicLayout.setOnTouchListener(this);
        nativeMicLayout.setOnTouchListener(this);
        nativeShareIcon.setOnClickListener(this);
        nativeCopyIcon.setOnClickListener(this);
        nativeTranslateButton.setOnClickListener(this);
        yourShareIcon.setOnClickListener(this);
        yourCopyIcon.setOnClickListener(this);
        yourTranslateButton.setOnClickListener(this);
        fromLanguageLayout.setOnClickListener(this);
        toLanguageLayout.setOnClickListener(this);


    }

    /**
     * Translates the your box into the native box. Without a network only the no-internet dialog
     * is shown; otherwise the request runs on a TranslatorBackgroundTask with the text and the
     * rewritten code pair.
     */
    private void translateToNative(String text, String languageCode) {
        if (Utility.isNetworkAvailable(this)) {
            // Map legacy language codes to the ones the translation service expects
            if (languageCode.contains("in")) {
                languageCode = languageCode.replace("in", "id");
            }
            if (languageCode.contains("iw")) {
                languageCode = languageCode.replace("iw", "he");
            }
            if (languageCode.contains("ji")) {
                languageCode = languageCode.replace("ji", "yi");
            }

            new TranslatorBackgroundTask(getApplicationContext()) {
                @Override
                public void onSuccess(String successData) {
                    // The JSON reply is parsed into GetData and its first text entry is used. The
                    // pair is checked again, so a reply that arrives after the user switched
                    // direction is not written into the native box.
                    Gson gson = new Gson();
                    GetData gd = gson.fromJson(successData, GetData.class);
                    if (Config.Configuration.LISTENING_LANGUAGE.equals(listenLanguageCode)
                            && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLanguageCode)) {
                        Log.d("@@@@@@@@", "Translate Native: " + gd.getText().get(0));
                        nativeTextInput.setText(gd.getText().get(0));
                        // The translated text is then read aloud with this activity as the
                        // callback.
                        TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, ActivityDashboard.this).
                                initialize(gd.getText().get(0), ActivityDashboard.this);
                    }
                }

            }.execute(text, languageCode);
        } else {
            Utility.showNoInternetDialog(this);
        }
    }

    /**
     * Sets the reverse pair (speak, listen), so the onCompletion(true) that follows request 100
     * translates the native box into the your box.
     */
    private void startNativeSpeechInput() {
        Config.Configuration.LISTENING_LANGUAGE = speakLanguageCode;
        Config.Configuration.SPEAKING_LANGUAGES = listenLanguageCode;
        // The native code is passed first, matching the order nativeTranslateButton uses for the
        // same direction. The pair and format are set before the check below, so an early return
        // still leaves them changed.
        languageFormat = String.format(Config.Configuration.LANGUAGE_FORMAT
                , Config.Configuration.SPEAKING_LANGUAGES, Config.Configuration.LISTENING_LANGUAGE);
        if (Utility.isEmpty(speakLanguageCode) || Utility.isEmpty(listenLanguageCode)) {
            Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
            return;

        }

        Intent Speech = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The recognizer locale comes from the "nativecode" value stored when the native language
        // was picked, not from listenLanguageCode.
        Speech.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, Config.myPreference.getNativepref("nativecode"));
        Log.d("***NATIVE", "promptNativeSpeechInput: " + Config.myPreference.getNativepref("nativecode"));
        Speech.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        Speech.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Config.myPreference.getNativepref("nativecode"));

        // If no activity can handle the recognizer intent, startActivityForResult throws; the
        // catch shows a short toast and nothing else changes.
        try {
            startActivityForResult(Speech, 100);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "Opps! Error occured. Please try again!",
                    Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Sets the forward pair (listen, speak) and the matching format, so request 101 ends in
     * translateToNative; the recognizer locale is read from "fromcode", stored when the speak
     * language was picked.
     */
    private void startYourSpeechInput() {

        Config.Configuration.LISTENING_LANGUAGE = listenLanguageCode;
        Config.Configuration.SPEAKING_LANGUAGES = speakLanguageCode;
        languageFormat = String.format(Config.Configuration.LANGUAGE_FORMAT
                , Config.Configuration.SPEAKING_LANGUAGES, Config.Configuration.LISTENING_LANGUAGE);
        if (Utility.isEmpty(speakLanguageCode) || Utility.isEmpty(listenLanguageCode)) {
            Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
            return;

        }

        Intent Speech = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        Speech.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, Config.myPreference.getfrompref("fromcode"));
        Log.d("***FROM", "promptNativeSpeechInput: " + Config.myPreference.getfrompref("fromcode"));
        Speech.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        Speech.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Config.myPreference.getfrompref("fromcode"));

        try {
            startActivityForResult(Speech, 101);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "Opps! Error occured. Please try again!",
                    Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Translates the native box into the your box. Network check and code rewriting are the same
     * as in translateToNative.
     */
    private void translateToYours(String text, String languageCode) {
        if (Utility.isNetworkAvailable(this)) {
            // Map legacy language codes to the ones the translation service expects
            if (languageCode.contains("in")) {
                languageCode = languageCode.replace("in", "id");
            }
            if (languageCode.contains("iw")) {
                languageCode = languageCode.replace("iw", "he");
            }
            if (languageCode.contains("ji")) {
                languageCode = languageCode.replace("ji", "yi");
            }

            new TranslatorBackgroundTask(getApplicationContext()) {
                @Override
                public void onSuccess(String successData) {
                    // Unlike translateToNative, this callback does not recheck the pair: the first
                    // text entry always replaces the your box and is then spoken.
                    Gson gson = new Gson();
                    GetData gd = gson.fromJson(successData, GetData.class);
                    Log.d("@@@@@@@@", "Translate Your Text: " + gd.getText().get(0));
                    yourTextInput.setText(gd.getText().get(0));
                    TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, ActivityDashboard.this).initialize(gd.getText().get(0), ActivityDashboard.this);

                }
            }.execute(text, languageCode);

        } else {
            Utility.showNoInternetDialog(this);
        }
    }


}
