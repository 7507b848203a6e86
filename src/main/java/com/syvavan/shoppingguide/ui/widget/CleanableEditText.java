/*
 * An AppCompatEditText whose right compound drawable is the clear icon only while the text is
 * non-empty, and which empties itself when a touch is released over that icon. The TextWatcher set
 * up in the constructor toggles the drawable after every edit. onTouchEvent reads the same
 * drawable slot to decide whether a release counts as a clear tap.
 */
package com.syvavan.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dataoke.shoppingguide.app785440.R;

/**
 * An edit box with a clear mark at its right while it holds text; a tap on the mark empties it.
 */
public class CleanableEditText extends AppCompatEditText {

    private final Drawable clear;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = getResources().getDrawable(R.drawable.icon_clear);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here;
        // without them the icon would have zero size.
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs after the setText("") in onTouchEvent, so clearing the text hides
                // the icon again.
                setCompoundDrawables(null, null, s.length() > 0 ? clear : null, null);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is the right drawable, so a tap clears only while the icon shows. The x test
        // takes the icon's width inside the right padding. For example, width 600, padding 20 and
        // icon 48 give x > 532.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
