/*
 * Holds account credentials and the translation endpoint prefix as mutable static strings.
 */
package com.jallavik.voiceandtext.translator.ConstantUtil;

public class Constant {

    public static class Credentials {

        public static String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
        public static String YANDEX_API_KEY ="YOUR_YANDEX_API_KEY";


    }

    public static class ServerUrl {

        /**
         * Ends with the key parameter, so the API key must be appended directly after it, before
         * any further query parameters.
         */
        public static String BASE_URL = "https://translate.yandex.net/api/v1.5/tr.json/translate?key=";



    }
}
