/*
 * Shared contract for both convertors: initialize starts the work and returns the convertor.
 */
package com.jallavik.voiceandtext.translator.translation_engine.translators;

import android.app.Activity;

public interface IConvertor {
    IConvertor initialize(String text, Activity activity);
    void disableRecognizer();
}
