/*
 * Extends AppCompatEditText with the three standard constructors. Each passes its arguments
 * straight to the superclass and then calls setFont with the same context. XML inflation uses the
 * two-argument form.
 */
package com.jallavik.voiceandtext.translator.EdittextUtil;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class UbuntuRegularEditText extends AppCompatEditText {


    public UbuntuRegularEditText(Context context) {
        super(context);
        setFont(context);
    }
    public UbuntuRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public UbuntuRegularEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont(context);
    }

    private void setFont(Context context){
    }
}
