/*
 * Eagerly created singleton that turns a TRANSLATOR_TYPE into a new convertor bound to the
 * caller's callback; getTranslator builds a new object on every call and keeps no reference to it.
 */
package com.jallavik.voiceandtext.translator.translation_engine;

import com.jallavik.voiceandtext.translator.translation_engine.translators.IConvertor;
import com.jallavik.voiceandtext.translator.translation_engine.translators.SpeechToTextConvertor;
import com.jallavik.voiceandtext.translator.translation_engine.translators.TextToSpechConvertor;
import com.jallavik.voiceandtext.translator.translation_engine.utils.ConversionCallaback;

public class TranslatorFactory {

    private static TranslatorFactory instance = new TranslatorFactory();
    public enum TRANSLATOR_TYPE {
        TEXT_TO_SPEECH,
        SPEECH_TO_TEXT
    }

    public static TranslatorFactory getInstance() {
        return instance;
    }

    private TranslatorFactory() {

    }

    /**
     * Both enum values are handled, so the result is non-null for any type; a null type throws
     * NullPointerException at the switch.
     */
    public IConvertor getTranslator(TRANSLATOR_TYPE translator_type, final ConversionCallaback callaback) {
        IConvertor convertor = null;

        switch (translator_type) {

            case TEXT_TO_SPEECH:

                convertor = new TextToSpechConvertor(callaback);

                break;
            case SPEECH_TO_TEXT:

                // This constructor also registers the new convertor with Config.
                convertor = new SpeechToTextConvertor(callaback);

                break;
        }

        return convertor;

    }
}
