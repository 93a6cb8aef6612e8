package com.belrebex.screlf.bean.base;

/**
 * ================================================
 * 接口类统一规范
 * ================================================
 */
public interface IBaseView {
    /**
     * 初始化参数
     */
    void initParam();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化界面观察者的监听
     */
    void initViewObservable();

}
