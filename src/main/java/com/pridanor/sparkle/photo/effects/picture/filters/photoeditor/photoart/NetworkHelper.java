package com.pridanor.sparkle.photo.effects.picture.filters.photoeditor.photoart;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check, and where the exit screen's pages are served from.
 */
class NetworkHelper {
    /**
     * Setting: the server of the exit screen's pages, on this machine.
     */
    static String baseUrl = "http://localhost/";

    static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
