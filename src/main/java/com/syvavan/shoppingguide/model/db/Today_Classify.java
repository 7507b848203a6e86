/*
 * Immutable category pair, built by the constructor or by Gson; TodayClassifyPresenter uses cid 0
 * for its pick page entry.
 */
package com.syvavan.shoppingguide.model.db;

/**
 * A goods category: its id on the server and its name.
 */
public class Today_Classify {

    private int cid;
    private String name;

    public Today_Classify(int cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
