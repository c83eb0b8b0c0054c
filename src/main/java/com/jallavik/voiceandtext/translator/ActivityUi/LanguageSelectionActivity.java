/*
 * Lets the user pick one language from the list supplied by AvailableLanguages and returns it to
 * the caller. Tapping a row sends back the language name and code as intent extras with RESULT_OK
 * and finishes. The toolbar back arrow finishes with RESULT_CANCELED, so callers that act only on
 * RESULT_OK keep their current choice. The tapped index is also kept in a static field.
 */
package com.jallavik.voiceandtext.translator.ActivityUi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ifocus.speechtotext.R;
import com.jallavik.voiceandtext.translator.AdapterUtil.LanguageSelectionAdapter;
import com.jallavik.voiceandtext.translator.ArrayUtil.LanguagesArray;
import com.jallavik.voiceandtext.translator.ConfigUtil.Config;
import com.jallavik.voiceandtext.translator.Utility.AdsUtility;
import com.jallavik.voiceandtext.translator.Utility.AvailableLanguages;
import com.jallavik.voiceandtext.translator.Utility.Utility;

import java.util.ArrayList;

public class LanguageSelectionActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Backs the adapter. Row positions from onItemClick index straight into this list, so it must
     * hold the same items in the same order as the adapter.
     */
    private ArrayList<LanguagesArray> languages = new ArrayList<>();
    private ListView languageList;
    private LanguageSelectionAdapter languageAdapter;
    private ImageView backIcon;
    private TextView menuText;
    /**
     * Static, so the last tapped index outlives this activity and other classes can read it
     * without an instance.
     */
    public static int selectedPosition;
    LinearLayout adView;


    /**
     * Uses the standard banner size rather than the large one, and shows it only when a network is
     * available.
     */
    private void loadAd() {
        if (Utility.isNetworkAvailable(this)) {
            adView = findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            AdsUtility.admobBannerCall(this, adView);
        }
    }

    private void initViews() {
        Config.getMyPreference();

        adView = findViewById(R.id.adView);
        backIcon = findViewById(R.id.back_micon);
        menuText = findViewById(R.id.menu_Text);

        backIcon.setVisibility(View.VISIBLE);
        menuText.setText("Select Language");

        // addAll runs once per activity instance, in initViews, so the list holds exactly one copy
        // of the available languages.
        languages.addAll(AvailableLanguages.getLanguagesArrays());
        languageList = findViewById(R.id.language_Listview);
        languageAdapter = new LanguageSelectionAdapter(this, languages);
        languageList.setAdapter(languageAdapter);
        backIcon.setOnClickListener(this);

        languageList.setOnItemClickListener(this);
        backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == backIcon) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        initViews();
        loadAd();
    }


    /**
     * Returns both name and code, which callers read under Config.IntentValue.LANGUAGE_NAME and
     * LANGUAGE_CODE. For a tap on row 3, the item at index 3 is logged, its index is stored in
     * selectedPosition, and that item is returned.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Log.d("language code", " lang Country " + languages.get(position).getLangugaeCountry()
                + " lang name " + languages.get(position).getLanguageName() +

                " lang code " + languages.get(position).getLanguageCode());
        selectedPosition = position;

        Intent returnIntent = new Intent();
        returnIntent.putExtra(Config.IntentValue.LANGUAGE_NAME, languages.get(position).getLanguageName());
        returnIntent.putExtra(Config.IntentValue.LANGUAGE_CODE, languages.get(position).getLanguageCode());
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
