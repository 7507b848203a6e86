/*
 * The category list is static and shared: loadClassify builds it as the pick entry followed by the
 * server's categories, and initPager, initPopGrid and PickPresenterImpl all read it. After a
 * successful load, the pager and grid are rebuilt from it and the pushed category scroll is
 * requested. loadGoods fills the search bar with the goods total and the summed coupon count.
 * initFloatAd and toSearch are separate UI helpers.
 */
package com.syvavan.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app785440.R;
import com.google.gson.reflect.TypeToken;
import com.syvavan.shoppingguide.model.db.Today_Classify;
import com.syvavan.shoppingguide.net.ApiClient;
import com.syvavan.shoppingguide.page.index.home.HomeCategoryFragment;
import com.syvavan.shoppingguide.page.index.home.HomePickFragment;
import com.syvavan.shoppingguide.page.index.home.IndexHomeFragment;
import com.syvavan.shoppingguide.page.index.home.IndexHomeView;
import com.syvavan.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.syvavan.shoppingguide.page.search.SearchActivity;

import com.syvavan.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: categories from the server behind the pick page, their pager, tab strip and
 * grid, the goods summary in the search bar, and the float ad.
 */
public class TodayClassifyPresenter {

    /**
     * The pick page first, then the server's categories: an index is a pager page and a grid
     * position.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private final IndexHomeView view;

    public TodayClassifyPresenter(IndexHomeView view) {
        this.view = view;
    }

    public void loadClassify() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.get("classify", new TypeToken<List<Today_Classify>>() {
        }.getType(), new ApiClient.Callback<List<Today_Classify>>() {
            @Override
            public void onSuccess(List<Today_Classify> result) {
                // A new list is built and swapped in rather than the old one changed; the pager
                // adapter reads the static field at each call, so it sees the swap. Example: the
                // server returns categories with cid 3 and 7, the list becomes pick, 3, 7, and
                // page 1 shows cid 3.
                List<Today_Classify> list = new ArrayList<>();
                list.add(pickPage());
                list.addAll(result);
                // Stored before the view check, so a later initPager uses it even when this answer
                // arrived with the view gone.
                todayClassifyList = list;
                if (view.getViewPager() == null) {
                    return;
                }
                initPager();
                initPopGrid();
                // Called after the pager and grid hold the new pages, so the lookup sees the
                // loaded categories.
                IndexHomeFragment.scrollToPushedCategory();
            }

            @Override
            public void onError(Exception e) {
                if (view.getErrorReloadLayout() == null) {
                    return;
                }
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // The retry listener is set again on each failure.
                view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadClassify();
                    }
                });
            }
        });
    }

    public void loadGoods() {
        ApiClient.get("summary", ResponseGetCouponTimes.class, new ApiClient.Callback<ResponseGetCouponTimes>() {
            @Override
            public void onSuccess(ResponseGetCouponTimes result) {
                if (view.getSearchTextView() == null) {
                    return;
                }
                long coupons = 0;
                // Missing data or a missing saving list counts as zero coupons. Example: entries
                // with coupon_num 2 and 5 give 7.
                if (result.getData() != null && result.getData().getTotal_saving() != null) {
                    for (ResponseGetCouponTimes.DataBean.TotalSavingBean saving : result.getData().getTotal_saving()) {
                        coupons += saving.getCoupon_num();
                    }
                }
                // Both numbers fill the search_summary format string.
                view.getSearchTextView().setText(view.getHostActivity().getString(R.string.search_summary,
                        result.getTotal(), coupons));
            }

            @Override
            public void onError(Exception e) {
                // On failure the search text is left as it was.
                LogUtil.error("summary: " + e);
            }
        });
    }

    /**
     * Page 0 is the pick page, there before the categories are, then a category page for each
     * category; the tab strip follows.
     */
    public void initPager() {
        // Before the categories arrive, the pager still gets page 0, the pick page.
        if (todayClassifyList.isEmpty()) {
            todayClassifyList.add(pickPage());
        }
        // The adapter is made once; later calls only notify it, so getCount rises to the new list
        // size.
        if (view.getViewPager().getAdapter() == null) {
            view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getHostFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    Today_Classify classify = todayClassifyList.get(position);
                    // Page 0 is always the pick fragment, whatever entry sits there.
                    if (position == 0) {
                        return HomePickFragment.newInstance(classify.getName());
                    }
                    return HomeCategoryFragment.newInstance(classify.getName(), classify.getCid());
                }

                @Override
                public int getCount() {
                    return todayClassifyList.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return todayClassifyList.get(position).getName();
                }
            });
        } else {
            view.getViewPager().getAdapter().notifyDataSetChanged();
        }
        // Re-bound after every change so the tab strip follows the pager's pages.
        view.getCustomTabLayout().setViewPager(view.getViewPager());
    }

    private Today_Classify pickPage() {
        // cid 0 marks the pick entry; position 0 never passes it to a category page.
        return new Today_Classify(0, view.getHostActivity().getString(R.string.pick));
    }

    public void initPopGrid() {
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        // A fresh adapter on each call, built from the names in list order.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_text, names));
    }

    public void toSearch() {
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchActivity.class));
    }

    /**
     * The ad is a stand-in: a placeholder image that a finger drags; its close part hides it.
     */
    public void initFloatAd() {
        view.getFloatImageView().setImageResource(R.drawable.img_float_ad);
        view.getDragFloatView().setVisibility(View.VISIBLE);
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing in this presenter shows it again until initFloatAd runs once more.
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
    }
}
