// Stand-in for the SwipeToLoadLayout library (not served): the pull-to-refresh work is handed on
// to the support library's SwipeRefreshLayout; its content is the child with id swipe_target.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final com.aspsine.swipetoloadlayout.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    /**
     * Unlike the library, whose setRefreshEnabled only clears a refresh flag, this disables the
     * whole SwipeRefreshLayout.
     */
    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}
