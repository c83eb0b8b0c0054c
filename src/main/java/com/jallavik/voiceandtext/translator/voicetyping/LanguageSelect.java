package com.jallavik.voiceandtext.translator.voicetyping;

import android.view.View;
import android.widget.AdapterView;

import com.jallavik.voiceandtext.translator.ActivityUi.LanguageSelectionActivity;
import com.jallavik.voiceandtext.translator.ArrayUtil.LanguagesArray;
import com.jallavik.voiceandtext.translator.Utility.Utility;

/**
 * The dictation screen's language list: a tap saves the picked code and name for
 * SpeaktotextActivity, which reads them back in onResume.
 */
public class LanguageSelect extends LanguageSelectionActivity {

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        SpeakToTextPref speakToTextPref = new SpeakToTextPref(this);
        speakToTextPref.setDitcitionCode("code", Utility.code[position]);
        speakToTextPref.setDitcitionName("name", ((LanguagesArray) adapterView.getItemAtPosition(position)).getLanguageName());
        super.onItemClick(adapterView, view, position, l);
    }
}
