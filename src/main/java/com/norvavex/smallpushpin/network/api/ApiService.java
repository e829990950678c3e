/*
 * Declares the app's Retrofit endpoints. Each method maps to one HTTP POST and returns an RxJava
 * Observable<String> that yields the raw response body as text. Nearly every call carries its
 * whole payload in a single jiami_data query parameter, so the value goes in the URL and the POST
 * body is empty. The file upload call instead sends a multipart body built from a PartMap of named
 * text fields plus one file part, and the three calls on the second host send the string as the
 * request body. Because each @POST holds a full URL, the base URL of the implementing Retrofit
 * instance does not apply to these paths; that instance needs an RxJava call adapter and a
 * converter able to produce and accept String.
 */
package com.norvavex.smallpushpin.network.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * 请求获取验证码
     */
    @POST("http://app.example:8081/captcha")
    Observable<String> getCodeResult(@Query("jiami_data") String jiami_data);

    /**
     * 用户反馈
     */
    @POST("http://app.example:8081/userFeedback")
    Observable<String> getFeedBackResult(@Query("jiami_data") String jiami_data);

    /**
     * 登录
     */
    @POST("http://app.example:8081/auth")
    Observable<String> loginResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取用户详情
     */
    @POST("http://app.example:8081/getUserDetail")
    Observable<String> getUserDetailResult(@Query("jiami_data") String jiami_data);

    /**
     * 身份认证
     */
    @POST("http://app.example:8081/getUserDetail")
    Observable<String> IdentityResult(@Query("jiami_data") String jiami_data);

    /**
     * 修改用户信息（提交头像）
     */
    @POST("http://app.example:8081/modifyKeyUser")
    Observable<String> commitHeadPortraitResult(@Query("jiami_data") String jiami_data);

    /**
     * 上传文件
     *
     * 上传文件用 @Multipart，表单传参则用 @FormUrlEncoded
     */
    @Multipart
    @POST("http://app.example:8081/uploadFile")
    Observable<String> getUpLoadFileResult(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * 获取小楼列表
     */
    @POST("http://app.example:8081/queryBuildingList")
    Observable<String> quaryBuildingListResult(@Query("jiami_data") String jiami_data);

    /**
     * 设置默认小楼
     */
    @POST("http://app.example:8081/setDefaultBuilding")
    Observable<String> setDefaultBuildingResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取全部小楼列表
     */
    @POST("http://app.example:8081/queryAllBuildingList")
    Observable<String> queryAllBuildingListResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取小楼详情
     */
    @POST("http://app.example:8081/getBuildingDetail")
    Observable<String> getBuildingLocationResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取小楼设备
     */
    @POST("http://app.example:8081/queryBuildingDevice")
    Observable<String> queryBuildDeviceResult(@Query("jiami_data") String jiami_data);

    /**
     * 绑定小楼设备
     */
    @POST("http://app.example:8081/bindBuildingDeviceId")
    Observable<String> bindBuildDeviceResult(@Query("jiami_data") String jiami_data);

    /**
     * 解除绑定小楼设备
     */
    @POST("http://app.example:8081/unBindBuildingDeviceId")
    Observable<String> unbindBuildDeviceResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取小楼班级
     */
    @POST("http://app.example:8081/queryBuildingClassView")
    Observable<String> queryBuildingClassViewResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取小楼楼层信息
     */
    @POST("http://app.example:8081/queryBuildingStructureView")
    Observable<String> queryBuildingStructureViewResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取小楼房间统计信息
     */
    @POST("http://app.example:8081/queryBuildingStructureRoomStat")
    Observable<String> queryBuildingStructureRoomStatResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取用户房间钥匙列表
     */
    @POST("http://app.example:8081/queryKeyUserAppKeyList")
    Observable<String> queryKeyListResult(@Query("jiami_data") String jiami_data);

    /**
     * 请求密码钥匙
     */
    @POST("http://app.example:8081/getAppKeyPassword")
    Observable<String> getSingleKeyResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取设备房间列表
     */
    @POST("http://app.example:8081/queryDeviceKeyList")
    Observable<String> queryDeviceKeyListResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取签到列表
     */
    @POST("http://app.example:8081/querySignList")
    Observable<String> querySignListResult(@Query("jiami_data") String jiami_data);

    /**
     * 创建小楼人员签到
     */
    @POST("http://app.example:8081/createKeyUserSign")
    Observable<String> createKeyUserSignResult(@Query("jiami_data") String jiami_data);

    /**
     * 查找房间信息
     */
    @POST("http://app.example:8081/queryBuildingStructureRoomInfo")
    Observable<String> queryBuildingStructureRoomInfoResult(@Query("jiami_data") String jiami_data);

    /**
     * 查找房间人员
     */
    @POST("http://app.example:8081/queryBuildingStructureRoomKeyUser")
    Observable<String> queryBuildingStructureRoomKeyUserResult(@Query("jiami_data") String jiami_data);

    /**
     * 校园课程列表展示
     */
    @POST("http://app.example:8081/queryCollegeCourseView")
    Observable<String> queryCollegeCourseViewResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取我的课程
     */
    @POST("http://app.example:8081/queryMyCourse")
    Observable<String> queryMyCourseResult(@Query("jiami_data") String jiami_data);

    /**
     * 创建我的课程
     */
    @POST("http://app.example:8081/createMyCourse")
    Observable<String> createMyCourseResult(@Query("jiami_data") String jiami_data);

    /**
     * 修改我的课程
     */
    @POST("http://app.example:8081/modifyMyCourse")
    Observable<String> modifyMyCourseResult(@Query("jiami_data") String jiami_data);

    /**
     * 删除我的课程
     */
    @POST("http://app.example:8081/deleteMyCourse")
    Observable<String> deleteMyCourseResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取我的课程详情
     */
    @POST("http://app.example:8081/getMyCourseDetail")
    Observable<String> getMySingleCourseDetailResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取今天课程列表
     */
    @POST("http://app.example:8081/getTodayCourseDetail")
    Observable<String> getTodayCourseDetailResult(@Query("jiami_data") String jiami_data);

    /**
     * 删除账号发送邮件
     */
    @POST("http://app.example:8081/sendMail")
    Observable<String> deleteAccountSendMailResult(@Query("jiami_data") String jiami_data);

    /**
     * 提交请假单
     */
    @POST("http://app.example:8081/createBuildingLeaveApplication")
    Observable<String> createBuildingLeaveApplicationResult(@Query("jiami_data") String jiami_data);

    /**
     * 请假类型查询
     */
    @POST("http://app.example:8081/queryBuildingLeaveApplicationTypeView")
    Observable<String> queryBuildingLeaveApplicationTypeViewResult(@Query("jiami_data") String jiami_data);

    /**
     * 确认请假单
     */
    @POST("http://app.example:8081/confirmBuildingLeaveApplication")
    Observable<String> confirmBuildingLeaveApplicationResult(@Query("jiami_data") String jiami_data);

    /**
     * 查询我发出的请假单
     */
    @POST("http://app.example:8081/queryBuildingLeaveApplication")
    Observable<String> queryBuildingLeaveApplicationResult(@Query("jiami_data") String jiami_data);

    /**
     * 查询待审核的请假单
     */
    @POST("http://app.example:8081/queryBuildingLeaveApplicationAudit")
    Observable<String> queryBuildingLeaveApplicationAuditResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取请假单详情
     */
    @POST("http://app.example:8081/getBuildingLeaveApplication")
    Observable<String> getBuildingLeaveApplicationResult(@Query("jiami_data") String jiami_data);

    /**
     * 撤回请假条
     */
    @POST("http://app.example:8081/revokeBuildingLeaveApplication")
    Observable<String> revokeBuildingLeaveApplicationResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取公告列表
     */
    @POST("http://app.example:8081/queryBuildingNotice")
    Observable<String> getNoticeInfoResult(@Query("jiami_data") String jiami_data);

    /**
     * 查询公告未读数量
     */
    @POST("http://app.example:8081/queryBuildingNoticeUnReadCount")
    Observable<String> queryNoticeUnReadCountResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取公告详情
     */
    @POST("http://app.example:8081/getBuildingNoticeDetail")
    Observable<String> getNoticeDetailResult(@Query("jiami_data") String jiami_data);

    /**
     * 公告已读
     */
    @POST("http://app.example:8081/readBuildingNotice")
    Observable<String> readBuildingNoticeResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取APP新版本信息
     */
    @POST("http://app.example:8081/getNewVersion")
    Observable<String> getVersionInfoResult(@Query("jiami_data") String jiami_data);

    /**
     * 获取APP升级信息
     */
    @POST("http://app.example:8081/version")
    Observable<String> getVersionUpdateResult(@Query("jiami_data") String jiami_data);

    /**
     * 上报APP使用日志
     */
    @POST("http://app.example:8081/reportAppUseLog")
    Observable<String> reportAppUseLogResult(@Query("jiami_data") String jiami_data);

    /**
     * 上报课程使用日志
     */
    @POST("http://app.example:8081/reportCollegeUseLog")
    Observable<String> reportCollegeUseLogResult(@Query("jiami_data") String jiami_data);

    /**
     * 上报开锁开门等结果日志
     */
    @POST("http://app.example:8081/reportKeyData")
    Observable<String> reportKeyDataResult(@Query("jiami_data") String jiami_data);

    /**
     * 上报用户动作日志
     */
    @POST("http://app.example:8081/reportKeyUserUseLog")
    Observable<String> reportKeyUserUseLogResult(@Query("jiami_data") String jiami_data);

    /**
     * 广告获取
     */
    @POST("http://dsp.example:9091/website/keyApp/queryAdData")
    Observable<String> getAdverResult(@Body String jiami_data);

    /**
     * 广告展示上报
     */
    @POST("http://dsp.example:9091/website/keyApp/uploadAppStatistic")
    Observable<String> getAdverShowInfoResult(@Body String jiami_data);

    /**
     * 广告点击上报
     */
    @POST("http://dsp.example:9091/website/keyApp/uploadAppClickStatistic")
    Observable<String> getAdverClickInfoResult(@Body String jiami_data);
}
