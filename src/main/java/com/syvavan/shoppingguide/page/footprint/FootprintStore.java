/*
 * Both methods use one private preferences file that stores the whole list as one JSON array under
 * the key goods. record reads that list, rebuilds it and writes it back.
 */
package com.syvavan.shoppingguide.page.footprint;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvavan.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods the user opened, newest first and each once, kept in the app's preferences.
 */
public class FootprintStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("footprint", Context.MODE_PRIVATE);
    }

    public static List<NormGoodsBean> list(Context context) {
        // With nothing stored, the default [] gives an empty list.
        List<NormGoodsBean> goods = new Gson().fromJson(prefs(context).getString("goods", "[]"),
                new TypeToken<List<NormGoodsBean>>() {
                }.getType());
        return goods;
    }

    public static void record(Context context, NormGoodsBean opened) {
        // The opened item goes first, and any stored item with the same id is left out, so
        // reopening an item moves it to the front. Example: stored A, B, C and B is opened, giving
        // B, A, C.
        List<NormGoodsBean> goods = new ArrayList<>();
        goods.add(opened);
        for (NormGoodsBean item : list(context)) {
            if (item.getId() != opened.getId()) {
                goods.add(item);
            }
        }
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        prefs(context).edit().putString("goods", new Gson().toJson(goods)).apply();
    }
}
