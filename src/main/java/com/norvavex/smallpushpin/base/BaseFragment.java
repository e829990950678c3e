/*
 * Provides a base fragment that inflates the layout from getLayoutId, caches the host activity in
 * act, and runs init, setListener, initData and loadData once the view exists. EventBus
 * registration, when enabled, spans from onCreateView to onDestroyView, and view bindings are
 * released at the same point. A loading dialog is shown through the child fragment manager, so it
 * is tied to this fragment. Activity starts go through act, with a slide transition.
 */
package com.norvavex.smallpushpin.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.dialog.CommonDialogFragment;
import com.norvavex.smallpushpin.dialog.DialogFragmentHelper;
import com.norvavex.smallpushpin.event.EventBusUtils;
import com.norvavex.smallpushpin.event.EventMessage;
import com.norvavex.smallpushpin.utils.DeviceUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment implements IBaseView{
    /**
     * 布局ID
     */
    public abstract int getLayoutId();
    /**
     * 初始化
     * @param savedInstanceState
     */
    public void init(Bundle savedInstanceState){

    }
    /**
     * 初始化Data
     */
    public abstract void initData();

    /**
     * 设置监听事件
     */
    public abstract void setListener();

    /**
     * 第四步：加载数据
     */
    public abstract void loadData();
    /**
     * fragment中有时会出现框住的现象，调用setTopBarLayout(viewGroup)这个方法就可设置一个ViewGroup的paddingTop
     *
     * @param viewGroup setPadding,top应该改变
     */
    protected void setTopBarLayout(RelativeLayout viewGroup) {

        // Uses act, which is set in onCreateView, so call this from init or later. It adds to the
        // existing top padding: a top of 10 with a status bar of 24 becomes 34, and a second call
        // gives 58.
        int statusHeight = DeviceUtils.getStatusBarHeight(act);
        viewGroup.setPadding(viewGroup.getPaddingLeft(), viewGroup.getPaddingTop() + statusHeight
                , viewGroup.getPaddingRight(), viewGroup.getPaddingBottom());
    }


    protected View parentView;
    private Unbinder bind;
    private CommonDialogFragment dialogFragment;
    /**
     * Host activity captured once in onCreateView; null before that. getSupportActivity reads the
     * current host instead.
     */
    public FragmentActivity act;
    private ProgressDialog dialog;
    protected boolean isRegisteredEventBus() {
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }

        // Not attached to the container; the fragment manager adds the returned view itself.
        parentView = inflater.inflate(getLayoutId(), container, false);

        act = this.getActivity();
        return parentView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound against the inflated view, since a fragment is not a view root.
        bind = ButterKnife.bind(this, view);
        init(savedInstanceState);
        setListener();
        initData();
        loadData();
    }



    @Override
    public void onResume() {
        super.onResume();
    }


    public void showDialog(String message, boolean cancelable) {
        // Every call creates a new dialog and overwrites the reference, so only the latest one can
        // be hidden through hideDialog.
        dialogFragment = DialogFragmentHelper.showLodeDialog(this.getChildFragmentManager(), null, cancelable);
    }

    public void hideDialog() {
        if (dialogFragment != null) {
            // Dismissing is skipped while the host activity is finishing (the dialog may not be
            // attached yet, so the host is this fragment's). Like the add, it is allowed after the
            // host has saved its state. The reference is cleared either way.
            if (!act.isFinishing()) {

                dialogFragment.dismissAllowingStateLoss();
            }

        }
        dialogFragment = null;
    }

    @Override
    public boolean isShowDialog() {
        if (dialogFragment != null) {
            if (dialogFragment.getActivity() != null) {
                return dialogFragment.isShow();
            }
        }
        return false;
    }

    @Override
    public void showLoading() {
        showDialog("加载中。。。", false);
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void showNetError(String msg) {
        Log.e("netError", "......>>>>>>: "+msg );
        // Shows the message as a short toast on the host activity.
        ToastUtils.showShort(act, msg);
    }
    public  FragmentActivity getSupportActivity(){
        return  super.getActivity();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }


    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(act, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        act.startActivity(intent);
        // Fragments cannot set activity transitions, so the slide pair is applied on the host.
        act.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(act, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started from the host activity, so the result arrives in the activity's
        // onActivityResult, not this fragment's.
        act.startActivityForResult(intent, requestCode);
        act.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onDestroyView() {
        if (dialogFragment != null) {
            // Only the reference is cleared here; no dismiss call is made.
            dialogFragment = null;
        }
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so events stop once the view is gone.
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (bind != null) {
            bind.unbind();
        }


    }

    /**
     * Sticky events are delivered only when isRegisteredEventBus is turned on, at registration
     * time and afterwards.
     */
    @Subscribe( sticky = true,threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(EventMessage message) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        Log.i("EventCode","onReceiveEvent: " );
    }

}
