package com.syvavan.shoppingguide.page.index.home.bean;

/**
 * One entry of a home page module's data; only named as a type by HomePageModulesListBean.
 */
public class HomePageModulesDataBean {
}
