/*
 * Carries the recommended goods for the home page as a list of NormGoodsBean, together with a long
 * saving value, each with a plain getter and setter.
 */
package com.syvavan.shoppingguide.page.index.home.bean;

import com.syvavan.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * 主页推荐商品
 */
public class HomePickGoods {
    private long saving;
    private List<NormGoodsBean> list; //商品信息列表

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
