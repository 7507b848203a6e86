/*
 * A RelativeLayout that the user drags within its parent's bounds. The same touch logic runs from
 * onInterceptTouchEvent and onTouchEvent, and both share the down point and the dragging flag.
 * While the finger stays within 8 pixels, children keep receiving events. Once it passes that, the
 * intercept returns true and the layout moves itself. A release with no drag calls performClick.
 */
package com.syvavan.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A floating layout that a finger drags about inside its parent; a touch that does not move is
 * a click.
 */
public class DragFloatView extends RelativeLayout {

    private float downX, downY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Every event goes through onTouchEvent so the down point stays current even while a child
        // handles the touch. Interception begins only once dragging is set.
        onTouchEvent(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // The threshold is 8 raw pixels on either axis. Once dragging is set, every later
                // move applies, however small.
                if (dragging || Math.abs(dx) > 8 || Math.abs(dy) > 8) {
                    dragging = true;
                    View parent = (View) getParent();
                    // Clamps to 0..(parent size - own size); a parent 1080 wide and a view 200
                    // wide keep x in 0..880. The down point is then reset so the next dx is the
                    // step since this move.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + dy)));
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
