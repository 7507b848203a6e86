package com.syvavan.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * Models a paged response whose data holds a list of coupon-count and time pairs, alongside
 * status, server time, total, size, page and cac_id values. The outer class, DataBean and
 * TotalSavingBean nest in that order. Every field has a plain getter and setter with no checks, so
 * a caller reaches a pair through getData().getTotal_saving(). The caller must handle null at each
 * step where a level was never set.
 */
public class ResponseGetCouponTimes {

    private DataBean data;
    /**
     * server_time, coupon_num and time are longs, so values beyond the int range fit without
     * overflow; the other counters are ints.
     */
    private long server_time;
    private int status;
    private int total;
    private int size;
    private int page;
    private String cac_id;

    public String getCac_id() {
        return cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested class, so it can be created without an outer ResponseGetCouponTimes instance;
     * the same holds for TotalSavingBean inside it.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {

            private long coupon_num;
            private long time;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
