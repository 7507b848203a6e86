/*
 * Filled by Gson from both the favorites answer and the delete answer. total and invalid are the
 * server's counts, shown as given and never checked against the list.
 */
package com.syvavan.shoppingguide.page.favorite.bean;

import com.syvavan.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * The server's favorites answer: the user's goods with the counts of all and of invalid ones.
 */
public class CollectListBean {

    private int total;
    private int invalid;
    private List<NormGoodsBean> list;

    public int getTotal() {
        return total;
    }

    public int getInvalid() {
        return invalid;
    }

    public List<NormGoodsBean> getList() {
        return list;
    }
}
