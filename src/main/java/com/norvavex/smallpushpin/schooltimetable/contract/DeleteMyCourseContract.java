package com.norvavex.smallpushpin.schooltimetable.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * Removes a course from the timetable (/deleteMyCourse): presenter, view and model; the encrypted request and the reply travel as Strings.
 */
public interface DeleteMyCourseContract {

    interface IDeleteMyCoursePresenter extends IBasePresenter {

        void getDeleteMyCourseFromNet(String paramMap, LifecycleProvider lifecycleProvider);

    }


    interface IDeleteMyCourseView extends IBaseView {

        void showDeleteMyCourseInfo(String info);

    }

    interface IDeleteMyCourseModel extends IBaseModel {

        void getDeleteMyCourseData(String paramMap,
                        LifecycleProvider lifecycleProvider,
                        MyDataObsever<String> observer);
    }

}
