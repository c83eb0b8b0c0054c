/*
 * A TextView that runs settingTypeface after each of its three superclass constructors, covering
 * creation from code, from XML attributes and with a default style attribute; settingTypeface has
 * an empty body here.
 */
package com.jallavik.voiceandtext.translator.TextviewUtil;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EliantoTextview extends AppCompatTextView {
    public EliantoTextview(Context context) {
        super(context);
        settingTypeface(context);
    }

    public EliantoTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingTypeface(context);
    }

    public EliantoTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settingTypeface(context);
    }

    public void settingTypeface(Context context) {
    }

}
