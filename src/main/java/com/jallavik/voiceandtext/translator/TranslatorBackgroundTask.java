/*
 * Sends a text and a language pair to the translation service over HTTP on a background thread,
 * then turns the reply into either an onSuccess call or a toast. doInBackground builds the query
 * URL from the configured base URL and key and reads the body with read. On a non-200 answer it
 * stores the JSON "message" field in errorMessage. onPostExecute runs on the main thread and
 * checks errorMessage to choose between the toast and onSuccess, so that field carries a failure
 * from one step to the other.
 */
package com.jallavik.voiceandtext.translator;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.JsonParser;
import com.jallavik.voiceandtext.translator.ConstantUtil.Constant;
import com.jallavik.voiceandtext.translator.Utility.Utility;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the translation service for execute(text, languagePair) off the main thread. A success body
 * goes to onSuccess on the main thread; an error answer or a failed request is shown as a toast
 * instead, and onSuccess is not called.
 */
public abstract class TranslatorBackgroundTask extends AsyncTask<String, Void, String> {

    private Context context;
    private String errorMessage;

    public TranslatorBackgroundTask(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(String successData);

    @Override
    protected String doInBackground(String... params) {
        try {
            // params[0] is URL-encoded as UTF-8 so that spaces and accents survive the query, for
            // example "Good morning" becomes "Good+morning". params[1] is appended as is.
            URL url = new URL(Constant.ServerUrl.BASE_URL + Constant.Credentials.YANDEX_API_KEY
                    + "&text=" + URLEncoder.encode(params[0], "UTF-8") + "&lang=" + params[1]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    return read(connection.getInputStream());
                }
                // An error answer is expected to carry a JSON body with a "message" string. If it
                // has no such body, parsing or reading throws, and the catch below records the
                // exception text instead.
                errorMessage = JsonParser.parseString(read(connection.getErrorStream()))
                        .getAsJsonObject().get("message").getAsString();
            } finally {
                // Runs on both the success return and the error path, so the connection is
                // released either way.
                connection.disconnect();
            }
        } catch (Exception e) {
            errorMessage = e.toString();
        }
        // Only failure paths reach here, and on each of them errorMessage is already set, so
        // onPostExecute never passes this null to onSuccess.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (errorMessage != null) {
            Utility.showToast(context, errorMessage, Toast.LENGTH_LONG);
        } else {
            onSuccess(result);
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
