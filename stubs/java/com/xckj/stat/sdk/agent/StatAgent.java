// Stand-in for an analytics SDK (not served): pages and events go to the log only.
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public class StatAgent {

    private static String currentPage;

    public static void onPageStart(String pageName) {
        currentPage = pageName;
        Log.d("StatAgent", "start " + pageName);
    }

    public static void onPageEnd() {
        Log.d("StatAgent", "end " + currentPage);
    }

    public static void onPageVisible() {
        Log.d("StatAgent", "visible " + currentPage);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d("StatAgent", "event " + eventId + " " + label);
    }
}
