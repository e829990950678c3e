package com.norvavex.smallpushpin.schooltimetable.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * Lists the school's courses that fit a timetable slot (/queryCollegeCourseView): presenter, view and model; the encrypted request and the reply travel as Strings.
 */
public interface QueryCollegeCourseViewContract {

    interface IQueryCollegeCourseViewPresenter extends IBasePresenter {

        void getQueryCollegeCourseViewFromNet(String paramMap, LifecycleProvider lifecycleProvider);

    }


    interface IQueryCollegeCourseViewView extends IBaseView {

        void showQueryCollegeCourseViewInfo(String info);

    }

    interface IQueryCollegeCourseViewModel extends IBaseModel {

        void getQueryCollegeCourseViewData(String paramMap,
                        LifecycleProvider lifecycleProvider,
                        MyDataObsever<String> observer);
    }

}
