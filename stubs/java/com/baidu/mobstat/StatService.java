// Stand-in for an analytics SDK (not served): page starts and ends go to the log only.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    /**
     * Only logs, where the real SDK records the visit.
     */
    public static void onPageStart(Context context, String pageName) {
        Log.d("StatService", "start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d("StatService", "end " + pageName);
    }
}
