/*
 * Forwards the college course view query to HttpHelper's queryCollegeCourseViewResult with the
 * caller's params, provider and observer. No fields are kept, so one instance can serve repeated
 * calls, and results come back only through the observer.
 */
package com.norvavex.smallpushpin.schooltimetable.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;
import com.norvavex.smallpushpin.schooltimetable.contract.QueryCollegeCourseViewContract;

public class QueryCollegeCourseViewModel implements QueryCollegeCourseViewContract.IQueryCollegeCourseViewModel {
    @Override
    public void getQueryCollegeCourseViewData(String params, LifecycleProvider provider, MyDataObsever<String> obsever) {
        // Null or empty params are not checked here.
        HttpHelper.getInstance().queryCollegeCourseViewResult(params,provider,obsever);
    }
}
