package com.norvavex.smallpushpin.base.mvp;

/**
 * Contract every MVP view implements for loading and network-error feedback.
 */
public interface IBaseView {

    /**
     * 显示一个加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 是否显示加载框
     */
    boolean isShowDialog();

    /**
     * 网络请求错误
     * @param tip  错误提示
     */
    void showNetError(String tip);
}
