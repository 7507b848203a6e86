/*
 * Holds a single horizontal LinearLayout of tab TextViews inside the scroll view, and rebuilds it
 * from the adapter's page titles on each setViewPager call. Tab clicks move the ViewPager, and the
 * pager's page-selected callback runs select. select restyles every tab and smooth-scrolls to the
 * chosen one, so the pager alone decides the current tab. Text sizes and the scroll offset are
 * read only inside select. Set them before setViewPager for them to affect the first selection.
 */
package com.syvavan.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.util.tools.DensityUtil;

/**
 * A scrolling strip of tab titles over a ViewPager: a tap on a tab opens its page, and the
 * selected tab follows the page, scrolled into view less the scroll offset.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout strip;
    private ViewPager viewPager;
    /**
     * Both default to 14 sp, so the tabs differ only in color and selected state until setTextSize
     * is called.
     */
    private float selectedSize = 14, normalSize = 14;
    /**
     * Added to the selected tab's left edge when scrolling. A negative value leaves part of the
     * previous tab in view; tab left 400 and offset -100 scroll to 300.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Text sizes in sp of the selected tab and of the others.
     */
    public void setTextSize(float selectedSp, float normalSp) {
        selectedSize = selectedSp;
        normalSize = normalSp;
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    /**
     * Makes one tab for each page of the pager's adapter; call again when the pages change.
     */
    public void setViewPager(ViewPager pager) {
        // The listener is added only when the pager changes, so calling again with the same pager
        // rebuilds the tabs without adding a second listener.
        if (viewPager != pager) {
            viewPager = pager;
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A null adapter leaves the strip empty.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            int padding = DensityUtil.dp2px(12);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page, true);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The page already showing gets no onPageSelected callback, so it is selected directly
        // after the tabs are rebuilt.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedSize : normalSize);
            tab.setTextColor(getResources().getColor(i == position
                    ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
        // Skips scrolling when position has no tab, for example while the adapter has no pages;
        // the loop above then selects nothing.
        if (position < strip.getChildCount()) {
            smoothScrollTo(strip.getChildAt(position).getLeft() + scrollOffset, 0);
        }
    }
}
