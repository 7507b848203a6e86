/*
 * Shows goods as ListView rows with title and price, reusing a recycled row when the list offers
 * one.
 */
package com.syvavan.shoppingguide.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * A goods row for a ListView (search results, footprint): title and price.
 */
public class GoodsLineAdapter extends ArrayAdapter<NormGoodsBean> {

    public GoodsLineAdapter(Context context, List<NormGoodsBean> goods) {
        super(context, R.layout.item_goods_line, goods);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the item_goods_line layout, so only its texts are set again.
        // Inflating with the parent and false gives it the list's layout parameters without adding
        // it.
        View item = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_goods_line, parent, false);
        NormGoodsBean goods = getItem(position);
        ((TextView) item.findViewById(R.id.tv_goods_line_title)).setText(goods.getTitle());
        ((TextView) item.findViewById(R.id.tv_goods_line_price)).setText(getContext().getString(R.string.price, goods.getPrice()));
        return item;
    }
}
