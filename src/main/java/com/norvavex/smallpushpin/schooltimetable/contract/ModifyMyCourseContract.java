/*
 * Declares the three roles of the course change request. The presenter takes the request text with
 * a lifecycle provider. The model delivers the reply into a MyDataObsever<String>, and the view
 * receives that reply as text.
 */
package com.norvavex.smallpushpin.schooltimetable.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * Changes an own course (/modifyMyCourse): presenter, view and model; the encrypted request and the reply travel as Strings.
 */
public interface ModifyMyCourseContract {

    interface IModifyMyCoursePresenter extends IBasePresenter {

        void getModifyMyCourseFromNet(String paramMap, LifecycleProvider lifecycleProvider);

    }


    interface IModifyMyCourseView extends IBaseView {

        void showModifyMyCourseInfo(String info);

    }

    interface IModifyMyCourseModel extends IBaseModel {

        /**
         * Returns nothing; the reply text reaches the caller only through the observer passed in
         * here.
         */
        void getModifyMyCourseData(String paramMap,
                        LifecycleProvider lifecycleProvider,
                        MyDataObsever<String> observer);
    }

}
