/*
 * Static helpers used across the screens. They cover emptiness checks on text, toasts and debug
 * logging, copying to the clipboard, a share chooser, a network check and a no-network dialog. The
 * code array, filled by TranslatorApplication, lets any screen map a list position to a recognizer
 * tag.
 */
package com.jallavik.voiceandtext.translator.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.jallavik.voiceandtext.translator.ConfigUtil.Config;

/**
 * Small helpers shared by every screen.
 */
public class Utility {

    /**
     * Recognizer language tag of each entry of AvailableLanguages.getLanguagesArrays(), by position.
     */
    public static String[] code = new String[0];

    /**
     * True for null, blank text and the "null" text MyPreference keeps for a language not chosen yet.
     */
    public static boolean isEmpty(String text) {
        // For example, "   " trims to empty and gives true, and "null" gives true, but "Null" does
        // not, because equals is case-sensitive.
        return text == null || text.trim().isEmpty() || text.equals(Config.SharedPref.NULL);
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void Logger(String tag, String message) {
        Log.d(tag, message);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the copied content is the text argument alone.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Callers pass the application context, so the chooser starts in a task of its own.
     */
    public static void shareText(Context context, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(share, "Share via");
        // Android refuses to start an activity from a non-activity context without this flag,
        // which is why the tests find the chooser on the application rather than on the activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void shareApp(Activity activity) {
        // The shared message joins the app's visible label with a store page address built from
        // the package name.
        shareText(activity, "Try " + activity.getApplicationInfo().loadLabel(activity.getPackageManager())
                + ": https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network and counts as offline; the tests'
        // goOffline uses exactly this case.
        return info != null && info.isConnected();
    }

    public static void showNoInternetDialog(Activity activity) {
        // The OK button has no listener, so it only dismisses the dialog, and the caller is
        // expected to stop its own action.
        new AlertDialog.Builder(activity)
                .setMessage(Config.ToastMessages.NO_NETWORK_AVAILABLE)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
