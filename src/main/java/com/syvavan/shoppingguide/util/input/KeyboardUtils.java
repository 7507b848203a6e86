/*
 * Shows or hides the soft keyboard for one view through the InputMethodManager.
 */
package com.syvavan.shoppingguide.util.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * state 0 puts the keyboard away, any other state shows it for the view.
     */
    public static void setKeyboardState(View view, int state) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (state == 0) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            // The view takes focus first because showSoftInput acts on the view that holds input
            // focus.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
