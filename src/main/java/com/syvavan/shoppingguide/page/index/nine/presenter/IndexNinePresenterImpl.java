/*
 * Fetches the 9.9 categories from nine/classify and builds two views over one shared list: a
 * horizontal row of names in the navigation recycler, and a pager of NineCategoryFragment pages
 * linked to the tab strip. loadData shows the loading layout only for a first load, hides the
 * error layout and starts the request. On success the list is replaced, then initNavigation and
 * initPager either create their adapters or notify the existing ones. On failure the error layout
 * appears, and its reload button starts a first load again.
 */
package com.syvavan.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app785440.R;
import com.google.gson.reflect.TypeToken;
import com.syvavan.shoppingguide.model.db.Today_Classify;
import com.syvavan.shoppingguide.net.ApiClient;
import com.syvavan.shoppingguide.page.index.nine.IndexNineNewView;
import com.syvavan.shoppingguide.page.index.nine.NineCategoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The 9.9 page: its categories from the server as names in the top navigation, whose tap opens
 * that page, and as a pager of category pages with the tab strip.
 */
public class IndexNinePresenterImpl implements IndexNinePresenter {

    /**
     * Shared by both adapters and by getItem and getPageTitle, so it is cleared and refilled in
     * place rather than replaced; the adapters read it on every count and bind.
     */
    private final IndexNineNewView view;
    private final List<Today_Classify> classifyList = new ArrayList<>();

    public IndexNinePresenterImpl(IndexNineNewView view) {
        this.view = view;
    }

    /**
     * type 70002 is a first load, shown with the loading layout; 70001 a pull-to-refresh.
     */
    @Override
    public void loadData(int type) {
        if (type == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.get("nine/classify", new TypeToken<List<Today_Classify>>() {
        }.getType(), new ApiClient.Callback<List<Today_Classify>>() {
            @Override
            public void onSuccess(List<Today_Classify> result) {
                // A null pager means the fragment's views are gone, so the answer is dropped
                // before done() or any adapter work.
                if (view.getViewPager() == null) {
                    return;
                }
                // Runs on every answer, so the loading layout and the refresh spinner both stop
                // whichever type started the load.
                done();
                classifyList.clear();
                classifyList.addAll(result);
                // On the first success both adapters are created; on later ones they are only
                // notified, since they already read classifyList.
                initNavigation();
                initPager();
            }

            @Override
            public void onError(Exception e) {
                if (view.getViewPager() == null) {
                    return;
                }
                done();
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // Set again on each failure, replacing the earlier listener; the reload always
                // uses 70002, so the loading layout shows again.
                view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(70002);
                    }
                });
            }
        });
    }

    @Override
    public void refresh() {
        loadData(70001);
    }

    /**
     * Ends both kinds of load at once, since the callbacks don't know which type started them.
     */
    private void done() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    /**
     * The names in a row; a tap selects that page.
     */
    private void initNavigation() {
        RecyclerView recycler = view.getNavigationRecycler();
        // An existing adapter already reads classifyList, so a refresh only needs a notify; the
        // layout manager and adapter are set up once.
        if (recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
            return;
        }
        recycler.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_text, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(classifyList.get(position).getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, so row i selects page i even after a
                        // notify; the mapping holds because both adapters index the same list.
                        view.getViewPager().setCurrentItem(holder.getAdapterPosition(), true);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return classifyList.size();
            }
        });
    }

    /**
     * A category page for each category; the tab strip follows.
     */
    private void initPager() {
        // The FragmentPagerAdapter is created once and notified on later loads. getItem builds a
        // page from the category at that index, so position 2 gets a NineCategoryFragment with
        // classifyList.get(2)'s name and cid.
        if (view.getViewPager().getAdapter() == null) {
            view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getHostFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    Today_Classify classify = classifyList.get(position);
                    return NineCategoryFragment.newInstance(classify.getName(), classify.getCid());
                }

                @Override
                public int getCount() {
                    return classifyList.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return classifyList.get(position).getName();
                }
            });
        } else {
            view.getViewPager().getAdapter().notifyDataSetChanged();
        }
        // Re-linked on every success so the strip takes up the titles that getPageTitle now
        // returns.
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
