/*
 * Keeps one shared instance with two Android helpers: a check that an active network exists and is
 * connected, and a short toast of the given message.
 */
package com.garvirel.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class UtilityS {

    private static final UtilityS sUtilityS = new UtilityS();

    public static UtilityS getInstance() {
        return sUtilityS;
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both lead to false rather
        // than an exception.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
