/*
 * Passes the page name straight to StatService.onPageStart of the Baidu mobile statistics library.
 */
package com.syvavan.shoppingguide.util;

import android.content.Context;

import com.baidu.mobstat.StatService;

public class PageStatUtil {

    /**
     * Reports a page view under its page name.
     */
    public static void recordPage(Context context, String pageName) {
        StatService.onPageStart(context, pageName);
    }
}
