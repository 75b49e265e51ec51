package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/** Stand-in for the JPush push service: no push channel here, it only logs when debugging. */
public class JPushInterface {

    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        log("init");
    }

    public static void onResume(Context context) {
        log("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("onPause " + context.getClass().getSimpleName());
    }

    private static void log(String text) {
        if (debug) {
            Log.d("JPushInterface", text);
        }
    }
}
