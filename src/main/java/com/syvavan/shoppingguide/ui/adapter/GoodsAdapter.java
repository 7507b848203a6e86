/*
 * Binds a list of goods into RecyclerView rows and tracks which goods ids are checked in edit
 * mode. setGoods and setEditMode both reset the checked set, and checkAll rebuilds it; each one
 * notifies so the boxes follow. In normal mode a row tap records the goods with FootprintStore. In
 * edit mode a tap toggles the row's box, whose listener updates the set that getChecked hands out.
 */
package com.syvavan.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dataoke.shoppingguide.app785440.R;
import com.syvavan.shoppingguide.model.NormGoodsBean;
import com.syvavan.shoppingguide.page.footprint.FootprintStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The goods lists' adapter: title, price, coupon and a placeholder image for each item. A tap
 * records the goods in the footprint; in edit mode (the favorites list) each item has a check box.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {

    private final List<NormGoodsBean> goods = new ArrayList<>();
    /**
     * Holds goods ids rather than positions, so a check survives rows being rebound or recycled.
     */
    private final Set<Long> checked = new HashSet<>();
    private boolean editMode;

    /**
     * A null list is treated as empty; the checks are dropped along with the old list.
     */
    public void setGoods(List<NormGoodsBean> list) {
        goods.clear();
        if (list != null) {
            goods.addAll(list);
        }
        checked.clear();
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        checked.clear();
        notifyDataSetChanged();
    }

    /**
     * Checks every item, or only the invalid ones, or none.
     */
    public void checkAll(boolean check, boolean invalidOnly) {
        checked.clear();
        for (NormGoodsBean item : goods) {
            // With check false nothing is added, so the set ends empty. With invalidOnly, only
            // invalid items are added: ids 1, 2 and 3 with only 2 invalid give {2}.
            if (check && (!invalidOnly || item.isInvalid())) {
                checked.add(item.getId());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live set rather than a copy, so callers see later checks and their own changes
     * reach the adapter.
     */
    public Set<Long> getChecked() {
        return checked;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final NormGoodsBean item = goods.get(position);
        holder.title.setText(item.getTitle());
        // Price and coupon each fill a one-argument format string; an invalid item shows the
        // invalid text in the coupon field instead of its value.
        holder.price.setText(holder.itemView.getContext().getString(R.string.price, item.getPrice()));
        holder.coupon.setText(item.isInvalid() ? holder.itemView.getContext().getString(R.string.invalid)
                : holder.itemView.getContext().getString(R.string.coupon, item.getCoupon_value()));
        // The old listener comes off before setChecked. Otherwise, restoring a recycled box's
        // state would fire the previous item's listener and change another id in the set.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(checked.contains(item.getId()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    checked.add(item.getId());
                } else {
                    checked.remove(item.getId());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    // Toggling fires the box's listener, so the set changes by the same path as a
                    // direct tap on the box.
                    holder.check.toggle();
                } else {
                    FootprintStore.record(v.getContext(), item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, price, coupon;
        final CheckBox check;

        Holder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.item_goods_title);
            price = (TextView) view.findViewById(R.id.item_goods_price);
            coupon = (TextView) view.findViewById(R.id.item_goods_coupon);
            check = (CheckBox) view.findViewById(R.id.item_goods_check);
        }
    }
}
