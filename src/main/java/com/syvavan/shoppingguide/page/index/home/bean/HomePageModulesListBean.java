/*
 * Groups one home-page module: its name, its type, its layout settings as a
 * HomePageModulesInfoBean and its items as a list of HomePageModulesDataBean. Each field has a
 * plain getter and setter.
 */
package com.syvavan.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * App首页模块数据
 */
public class HomePageModulesListBean {

    /**
     * Unlike the info bean's strings, these fields have no initialiser, so their getters return
     * null until set. The list getter returns the stored list itself, not a copy, so changes made
     * through it show in this bean.
     */
    private List<HomePageModulesDataBean> module_data; //module_data : app首页模块数据
    private HomePageModulesInfoBean module_info; //module_info : 模块配置信息
    private String module_name;//module_name : 模块名
    private String module_type;//module_type : 模块类型

    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}
