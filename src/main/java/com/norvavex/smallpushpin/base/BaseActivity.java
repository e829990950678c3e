/*
 * Provides a base screen that puts each subclass layout inside a shared template, sets up the
 * immersive status bar, and registers the screen with the activity stack manager and the process
 * lifecycle. onCreate installs the template and finds its body frame. The subclass then calls
 * setContentView with its own layout, which places the view in that frame, binds views, optionally
 * registers with EventBus, and runs initToolBar, setListener, initData and loadData in that order.
 * A single loading dialog is shared by the show and hide calls, and onDestroy undoes each
 * registration made earlier.
 */
package com.norvavex.smallpushpin.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.dialog.CommonDialogFragment;
import com.norvavex.smallpushpin.dialog.DialogFragmentHelper;
import com.norvavex.smallpushpin.event.EventBusUtils;
import com.norvavex.smallpushpin.event.EventMessage;
import com.norvavex.smallpushpin.manager.ActivityStackManager;
import com.norvavex.smallpushpin.utils.NavigationBarUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends RxAppCompatActivity implements ViewTreeObserver.OnGlobalLayoutListener, IBaseView {
    /**
     * Observes the app-wide lifecycle from ProcessLifecycleOwner, not this activity's own
     * lifecycle, so its events follow the whole app moving to and from the foreground.
     */
    public class LifecyclerChecker implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onAppForeground() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onAppBackground() {
        }
    }

    /**
     * Body frame of the template, found in initTemplate; subclass layouts are added here,
     * replacing whatever it held before.
     */
    protected FrameLayout mTemplateContainer;
    private View mBaseActivityContainer;

    public int FINISH_TYPE = 1;

    private boolean isCurrentRunningForeground = true;

    // 标记是否已经布局完成
    private boolean mLayoutComplete = false;
    /**
     * Unbinder from the most recent setContentView call, released in onDestroy.
     */
    private Unbinder bind;
    /**
     * The one loading dialog; null means none has been created yet or it was cleared by
     * hideDialog.
     */
    private CommonDialogFragment dialogFragment;
    /**
     * Kept so onDestroy removes exactly the observer instance that was added.
     */
    private LifecyclerChecker lifecyclerChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes straight to the superclass, bypassing the override below, so the four setup steps
        // do not run here; they run only when the subclass sets its own layout.
        super.setContentView(R.layout.base_template);
        initTemplate();
        ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .transparentStatusBar()
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .statusBarColorTransform(R.color.COLOR_BLACK_000000)
                .navigationBarAlpha(1f)
                .init();

        // Paired with onActivityDestroyed and removeObserver in onDestroy.
        ActivityStackManager.getInstance().onActivityCreated(this);
        // The process lifecycle outlives this activity, and the inner observer holds a reference
        // to it, so without the removal in onDestroy the finished activity would stay reachable.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecyclerChecker = new LifecyclerChecker());

    }

    @Override
    public void setContentView(int layoutResID) {
        // Passing the template itself replaces the whole content view; any other layout goes
        // inside the body frame and needs initTemplate to have run, so subclasses must call this
        // after super.onCreate.
        if(layoutResID == R.layout.base_template){
            mBaseActivityContainer = LayoutInflater.from(this).inflate(layoutResID,null);
            super.setContentView(mBaseActivityContainer);
        }else {
            if(mTemplateContainer != null){
                mTemplateContainer.removeAllViews();
            }
            View view = getLayoutInflater().inflate(layoutResID,null);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            mTemplateContainer.addView(view);

        }

        // Binding happens after the view is added so that injected fields can find the subclass's
        // views; the setup steps then run on bound views.
        bind = ButterKnife.bind(this);
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }

        initToolBar();
        setListener();
        initData();
        loadData();
    }

    // 初始化模板视图，并设置监听器，用于监控布局的完成情况。
    protected void initTemplate(){
        mTemplateContainer = findViewById(R.id.view_mainBody);
        // The posted task runs from the message queue after the current work, so the flag turns
        // true only after the template has had a chance to lay out.
        mTemplateContainer.post(()->
            // 等待布局完成
            mLayoutComplete = true);

        // 注册布局监听器
        mTemplateContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * 是否是全屏 默认全屏展示
     *
     * @return
     */
    protected boolean isAllScreen() {
        return true;
    }

    protected boolean isRegisteredEventBus() {
        return false;
    }

    @Subscribe( sticky = true,threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(EventMessage message) {
        // Sticky events reach this only when a subclass turns on isRegisteredEventBus.
        if (message.getCode()==10013) {
            Log.i("awgewage","onReceiveStickyEvent: " );
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

    /**
     * 第一步：初始化Toolbar
     */
    public abstract void initToolBar();

    /**
     * 第二步：初始化Data
     */
    public abstract void initData();

    /**
     * 第三步：设置监听事件
     */
    public abstract void setListener();

    /**
     * 第四步：加载数据
     */
    public abstract void loadData();

    @Override
    public boolean isShowDialog() {
        // Reports true only when the dialog exists, is attached to an activity and says it is
        // showing.
        if (dialogFragment != null) {
            if (dialogFragment.getActivity() != null) {
                return dialogFragment.isShow();
            }
        }
        return false;
    }

    @Override
    public void showLoading() {

        try {
            // Any exception from showing the dialog is swallowed, so a failed show does not crash
            // the caller.
            showDialog("加载中。。。", false);
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoading() {
        try {
            hideDialog();
        } catch (Exception e) {
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivityNoAnimation(Class<?> clz) {
        startActivityNoAnimation(clz, null);
    }


    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Applies the slide-in pair to the transition just started.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


    public void startActivityNoAnimation(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Passing 0 for both animations turns off the transition.
        overridePendingTransition(0, 0);
    }


    public void showDialog(String message, boolean cancle) {
        // Does nothing while finishing. An existing dialog is shown again rather than recreated;
        // because hideDialog clears the field, a new one is created after each hide.
        if (!isFinishing()) {
            if (dialogFragment == null) {
                dialogFragment = DialogFragmentHelper.showLodeDialog(getSupportFragmentManager(), null, cancle);
            } else {
                dialogFragment.show();
            }
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    public void hideDialog() {
        if (dialogFragment != null) {
            if (dialogFragment.getActivity() != null) {
                if (dialogFragment.isShow()) {

                    dialogFragment.dismiss();
                }
            }

        }
        // Cleared even when nothing was dismissed, so the next show builds a fresh dialog.
        dialogFragment = null;
    }


    @Override // ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Runs on every global layout pass of the template's view tree, from registration in
        // initTemplate until removal in onDestroy.
        NavigationBarUtils.isNavigationBarShow(this);
    }



    @Override
    protected void onStart() {
        super.onStart();
            Log.i("awe32343r2","onStart: "+isRunForeground());

    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    public boolean isRunForeground() {
        // Asks the system on each call. It returns false when the process list is null, and true
        // only if a process named like the package has foreground importance.
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) &&
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 监听后台
     * @return
     */
    public boolean isRunningForeground() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = manager.getRunningAppProcesses();
        // Same test as isRunForeground, but it matches against the application's process name.
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcessInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases, in reverse, everything set up in onCreate and setContentView: stack entry,
        // lifecycle observer, status bar, bindings, EventBus, dialog and layout listener.
        ActivityStackManager.getInstance().onActivityDestroyed(this);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecyclerChecker);
        ImmersionBar.with(this).destroy();

        if (bind != null) {
            bind.unbind();
        }

        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (dialogFragment != null) {
            dialogFragment.onDestroy();
            dialogFragment = null;
        }
        mTemplateContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the status bar setup when the activity handles a configuration change itself.
        ImmersionBar.with(this).init();
    }


    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel for positive values; at density 2.0, 10dp gives 20.5 and
        // becomes 20; at 1.5, 3dp gives 5.0 and becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void showNetError(String msg) {


    }

    /**
     * true关闭退出动画无裂痕，false退出动画正常
     */
    protected boolean isFinishType() {
        return false;
    }
    /**
     * true关闭往回动画无裂痕，false退出动画正常
     */
    protected boolean isFinishBack() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        Log.i("awgeagag", "finish: ??"+getLocalClassName());
        // Called after super.finish so the chosen pair sets the closing transition; subclasses
        // return true from isFinishType to close with no animation.
        if(!isFinishType()){
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back uses its own switch, isFinishBack, so a subclass can drop the back animation
        // separately from the one chosen in finish.
        if(!isFinishBack()){
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            overridePendingTransition(0, 0);
        }
    }
}
