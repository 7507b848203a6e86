/*
 * Drives the search page for a SearchView. initViews wires the edit box, search button, history
 * clear button and list taps; loadData shows the saved history and fetches hot words and
 * categories from search/hot. Typing requests related words from search/related, and search
 * fetches goods by keyword or category id. Both answers fill the same list view, and the pending
 * token lets only the newest request fill it. History is kept in the search_history preferences as
 * a JSON string array under words, newest first, and is rebuilt into tags after every change.
 */
package com.syvavan.shoppingguide.page.search.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app785440.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvavan.shoppingguide.model.NormGoodsBean;
import com.syvavan.shoppingguide.model.db.Goods_Search_Hot_New;
import com.syvavan.shoppingguide.net.ApiClient;
import com.syvavan.shoppingguide.page.footprint.FootprintStore;
import com.syvavan.shoppingguide.page.search.SearchView;
import com.syvavan.shoppingguide.ui.adapter.GoodsLineAdapter;
import com.syvavan.shoppingguide.util.common.LogUtil;
import com.syvavan.shoppingguide.util.input.KeyboardUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The search page: hot words and hot categories from the server, the search history kept on the
 * device, related words while typing, and the goods of a search, both in the relative-word list.
 */
public class DtkSearchPresenter implements SearchPresenter {

    private final SearchView view;
    /**
     * The latest request whose answer may fill the list. A search puts its keyword in the edit box
     * before it runs, so the related-word request that this starts is replaced and its answer dropped.
     */
    private Object pending;

    public DtkSearchPresenter(SearchView view) {
        this.view = view;
    }

    /**
     * Needs the view's widgets in place, since it sets listeners on them directly.
     */
    @Override
    public void initViews() {
        view.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the token first drops any answer still on its way, so a list for the
                // old text can't appear after the box is emptied; non-empty text then takes a new
                // token in loadRelated.
                pending = null;
                // Blank text such as "  " hides the list and sends no request, which brings the
                // history back into view.
                if (s.toString().trim().isEmpty()) {
                    view.getRelativeWordLayout().setVisibility(View.GONE);
                } else {
                    loadRelated(s.toString().trim());
                }
            }
        });
        view.getSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to the default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                view.searchKeyword(view.getInputKeyword());
                return true;
            }
        });
        view.getRightIconLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.searchKeyword(view.getInputKeyword());
            }
        });
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the key removed, history() falls back to "[]", so showHistory builds no
                // tags and hides the history section.
                prefs().edit().remove("words").apply();
                showHistory();
            }
        });
        view.getRelativeWordListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The list holds related words (String) or goods (NormGoodsBean), depending on
                // which adapter was set last. The item's type decides the action: goods are
                // recorded in the footprint, and a word is searched.
                Object clicked = parent.getItemAtPosition(position);
                if (clicked instanceof NormGoodsBean) {
                    FootprintStore.record(view.getHostActivity(), (NormGoodsBean) clicked);
                } else {
                    view.searchKeyword((String) clicked);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // History shows at once from preferences; the hot and category sections stay hidden until
        // the server answers, and showTags reveals each only if its list is non-empty.
        showHistory();
        view.getHotListLayout().setVisibility(View.GONE);
        view.getCategoryListLayout().setVisibility(View.GONE);
        ApiClient.get("search/hot", new TypeToken<Map<String, List<Goods_Search_Hot_New>>>() {
        }.getType(), new ApiClient.Callback<Map<String, List<Goods_Search_Hot_New>>>() {
            @Override
            public void onSuccess(Map<String, List<Goods_Search_Hot_New>> result) {
                // A null flow layout means the page's views are gone, so the answer is dropped.
                if (view.getHotFlowLayout() == null) {
                    return;
                }
                showTags(view.getHotListLayout(), view.getHotFlowLayout(), result.get("words"));
                showTags(view.getCategoryListLayout(), view.getCategoryFlowLayout(), result.get("categories"));
            }

            @Override
            public void onError(Exception e) {
                LogUtil.error("search/hot: " + e);
            }
        });
    }

    /**
     * act 1 searches name as a keyword and keeps it in the history; act 2 the category describe.
     */
    @Override
    public void search(Goods_Search_Hot_New data) {
        // For a keyword, the history moves it to the front without duplicates: from [b, a],
        // searching a gives [a, b] and searching c gives [c, b, a].
        if (data.getAct() == 1) {
            List<String> history = history();
            history.remove(data.getName());
            history.add(0, data.getName());
            prefs().edit().putString("words", new Gson().toJson(history)).apply();
            showHistory();
        }
        // Assigned to both the local and the field in one step. The callback compares them by
        // identity, so any later search or typing makes this answer stale.
        final Object request = pending = new Object();
        // The trailing pair is ("keyword", name) for act 1 and ("cid", describe) for any other
        // act.
        ApiClient.get("goods", new TypeToken<List<NormGoodsBean>>() {
        }.getType(), new ApiClient.Callback<List<NormGoodsBean>>() {
            @Override
            public void onSuccess(List<NormGoodsBean> result) {
                // A stale answer is dropped; an empty result still shows the list, with the
                // no-match word.
                if (view.getRelativeWordListView() == null || request != pending) {
                    return;
                }
                view.getRelativeWordListView().setAdapter(new GoodsLineAdapter(view.getHostActivity(), result));
                showList(true, result.isEmpty());
            }

            @Override
            public void onError(Exception e) {
                if (view.getRelativeWordListView() == null) {
                    return;
                }
                Toast.makeText(view.getHostActivity(), R.string.error_reminder, Toast.LENGTH_SHORT).show();
            }
        }, data.getAct() == 1 ? "keyword" : "cid", data.getAct() == 1 ? data.getName() : data.getDescribe());
    }

    @Override
    public void onPause() {
        KeyboardUtils.setKeyboardState(view.getSearchEditText(), 0);
    }

    private void loadRelated(String text) {
        // Each change of text takes a new token. When typing "a" then "ab", the answer for "a" is
        // dropped if it arrives after "ab" was requested.
        final Object request = pending = new Object();
        ApiClient.get("search/related", new TypeToken<List<String>>() {
        }.getType(), new ApiClient.Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                if (view.getRelativeWordListView() == null || request != pending) {
                    return;
                }
                view.getRelativeWordListView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                        android.R.layout.simple_list_item_1, result));
                // Related words show the list only when there are some, and never with the
                // no-match word; an empty answer hides the list.
                showList(!result.isEmpty(), false);
            }

            @Override
            public void onError(Exception e) {
                // Errors are only logged; the list keeps what it showed.
                LogUtil.error("search/related: " + e);
            }
        }, "keyword", text);
    }

    /**
     * The list covers the history while shown; none shows the no-match word in it.
     */
    private void showList(boolean shown, boolean none) {
        // When shown is false, the none flag has no visible effect because its parent layout is
        // hidden.
        view.getRelativeWordLayout().setVisibility(shown ? View.VISIBLE : View.GONE);
        view.getRelativeWordLayout().findViewById(R.id.tv_search_none).setVisibility(none ? View.VISIBLE : View.GONE);
    }

    /**
     * Every read and write of the history goes through here, so the file name and the words key
     * must stay the same across history(), search and the clear button.
     */
    private SharedPreferences prefs() {
        return view.getHostActivity().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    /**
     * The searched keywords, newest first.
     */
    private List<String> history() {
        // A missing key reads as "[]", so a first run yields an empty list rather than null. Each
        // call parses a new list, which search edits and writes back whole.
        return new Gson().fromJson(prefs().getString("words", "[]"), new TypeToken<List<String>>() {
        }.getType());
    }

    private void showHistory() {
        // Each saved word becomes an act-1 tag, so a tap in showTags searches it as a keyword.
        List<Goods_Search_Hot_New> tags = new ArrayList<>();
        for (String name : history()) {
            Goods_Search_Hot_New tag = new Goods_Search_Hot_New();
            tag.setAct(1);
            tag.setName(name);
            tags.add(tag);
        }
        showTags(view.getHistoryListLayout(), view.getHistoryFlowLayout(), tags);
    }

    /**
     * A tag per entry; a tap searches it. The section is hidden when there are none.
     */
    private void showTags(LinearLayout section, TagFlowLayout flow, List<Goods_Search_Hot_New> tags) {
        // Old tags are removed first, so a repeat call, as after every search or clear, replaces
        // the tags rather than appending.
        flow.removeAllViews();
        for (final Goods_Search_Hot_New tag : tags) {
            TextView text = (TextView) LayoutInflater.from(view.getHostActivity()).inflate(R.layout.item_text, flow, false);
            text.setText(tag.getName());
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only act 2 tags go straight to search; others are handed to the view's
                    // searchKeyword.
                    if (tag.getAct() == 2) {
                        search(tag);
                    } else {
                        view.searchKeyword(tag.getName());
                    }
                }
            });
            flow.addView(text);
        }
        section.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
