/*
 * Mutable holder of a search entry's act code, name and describe text, with plain getters and
 * setters and no checks on any value.
 */
package com.syvavan.shoppingguide.model.db;

/**
 * A search entry. act 1 searches name as a keyword; act 2 is a hot category, describe its id.
 */
public class Goods_Search_Hot_New {

    /**
     * The setter accepts any int, not only the codes described above.
     */
    private int act;
    private String name;
    private String describe;

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
