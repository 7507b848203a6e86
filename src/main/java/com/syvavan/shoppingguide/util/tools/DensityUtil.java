/*
 * Converts dp to whole pixels using the system display density, rounding by adding 0.5 before
 * truncating; 1.5 dp at density 3 gives 5.
 */
package com.syvavan.shoppingguide.util.tools;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
