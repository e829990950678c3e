/*
 * Implements the building-device model by forwarding each of the four requests unchanged to the
 * shared HttpHelper instance. HttpHelper receives the command, the lifecycle provider and the
 * caller's observer. The model holds no state and does no parsing, so whatever HttpHelper delivers
 * goes straight to the observer the presenter supplied.
 */
package com.norvavex.smallpushpin.mine.binddevice.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.binddevice.contract.QuaryBuildDeviceContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class QuaryBuildDeviceModel implements QuaryBuildDeviceContract.IQuaryBuildDeviceModel {
    @Override
    public void getQuaryBuildDeviceData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever) {
        // The command is passed on unchecked, so a null or empty command reaches HttpHelper as
        // given.
        HttpHelper.getInstance().quarBuildDeviceResult(command, lifecycleProvider, obsever);
    }

    @Override
    public void getBindBuildDeviceData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever) {
        HttpHelper.getInstance().bindBuildDeviceResult(command, lifecycleProvider, obsever);
    }

    @Override
    public void getQueryDeviceKeyData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever) {
        HttpHelper.getInstance().queryDeviceKeyListResult(command, lifecycleProvider, obsever);
    }

    @Override
    public void getunBindBuildDeviceData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever) {
        HttpHelper.getInstance().unbindBuildDeviceResult(command, lifecycleProvider, obsever);
    }
}
