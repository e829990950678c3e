/*
 * Declares the three roles of the single-course detail request. The presenter takes the request
 * text together with a lifecycle provider. The model fetches the reply into a
 * MyDataObsever<String>, and the view receives the reply text.
 */
package com.norvavex.smallpushpin.schooltimetable.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * Loads one course's details (/getMyCourseDetail): presenter, view and model; the encrypted request and the reply travel as Strings.
 */
public interface GetSingleCourseContract {

    interface IGetSingleCoursePresenter extends IBasePresenter {

        /**
         * The LifecycleProvider lets the request be tied to the caller's lifecycle through
         * RxLifecycle.
         */
        void getGetSingleCourseFromNet(String paramMap, LifecycleProvider lifecycleProvider);

    }


    interface IGetSingleCourseView extends IBaseView {

        void showGetSingleCourseInfo(String info);

    }

    interface IGetSingleCourseModel extends IBaseModel {

        void getGetSingleCourseData(String paramMap,
                        LifecycleProvider lifecycleProvider,
                        MyDataObsever<String> observer);
    }

}
