/*
 * Passes a modify-course request, made of the params string, lifecycle provider and observer, to
 * HttpHelper's modifyMyCourseResult. The model keeps no state and returns nothing.
 */
package com.norvavex.smallpushpin.schooltimetable.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;
import com.norvavex.smallpushpin.schooltimetable.contract.ModifyMyCourseContract;

public class ModifyMyCourseModel implements ModifyMyCourseContract.IModifyMyCourseModel {
    @Override
    public void getModifyMyCourseData(String params, LifecycleProvider provider, MyDataObsever<String> obsever) {
        // Arguments go through untouched, so the caller must build the complete params string.
        HttpHelper.getInstance().modifyMyCourseResult(params,provider,obsever);
    }
}
