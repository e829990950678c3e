/*
 * Hands a request parameter string, a lifecycle provider and an observer to the object from
 * HttpHelper.getInstance(). The method returns nothing, so the caller gets the result only through
 * the observer's callbacks.
 */
package com.norvavex.smallpushpin.schooltimetable.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;
import com.norvavex.smallpushpin.schooltimetable.contract.CollegeUseLogContract;

public class CollegeUseLogModel implements CollegeUseLogContract.ICollegeUseLogModel {
    @Override
    public void getCollegeUseLogData(String params, LifecycleProvider provider, MyDataObsever<String> obsever) {
        // The call passes all three arguments unchanged and keeps no state between calls.
        HttpHelper.getInstance().reportCollegeUseLogResult(params, provider, obsever);
    }
}
