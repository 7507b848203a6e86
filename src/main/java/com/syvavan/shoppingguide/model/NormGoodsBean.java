package com.syvavan.shoppingguide.model;

/**
 * One goods item as the server sends it. invalid is set by the server once the coupon has ended.
 */
public class NormGoodsBean {

    private long id;
    private String title;
    private double price;
    private double original_price;
    private double coupon_value;
    private int sales;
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

    public double getOriginal_price() {
        return original_price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public int getSales() {
        return sales;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
