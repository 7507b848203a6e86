/*
 * Read-only goods data: Gson fills the private fields by their JSON names, and the getters hand
 * them to the adapters, the footprint store and the favorites answer.
 */
package com.syvavan.shoppingguide.model;

/**
 * One goods item as the server sends it. invalid is set by the server once the coupon has ended.
 */
public class NormGoodsBean {

    private long id;
    private String title;
    private double price;
    private double coupon_value;
    private boolean invalid;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
