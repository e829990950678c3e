/*
 * Contract for querying today's course details. The presenter takes request JSON and a
 * LifecycleProvider, the model also takes a MyDataObsever<String> callback, and the view is given
 * the response String; all three extend the base MVP interfaces.
 */
package com.norvavex.smallpushpin.main.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * 今日课程信息
 */

public interface TodayCourseDetailContract {

    /**
     * model 接口
     * 网络相关的操作
     */
    interface ITodayCourseDetailModel extends IBaseModel {
        /**
         * The callback is the only route for the course data, since the method is void; the
         * LifecycleProvider is the RxLifecycle hook.
         */
        void getTodayCourseDetailData(String jsonData, LifecycleProvider lifecycleProvider, MyDataObsever<String> callback);
    }

    /**
     * View 相关的操作
     * 更新界面相关的
     */
    interface ITodayCourseDetailView extends IBaseView {
        /**
         * Shows the course detail from the raw String passed in, leaving parsing to the
         * implementer.
         */
        void showTodayCourseDetailInfo(String info);
    }

    /**
     * Presenter
     * 连接model 与 view
     */
    interface ITodayCourseDetailPresenter extends IBasePresenter {
        /**
         * 查询今日课程信息
         */
        void getTodayCourseDetailFromNet(String jsonData, LifecycleProvider lifecycleProvider);
    }
}
