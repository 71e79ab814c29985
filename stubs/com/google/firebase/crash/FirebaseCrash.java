// Stand-in for Firebase Crash Reporting (not served here): writes what it is given to the Android log.
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {

    private static final String TAG = "FirebaseCrash";

    private FirebaseCrash() {
    }

    public static void logcat(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public static void report(Throwable cause) {
        // This is only logged here; Firebase Crash Reporting also sends a non-fatal report.
        Log.e(TAG, "reported", cause);
    }
}
