/*
 * attach feeds a list's first visible position to its Host on every scroll and every state change,
 * and the Host calls show with its own views and list. show keeps no state: it recomputes the
 * button from the position, the adapter's count and the scroll state on each call.
 */
package com.syvavan.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The float button of a goods list: hidden at the top; scrolled down it shows the current and
 * total position while the list moves and its to-top part once it rests; to-top scrolls back the
 * list that set the position last, as the lists of a pager share one button.
 */
class FloatButton {

    interface Host {
        void setCurrentPosition(int position);
    }

    static void attach(RecyclerView list, final GridLayoutManager layoutManager, final Host host) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // findFirstVisibleItemPosition gives -1 on an empty list, which show treats as
                // being at the top.
                host.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                // A change to the idle state is what swaps the numbers for the to-top part.
                host.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        });
    }

    static void show(RelativeLayout button, LinearLayout numbers, TextView current, TextView total,
                     LinearLayout toTop, int position, final RecyclerView list, final Host host) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        // A null button means the views are gone, so nothing is touched.
        if (button == null) {
            return;
        }
        // Rebound on each call, so the latest list and host own the button.
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                // Reporting 0 hides the button at once, without waiting for a scroll event.
                host.setCurrentPosition(0);
            }
        });
        // Positions 0 and 1 count as the top.
        if (position <= 1 || count == 0) {
            button.setVisibility(View.GONE);
            return;
        }
        boolean resting = list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
        // Shown one-based. Example: first visible position 9 of 40 items while scrolling shows 10
        // and 40 with to-top hidden; once the list is idle, the numbers hide and to-top shows.
        current.setText(String.valueOf(position + 1));
        total.setText(String.valueOf(count));
        button.setVisibility(View.VISIBLE);
        numbers.setVisibility(resting ? View.GONE : View.VISIBLE);
        toTop.setVisibility(resting ? View.VISIBLE : View.GONE);
    }
}
