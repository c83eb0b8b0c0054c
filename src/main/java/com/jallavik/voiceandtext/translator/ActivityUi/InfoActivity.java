/*
 * Shows the app guide: five instruction strings from resources are listed through
 * InstructionAdapter under a toolbar whose back arrow closes the screen. onCreate sets the layout,
 * hides the settings icon and requests an interstitial. It then binds the views and loads a banner
 * only when a network is available.
 */
package com.jallavik.voiceandtext.translator.ActivityUi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ifocus.speechtotext.R;
import com.jallavik.voiceandtext.translator.AdapterUtil.InstructionAdapter;
import com.jallavik.voiceandtext.translator.ConfigUtil.Config;
import com.jallavik.voiceandtext.translator.Utility.AdsUtility;
import com.jallavik.voiceandtext.translator.Utility.Utility;

import java.util.ArrayList;

public class InfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled once in initViews in the order first to fifth, and the adapter shows the strings in
     * that order.
     */
    private ArrayList<String> instructions = new ArrayList<>();
    private InstructionAdapter instructionAdapter;
    private ListView instructionList;
    ImageView backIcon ;
    TextView menuText;
    LinearLayout adView;

    private void loadAd() {
        if (Utility.isNetworkAvailable(this)) {
            adView = findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            AdsUtility.admobLargeBannerCall(this, adView);
        }
    }

    /**
     * Must run after setContentView. The list is filled before the adapter is created, so the
     * adapter receives all five entries.
     */
    private void initViews() {
        adView = findViewById(R.id.adView);
        instructions.add(getResources().getString(R.string.first));
        instructions.add(getResources().getString(R.string.second));
        instructions.add(getResources().getString(R.string.third));
        instructions.add(getResources().getString(R.string.fourth));
        instructions.add(getResources().getString(R.string.fifth));

        instructionList = findViewById(R.id.listview_instructions);
        instructionAdapter = new InstructionAdapter(this, instructions);
        instructionList.setAdapter(instructionAdapter);

        backIcon = findViewById(R.id.back_icon);
        menuText = findViewById(R.id.menu_Text);

        backIcon.setVisibility(View.VISIBLE);
        menuText.setText(Config.MenuText.INSTRUCTION_TEXT);
        backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == backIcon ){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        // Hides the toolbar's settings icon on this screen before the views are bound.
        findViewById(R.id.setting_icon).setVisibility(View.GONE);
        AdsUtility.InterstitialAdmob(this);
        initViews();
        loadAd();
    }
}
