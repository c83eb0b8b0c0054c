package com.jallavik.voiceandtext.translator.translation_engine.utils;

/**
 * Receives what a convertor from TranslatorFactory produces.
 */
public interface ConversionCallaback {
    void onSuccess(String result);

    void onCompletion(boolean isCompletedSuccessfully);

    void onErrorOccured(String errorMessage);
}
