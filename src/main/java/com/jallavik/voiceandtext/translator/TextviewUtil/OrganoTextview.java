/*
 * An AppCompatTextView whose every constructor calls the public settingTypeface hook with the
 * given Context, after the superclass has applied any XML attributes and style.
 */
package com.jallavik.voiceandtext.translator.TextviewUtil;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class OrganoTextview extends AppCompatTextView {

    public OrganoTextview(Context context) {
        super(context);
        settingTypeface(context);
    }

    public OrganoTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingTypeface(context);
    }

    public OrganoTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settingTypeface(context);
    }

    /**
     * Called from the constructors, so a subclass override runs before that subclass's own fields
     * are set.
     */
    public void settingTypeface(Context context) {
    }

}
