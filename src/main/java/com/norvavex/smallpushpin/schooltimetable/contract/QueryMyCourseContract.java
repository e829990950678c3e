package com.norvavex.smallpushpin.schooltimetable.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * Loads the user's semester timetable (/queryMyCourse): presenter, view and model; the encrypted request and the reply travel as Strings.
 */
public interface QueryMyCourseContract {

    interface IQueryMyCoursePresenter extends IBasePresenter {

        void getQueryMyCourseFromNet(String paramMap, LifecycleProvider lifecycleProvider);

    }


    interface IQueryMyCourseView extends IBaseView {

        void showQueryMyCourseInfo(String info);

    }

    interface IQueryMyCourseModel extends IBaseModel {

        void getQueryMyCourseData(String paramMap,
                        LifecycleProvider lifecycleProvider,
                        MyDataObsever<String> observer);
    }

}
