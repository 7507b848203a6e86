/*
 * Builds one equal-width TextView per entry of the goods_order_names string array and keeps the
 * selected index in order. A tap on a different item recolors all items through select and then
 * passes the index to the listener. A tap on the current item does nothing. The constructor
 * selects index 0 without calling the listener, so the listener only hears changes made by a tap.
 */
package com.syvavan.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app785440.R;

/**
 * The sort bar above a goods list: default, sales, price, newest. A tap on another order selects
 * it and tells the listener; the order's index is the server's sort code.
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangeListener {
        void onOrderChanged(int order);
    }

    private int order = 0;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] names = getResources().getStringArray(R.array.goods_order_names);
        for (int i = 0; i < names.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Comparing with order keeps repeat taps on the current sort from reaching the
                    // listener.
                    if (index != order) {
                        select(index);
                        if (listener != null) {
                            listener.onOrderChanged(index);
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the bar evenly whatever the text lengths.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    /**
     * Colors by position, so exactly one item has the selected color. The cast holds because the
     * constructor adds only TextViews.
     */
    private void select(int index) {
        order = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    i == index ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }

    public int getOrder() {
        return order;
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }
}
