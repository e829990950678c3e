/*
 * Declares the contract for the building-device screen, with four request kinds: query, bind,
 * unbind and device-key query. Each kind appears once in the model, once in the view and once in
 * the presenter. A presenter call hands its command string and lifecycle provider to the matching
 * model method. That method's observer later delivers a raw String reply to the matching view show
 * method. Failures are not carried by these four view methods.
 */
package com.norvavex.smallpushpin.mine.binddevice.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface QuaryBuildDeviceContract {

    interface IQuaryBuildDeviceModel extends IBaseModel{
        public void getQuaryBuildDeviceData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever);
        public void getBindBuildDeviceData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever);
        public void getunBindBuildDeviceData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever);
        public void getQueryDeviceKeyData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever);
    }

    interface IQuaryBuildDeviceView extends IBaseView{
        public void showQuaryBuildDeviceInfo(String info);
        public void showbindBuildDeviceInfo(String info);
        public void showunbindBuildDeviceInfo(String info);
        public void showQueryDeviceKeyInfo(String info);
    }

    interface IQuaryBuildDevicePresenter extends IBasePresenter{
        public void getQuaryBuildDeviceFromNet(String command, LifecycleProvider lifecycleProvider);
        public void getBindBuildDeviceFromNet(String command, LifecycleProvider lifecycleProvider);
        public void getunBindBuildDeviceFromNet(String command, LifecycleProvider lifecycleProvider);
        /**
         * Pairs with getQueryDeviceKeyData in the model and showQueryDeviceKeyInfo in the view.
         */
        public void getwQueryDeviceKeyFromNet(String command, LifecycleProvider lifecycleProvider);
    }
}
