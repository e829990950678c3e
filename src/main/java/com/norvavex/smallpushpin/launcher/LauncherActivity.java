/*
 * Runs the startup screen, which decides between a launch ad and the main or login screen. On each
 * resume it asks the server for ad data when a network is available, and otherwise uses the single
 * ad cached in the local database. Ad data from the server is saved to that cache and then read
 * back, so the online and offline cases share one path. When an ad image is found, it is
 * downloaded on a worker thread before the ad screen opens.
 */
package com.norvavex.smallpushpin.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.greendao.bean.AdverLauncherBean;
import com.norvavex.smallpushpin.launcher.helper.AdvHelper;
import com.norvavex.smallpushpin.main.NewMainActivity;
import com.norvavex.smallpushpin.main.bean.AdverBean;
import com.norvavex.smallpushpin.main.contract.AdverLauncherContract;
import com.norvavex.smallpushpin.main.presenter.AdverLauncherPresenter;
import com.norvavex.smallpushpin.manager.ActivityStackManager;
import com.norvavex.smallpushpin.mine.login.LoginActivity;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;


public class LauncherActivity extends RxAppCompatActivity implements AdverLauncherContract.IAdverLauncherView {

  private AdverLauncherContract.IAdverLauncherPresenter adverPresenter;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityStackManager.getInstance().onActivityCreated(this);

  }

  @Override
  protected void onResume() {
    super.onResume();
    if (NetWorkUtils.isNetworkAvailable()) {
      // The value 2 is passed unchanged to AdvHelper to build the request parameters.
      getAdverLauncherInfo(2);
    } else {
      cacheAdv();
    }

  }

  private void getAdverLauncherInfo(int appPosition) {
    if (adverPresenter == null) {
      adverPresenter = new AdverLauncherPresenter(this);
    }
    // If building the parameters or starting the request throws, the screen falls back to the
    // cached ad instead of stalling.
    try {
      adverPresenter.getAdverLauncherFromNet(AdvHelper.getAdverParams(appPosition), this);

    } catch (Exception e) {
      e.printStackTrace();
      cacheAdv();
    }

  }


  @Override
  public void showAdverLauncherInfo(String advInfo) {
    // An empty response clears any cached ad and skips straight past the ad.
    if (TextUtils.isEmpty(advInfo)) {
      AdvHelper.clearAdv();
      jumpMain();
    } else {
      // The new data is saved first, then read back from the cache, so it takes the same path as
      // the offline case.
      AdvHelper.saveAdv(advInfo);
      cacheAdv();

    }
  }

  @Override
  public boolean isShowDialog() {
    return false;
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showNetError(String message) {
    cacheAdv();
  }

  /**
   * 取缓存启动页面
   */
  private void cacheAdv() {
    List<AdverLauncherBean> list = MyApplication.getInstance().getDaoSession()
        .getAdverLauncherBeanDao()
        .loadAll();
    // Exactly one cached row is needed; zero rows or two or more rows skip the ad.
    if (list == null || list.size() != 1) {
      jumpMain();
    } else {
      preJump(list.get(0).getAdverlauncherinfo());
    }

  }


  private void preJump(String advInfo) {
    AdverBean advObj = JsonUtils.getResponseObject(advInfo, AdverBean.class);
    // Unparseable data or an empty material list leads to the main flow instead.
    if (advObj == null
        || advObj.getAdvMatList() == null
        || advObj.getAdvMatList().size() < 1) {
      jumpMain();
      return;
    }
    // Only the first material's image is used.
    String imgUrl = advObj.getAdvMatList().get(0).getMaterialInfo().getMatUrl();
    // Glide's submit().get() blocks until the download ends, so it runs on a new thread rather
    // than the main thread.
    new Thread(() -> {
      try {
        File file = Glide.with(this.getApplicationContext()).downloadOnly()
            .load(imgUrl).submit().get();
        // The local path of the downloaded file is stored under ADV_URL for the ad screen to read.
        SharedPreferenceUtils.put("ADV_URL", file.getAbsolutePath());
        jump();

      } catch (ExecutionException | InterruptedException e) {
        // On a failed or interrupted download the ad screen still opens, without a new path being
        // stored.
        jump();
      }
    }).start();

  }

  private void jump() {
    Intent intent = new Intent(this, LauncherAdverActivity.class);
    // Marks the ad screen as opened from startup.
    intent.putExtra("isLauncher", true);
    startActivity(intent);
    // Zero animation resources turn off the screen transition.
    overridePendingTransition(0, 0);
    finish();
  }

  private void jumpMain() {
    Intent intent;
    // A non-empty saved token opens the main screen; otherwise the login screen opens.
    if (!TextUtils.isEmpty(MyApplication.getInstance().getTokenStatu().getToken())) {
      intent = new Intent(LauncherActivity.this, NewMainActivity.class);
    } else {
      intent = new Intent(LauncherActivity.this, LoginActivity.class);
    }
    startActivity(intent);
    overridePendingTransition(0, 0);
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes this activity from the stack manager, matching its registration in onCreate.
    ActivityStackManager.getInstance().onActivityDestroyed(this);
  }
}
