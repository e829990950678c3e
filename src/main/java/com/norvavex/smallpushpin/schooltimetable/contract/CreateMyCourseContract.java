package com.norvavex.smallpushpin.schooltimetable.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * Adds a course to the timetable (/createMyCourse): presenter, view and model; the encrypted request and the reply travel as Strings.
 */
public interface CreateMyCourseContract {

    interface ICreateMyCoursePresenter extends IBasePresenter {

        void getCreateMyCourseFromNet(String paramMap, LifecycleProvider lifecycleProvider);

    }


    interface ICreateMyCourseView extends IBaseView {

        void showCreateMyCourseInfo(String info);

    }

    interface ICreateMyCourseModel extends IBaseModel {

        void getCreateMyCourseData(String paramMap,
                        LifecycleProvider lifecycleProvider,
                        MyDataObsever<String> observer);
    }

}
