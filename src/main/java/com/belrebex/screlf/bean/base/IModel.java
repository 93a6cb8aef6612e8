package com.belrebex.screlf.bean.base;

/**
 * ================================================
 * 请尽量使用接口来编写model层,便于解耦
 * ================================================
 */
public interface IModel {
    /**
     * 便于管理每个Model的生命周期,清除此ViewModel的栈内存等,
     * 如Observable等容易泄露内存
     */
    void onCleared();
}
