package com.jallavik.voiceandtext.translator.TextviewUtil;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Each constructor runs settingTypeface after super has applied the XML attributes, so whatever it
 * sets takes precedence over the layout.
 */
public class UbuntuRegularTextview extends AppCompatTextView {
    public UbuntuRegularTextview(Context context) {
        super(context);
        settingTypeface(context);
    }

    public UbuntuRegularTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingTypeface(context);
    }

    public UbuntuRegularTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settingTypeface(context);
    }

    public void settingTypeface(Context context) {
    }
}
