/*
 * A lazily created singleton builds the Retrofit service once over the shared OkHttp client. The
 * scalars converter is why replies are plain strings, and the RxJava2 adapter is why ApiService
 * methods return Observable. Every public method is a one-line delegate: it fetches the matching
 * Observable and passes it, with the caller's lifecycle provider and observer, to request. request
 * is the single place where threading, lifecycle binding and subscription happen, so a change
 * there reaches every endpoint.
 */
package com.norvavex.smallpushpin.network;

import com.norvavex.smallpushpin.network.api.ApiService;
import com.norvavex.smallpushpin.network.factory.OKHttpClient;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Runs the requests of {@link ApiService}: each call goes out on an io thread, its reply (the raw
 * response text) comes back on the main thread to the given observer, and the request ends with
 * the lifecycle of the screen that made it.
 */
public class HttpHelper {

    /**
     * volatile makes the fully built instance visible to threads that pass the unlocked null check
     * in getInstance.
     */
    private static volatile HttpHelper instance;

    /**
     * Built once in the constructor and shared by every request.
     */
    private final ApiService apiService;

    private HttpHelper() {
        // Endpoint paths in ApiService resolve against the base URL given here. To be served, an
        // ApiService method must return Observable<String>, because the scalars converter only
        // produces String bodies and the adapter only wraps calls as Observable.
        apiService = new Retrofit.Builder()
                .baseUrl("http://app.example:8081/")
                .client(OKHttpClient.INSTANCE.getOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static HttpHelper getInstance() {
        // Double-checked locking. The outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * LifecycleProvider is used as a raw type, so bindToLifecycle yields an unchecked transformer,
     * and the annotation silences that warning.
     */
    @SuppressWarnings("unchecked")
    private void request(Observable<String> call, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        // subscribeOn puts the network call on an io thread, and observeOn moves onNext, onError
        // and onComplete to the main thread so observers can touch views. compose ties the stream
        // to the provider's lifecycle. When the matching lifecycle event comes first, the stream
        // stops and the observer may receive no reply at all.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * Like every string method below, this returns at once with no result. The reply text reaches
     * the observer later, and a failed call arrives as onError. The string goes on unchanged, and
     * this class neither builds nor reads it.
     */
    public void getCodeResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        // Every delegate has this shape: call ApiService, then pass the Observable to request. A
        // new endpoint needs both an ApiService method and one delegate like this.
        request(apiService.getCodeResult(jiami_data), lifecycleProvider, observer);
    }
    /**
     * Forwards to getFeedBackResult; the two names differ only in the case of B.
     */
    public void getFeedbackResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getFeedBackResult(jiami_data), lifecycleProvider, observer);
    }
    public void loginResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.loginResult(jiami_data), lifecycleProvider, observer);
    }
    public void getUserDetailResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getUserDetailResult(jiami_data), lifecycleProvider, observer);
    }
    /**
     * Forwards to IdentityResult, which lacks the get prefix this method has.
     */
    public void getIdentityResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.IdentityResult(jiami_data), lifecycleProvider, observer);
    }
    public void commitHeadPortraitResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.commitHeadPortraitResult(jiami_data), lifecycleProvider, observer);
    }
    /**
     * The quary spelling here matches the ApiService method. That is not so for
     * quarBuildDeviceResult and quaryKeyListResult, whose ApiService targets are spelled query.
     */
    public void quaryBuildingListResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.quaryBuildingListResult(jiami_data), lifecycleProvider, observer);
    }
    public void setDefaultBuildingResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.setDefaultBuildingResult(jiami_data), lifecycleProvider, observer);
    }
    public void queryAllBuildingListResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.queryAllBuildingListResult(jiami_data), lifecycleProvider, observer);
    }
    public void getBuildingLocationResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getBuildingLocationResult(jiami_data), lifecycleProvider, observer);
    }
    /**
     * Forwards to queryBuildDeviceResult, so a search in ApiService for this method's name finds
     * nothing.
     */
    public void quarBuildDeviceResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.queryBuildDeviceResult(jiami_data), lifecycleProvider, observer);
    }
    public void bindBuildDeviceResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.bindBuildDeviceResult(jiami_data), lifecycleProvider, observer);
    }
    public void unbindBuildDeviceResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.unbindBuildDeviceResult(jiami_data), lifecycleProvider, observer);
    }
    /**
     * Forwards to queryKeyListResult despite the quary spelling.
     */
    public void quaryKeyListResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.queryKeyListResult(jiami_data), lifecycleProvider, observer);
    }
    public void getSingleKeyResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getSingleKeyResult(jiami_data), lifecycleProvider, observer);
    }
    public void queryDeviceKeyListResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.queryDeviceKeyListResult(jiami_data), lifecycleProvider, observer);
    }
    public void querySignListResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.querySignListResult(jiami_data), lifecycleProvider, observer);
    }
    public void createKeyUserSignResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.createKeyUserSignResult(jiami_data), lifecycleProvider, observer);
    }
    public void queryCollegeCourseViewResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.queryCollegeCourseViewResult(jiami_data), lifecycleProvider, observer);
    }
    public void queryMyCourseResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.queryMyCourseResult(jiami_data), lifecycleProvider, observer);
    }
    public void createMyCourseResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.createMyCourseResult(jiami_data), lifecycleProvider, observer);
    }
    public void modifyMyCourseResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.modifyMyCourseResult(jiami_data), lifecycleProvider, observer);
    }
    public void deleteMyCourseResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.deleteMyCourseResult(jiami_data), lifecycleProvider, observer);
    }
    public void getMySingleCourseDetailResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getMySingleCourseDetailResult(jiami_data), lifecycleProvider, observer);
    }
    public void getTodayCourseDetailResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getTodayCourseDetailResult(jiami_data), lifecycleProvider, observer);
    }
    public void deleteAccountSendMailResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.deleteAccountSendMailResult(jiami_data), lifecycleProvider, observer);
    }
    public void createBuildingLeaveApplicationResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.createBuildingLeaveApplicationResult(jiami_data), lifecycleProvider, observer);
    }
    public void queryBuildingLeaveApplicationTypeViewResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.queryBuildingLeaveApplicationTypeViewResult(jiami_data), lifecycleProvider, observer);
    }
    public void queryBuildingLeaveApplicationResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.queryBuildingLeaveApplicationResult(jiami_data), lifecycleProvider, observer);
    }
    public void getBuildingLeaveApplicationResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getBuildingLeaveApplicationResult(jiami_data), lifecycleProvider, observer);
    }
    public void revokeBuildingLeaveApplicationResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.revokeBuildingLeaveApplicationResult(jiami_data), lifecycleProvider, observer);
    }
    public void getNoticeInfoResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getNoticeInfoResult(jiami_data), lifecycleProvider, observer);
    }
    public void queryNoticeUnReadCountResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.queryNoticeUnReadCountResult(jiami_data), lifecycleProvider, observer);
    }
    public void getNoticeDetailResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getNoticeDetailResult(jiami_data), lifecycleProvider, observer);
    }
    public void readBuildingNoticeResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.readBuildingNoticeResult(jiami_data), lifecycleProvider, observer);
    }
    public void getVersionInfoResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getVersionInfoResult(jiami_data), lifecycleProvider, observer);
    }
    public void getVersionUpdateResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getVersionUpdateResult(jiami_data), lifecycleProvider, observer);
    }
    public void reportAppUseLogResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.reportAppUseLogResult(jiami_data), lifecycleProvider, observer);
    }
    public void reportCollegeUseLogResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.reportCollegeUseLogResult(jiami_data), lifecycleProvider, observer);
    }
    public void reportKeyDataResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.reportKeyDataResult(jiami_data), lifecycleProvider, observer);
    }
    public void reportKeyUserUseLogResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.reportKeyUserUseLogResult(jiami_data), lifecycleProvider, observer);
    }
    public void getAdverResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getAdverResult(jiami_data), lifecycleProvider, observer);
    }
    public void getAdverShowInfoResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getAdverShowInfoResult(jiami_data), lifecycleProvider, observer);
    }
    public void getAdverClickInfoResult(String jiami_data, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getAdverClickInfoResult(jiami_data), lifecycleProvider, observer);
    }
    /**
     * The only method that takes multipart parts instead of a string. partMap holds named form
     * fields and file is the single file part. Both go to ApiService unchanged and then through
     * the same threading and lifecycle as the rest.
     */
    public void getUpLoadFileResult(Map<String, RequestBody> partMap, MultipartBody.Part file, LifecycleProvider lifecycleProvider, Observer<String> observer) {
        request(apiService.getUpLoadFileResult(partMap, file), lifecycleProvider, observer);
    }
}
