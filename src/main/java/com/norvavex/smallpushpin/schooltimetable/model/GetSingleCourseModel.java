/*
 * Requests one course's detail by passing the params, provider and observer to HttpHelper's
 * getMySingleCourseDetailResult. The void signature means results arrive only through the
 * observer.
 */
package com.norvavex.smallpushpin.schooltimetable.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;
import com.norvavex.smallpushpin.schooltimetable.contract.GetSingleCourseContract;

public class GetSingleCourseModel implements GetSingleCourseContract.IGetSingleCourseModel {
    @Override
    public void getGetSingleCourseData(String params, LifecycleProvider provider, MyDataObsever<String> obsever) {
        // The model's own method name differs from the HttpHelper method it calls, so search by
        // both names when tracing.
        HttpHelper.getInstance().getMySingleCourseDetailResult(params,provider,obsever);
    }
}
