package com.norvavex.smallpushpin.schooltimetable.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * Reports that the timetable was opened (/reportCollegeUseLog): presenter, view and model; the encrypted request and the reply travel as Strings.
 */
public interface CollegeUseLogContract {

    interface ICollegeUseLogPresenter extends IBasePresenter {

        void getCollegeUseLogFromNet(String paramMap, LifecycleProvider lifecycleProvider);

    }


    interface ICollegeUseLogView extends IBaseView {

        void showCollegeUseLogInfo(String info);

    }

    interface ICollegeUseLogModel extends IBaseModel {

        void getCollegeUseLogData(String paramMap,
                        LifecycleProvider lifecycleProvider,
                        MyDataObsever<String> observer);
    }

}
