/*
 * Holds one category id in a static field for the whole process; IndexActivity writes it from a
 * launch intent.
 */
package com.syvavan.shoppingguide.data.prefs;

/**
 * The category id a push asked to open, "-1" when none.
 */
public class CurrentCidStore {

    private static String cid = "-1";

    public static String get() {
        return cid;
    }

    public static void set(String value) {
        cid = value;
    }
}
