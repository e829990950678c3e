/*
 * Shows the signed-in user's identity review for their default building and lets them upload a
 * review photo. getIdentity encrypts the phone, token and building id and sends them through
 * IdentityPresenter. showIdentityInfo then sets the photo by its review status and refills the
 * detail list. Tapping the round photo opens a popup that offers the gallery or the camera. The
 * chosen image is sent as a multipart upload, the returned value goes to HeadPortaitPresenter in a
 * second encrypted request, and success triggers a new fetch. openCamera stores the capture Uri
 * and path in fields that onActivityResult later reads, so those two must run in that order.
 */
package com.norvavex.smallpushpin.identity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.dialog.DialogFragmentHelper;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.dialog.PopupWindowCreator;
import com.norvavex.smallpushpin.identity.adapter.IdentityAdapter;
import com.norvavex.smallpushpin.identity.bean.IdentityBean;
import com.norvavex.smallpushpin.identity.contract.IdentityContract;
import com.norvavex.smallpushpin.identity.presenter.IdentityPresenter;
import com.norvavex.smallpushpin.mine.bean.UpLoadFileBean;
import com.norvavex.smallpushpin.mine.contract.HeadPortraitContract;
import com.norvavex.smallpushpin.mine.contract.UpLoadFileContract;
import com.norvavex.smallpushpin.mine.presenter.HeadPortaitPresenter;
import com.norvavex.smallpushpin.mine.presenter.UpLoadFilePresenter;
import com.norvavex.smallpushpin.utils.BitmapUtil;
import com.norvavex.smallpushpin.utils.CommonUtils;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.FileUtil;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.PhotoUtils;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;
import com.norvavex.smallpushpin.utils.SpacesItemDecoration;
import com.norvavex.smallpushpin.utils.ToastUtils;
import com.norvavex.smallpushpin.utils.glide.GlideUtils;
import com.norvavex.smallpushpin.utils.view.RoundImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 *身份审核界面
 */
public class IdentityActivity extends BaseActivity implements IdentityContract.IIdentityView,View.OnClickListener, UpLoadFileContract.IUpLoadFileView, HeadPortraitContract.IHeadPortraitView {
    /**
     * 从相册选择
     */
    private static final int CODE_GALLERY_REQUEST = 160;
    /**
     * 拍照选择
     */
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_RESULT_REQUEST = 162;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.iv_round_photo)
    RoundImageView ivRoundPhoto;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.rl_center)
    RelativeLayout rlCenter;
    @BindView(R.id.rl_alpha1)
    RelativeLayout rlAlpha1;
    @BindView(R.id.rl_alpha2)
    RelativeLayout rlAlpha2;
    @BindView(R.id.rl_network)
    RelativeLayout rlNetwork;
    @BindView(R.id.iv_refresh)
    ImageView iv_Refresh;

    @BindView(R.id.rl_out_most_layer)
    RelativeLayout rlOutMostLayer;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.tv_identity_title)
    TextView tvIdentityTitle;

    private IdentityContract.IIdentityPresenter identityPresenter;
    /**
     * Created on the first fetch and reused; getIdentity clears it on every call so no key from an
     * earlier request is carried over.
     */
    private Map<String, Object> identityparams;
    private LinearLayoutManager mLayoutManager;
    /**
     * Starts at 1 and is replaced in initToolBar from the token state. A value of 1 gives the 15dp
     * list spacing and any other value gives 30dp.
     */
    private int keyUserType=1;
    IdentityAdapter adapter;

    //PopupWindow显示系统相机相册
    private PopupWindowCreator popWindow;
    /**
     * Popup layout holding the gallery, camera and cancel entries; it is inflated once in
     * initToolBar and kept for the life of the screen.
     */
    private View popView;
    private RxPermissions rxPermissions;
    /**
     * Built on the first upload in commitFilePortrait and reused for later uploads.
     */
    private UpLoadFileContract.IUpLoadFilePresenter mUpLoadPresenter;
    //拍照的uri
    private Uri imageUri;
    /**
     * Set from fileCropUri when a gallery image returns; the upload itself uses the picked file,
     * not this Uri.
     */
    private Uri cropImageUri;
    private File fileUri;
    private File fileCropUri;

    private HeadPortraitContract.IHeadPortraitPresenter headportaitPresenter;
    private Map<String, Object> headportaitparams;
    /**
     * Written by openCamera and passed to the camera as EXTRA_OUTPUT. On Android Q and later,
     * onActivityResult resolves the captured image through it.
     */
    private Uri mCameraUri;
    /**
     * Absolute path of the capture file, set only on the pre-Q branch of openCamera and read when
     * the camera result comes back.
     */
    private String mCameraImagePath;
    /**
     * Fixed once per instance: true on API 29 and above, where the capture goes through a
     * MediaStore Uri instead of a file path.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("aaw234234fefwa", "onCreate: ");
        setContentView(R.layout.activity_identity);
        ButterKnife.bind(this);
        SharedPreferenceUtils.put("main_pop_show_type",false);
        // ImageView.setAlpha(int) takes 0 to 255, so 204 makes the icon 80% opaque (204 / 255 =
        // 0.8).
        ivIcon.setAlpha(204);
        //创建File对象，用于存储拍照后的图片
         fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
         fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initToolBar() {
        // The user type must be read before the spacing decoration below is chosen.
        keyUserType = MyApplication.getInstance().getTokenStatu().getKeyUserType();
        rvInfo.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        // 给RecyclerView添加一个自定义的分割线
        if(keyUserType==1){
            // getDimension returns pixels as a float and the cast drops the fraction. For example,
            // 15dp at density 2.75 is 41.25 and becomes 41.
            rvInfo.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dimens_15_dp)));
        }else{
            rvInfo.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dimens_30_dp)));
        }
        rvInfo.setLayoutManager(mLayoutManager);
        // showIdentityInfo fills this adapter, so this method has to run before any identity
        // response arrives.
        adapter=new IdentityAdapter(this);
        rvInfo.setAdapter(adapter);
        //权限初始化
        rxPermissions = new RxPermissions(this);
        popWindow = new PopupWindowCreator(this);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//解决遮挡问题
        //窗口布局
        popView = View.inflate(this, R.layout.pop_pic_choose, null);
        TextView tvPhoto = popView.findViewById(R.id.tv_photo_gallery);//选择照片
        TextView tvImg = popView.findViewById(R.id.tv_take_photo);//选择相机
        TextView tvCancle = popView.findViewById(R.id.tv_cancle);
        // All three entries share alertClick, which tells them apart by view id.
        tvPhoto.setOnClickListener(alertClick);
        tvImg.setOnClickListener(alertClick);
        tvCancle.setOnClickListener(alertClick);
        //设置布局
        popWindow.setPopView(popView);
        // Taps outside do not dismiss the popup. Making it focusable lets it take key events, so
        // the back key can close it, which also fires mDismissListener.
        popWindow.setOutsideTouchable(false);
        popWindow.setFocusable(true);
        popWindow.setOnDismissListener(mDismissListener);
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        ivRoundPhoto.setOnClickListener(this);
        iv_Refresh.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The commit button is hidden in both branches. Offline, only the network placeholder is
        // shown and no request is made.
        if(NetWorkUtils.isNetworkAvailable()){
            rlNetwork.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);
            rlCenter.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            getIdentity(MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        }else{
            rlNetwork.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.GONE);
            rlCenter.setVisibility(View.GONE);
            ivIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否有sdcard
     */
    public static boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts. A read-only mount or removed storage returns false, and the
        // camera path then shows a toast instead of launching.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // This is an exact float comparison: 1 clears the dim flag, and any other value, even
        // 0.99, adds it while alpha is applied.
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Inserts an empty row into MediaStore and returns its content Uri for the camera to write
     * into. The external images table is used when storage is mounted, otherwise the internal one.
     * ContentResolver.insert may return null, and openCamera then launches nothing.
     */
    private Uri createImageUri(){
        // 把文件插入到系统图库
       if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
           //存在
           return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
       } else {
           //不存在
           return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
       }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            // Like the back arrow, the commit button only closes the screen.
            case R.id.btn_commit:
               finish();
                break;
            case R.id.iv_refresh:
                // The same as initData but with a toast when offline. The fetch is issued before
                // the layers are switched back to visible.
                if(NetWorkUtils.isNetworkAvailable()){
                    getIdentity(MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
                    rlNetwork.setVisibility(View.GONE);
                    btnCommit.setVisibility(View.GONE);
                    rlCenter.setVisibility(View.VISIBLE);
                    ivIcon.setVisibility(View.VISIBLE);
                }else{
                    ToastUtils.showShort(this,"网络状态不佳，请检查您的网络");// 提示网络不良
                    btnCommit.setVisibility(View.GONE);
                    rlCenter.setVisibility(View.GONE);
                    ivIcon.setVisibility(View.GONE);
                    rlNetwork.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_round_photo:
                // A zero delay posts the popup to the end of the main-thread queue, so it shows
                // after this click has finished. Both layers are darkened, and mDismissListener
                // clears them again.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        popWindow.show();
                        rlAlpha1.setBackgroundResource(R.drawable.shadow_tran_60);//设置蒙层
                        rlAlpha2.setBackgroundResource(R.color.transparent_60);//设置蒙层
                    }
                }, 0);
                break;
        }
    }
    /**
     * 消失时的监听事件
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        // Runs on every dismissal path (cancel, a chosen option or the back key), so the two dim
        // layers never stay on.
        @Override
        public void onDismiss() {
            rlAlpha1.setBackgroundResource(R.color.transparent);//取消蒙层
            rlAlpha2.setBackgroundResource(R.color.transparent);//取消蒙层
        }
    };

    private View.OnClickListener alertClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_take_photo:
                    //走系统级的照相拍照功能
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        //有SD卡时才拍照
                                        if(hasSdcard()){
                                            openCamera();
                                        }else{
                                            Toast.makeText(IdentityActivity.this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                                        }
                                        popWindow.dismiss();
                                    } else {
                                        ToastUtils.showShort(IdentityActivity.this, "未开启相机权限，请在设置中开启权限");
                                    }
                                }
                            });
                    break;
                case R.id.tv_photo_gallery:
                    //走系统级的相册
                    //用户选择要操作的相册
                    if (!isRead()){
                        DialogFragmentHelper.showStorageInfoDialog(getSupportFragmentManager(), "未开启储存权限，请在设置中开启相机权限", new IDialogResultListener<String>() {
                            @Override
                            public void onDataResult(String result) {
                                CommonUtils.toSelfSetting(IdentityActivity.this);
                            }
                        },true);
                    }
                    //有读取权限时打开相册
                    if (isRead()) {
                        // The picker result comes back to onActivityResult under
                        // CODE_GALLERY_REQUEST.
                        PhotoUtils.openPic(IdentityActivity.this, CODE_GALLERY_REQUEST);
                        popWindow.dismiss();
                    }
                    break;
                case R.id.tv_cancle:
                    // dismiss also fires mDismissListener, so the two layers are cleared both
                    // there and on the next two lines.
                    popWindow.dismiss();
                    rlAlpha1.setBackgroundResource(R.color.transparent);//取消蒙层
                    rlAlpha2.setBackgroundResource(R.color.transparent);//取消蒙层
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 处理相册选择和拍照的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The layers are reset for every result, including cancelled ones, before resultCode is
        // checked.
        rlAlpha1.setBackgroundResource(R.color.transparent);//取消蒙层
        rlAlpha2.setBackgroundResource(R.color.transparent);//取消蒙层
        // Only a RESULT_OK result leads to an upload. A cancelled picker or camera does nothing
        // more.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    if(hasSdcard()){
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // PhotoUtils.getPath turns the picked Uri into a path, which is parsed
                        // back into a Uri and resolved to a File. The upload goes out with
                        // fileType "1", the same value the camera branch uses.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        //相册选择的图片放入上传文件接口进行上传
                        File file = FileUtil.getFileByUri(newUri, this);
                        commitFilePortrait(MyApplication.getInstance().getTokenStatu().getPhone(), MyApplication.getInstance().getTokenStatu().getToken(),"1", file);
                    }else{
                        Toast.makeText(this, "设备没有SD卡!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    File file;

                    // On Q the MediaStore Uri from openCamera is mapped to its DATA path before
                    // compressing. Earlier versions compress the file at mCameraImagePath
                    // directly. Either way the compressed result is uploaded.
                    if(isAndroidQ){
                        //兼容Android Q，通过uri取得真实路径后压缩
                        String path = getRealFilePath(this,mCameraUri);
                        String mCompressPath = BitmapUtil.compressImage(path);//压缩
                        file = new File(mCompressPath);
                    }else{
                        //图片有压缩
                        String compressPath = BitmapUtil.compressImage(mCameraImagePath);//压缩
                        // The compressed path is parsed as a Uri. uri2File falls back to its path
                        // when the query returns no cursor.
                        file = uri2File(Uri.parse(compressPath));//uri转File类型
                    }
                    //拍照得到的图片路径放入上传文件接口进行上传
                    commitFilePortrait(MyApplication.getInstance().getTokenStatu().getPhone(), MyApplication.getInstance().getTokenStatu().getToken(),"1", file);
                    break;
            }
        }
    }

    //    1、上传文件接口
    public void commitFilePortrait(String phone, String token, String fileType,File file) {
        // Created lazily and kept, so the same presenter handles every upload from this screen.
        if (mUpLoadPresenter == null) {
            mUpLoadPresenter = new UpLoadFilePresenter(IdentityActivity.this);
        }
        // Each text field is sent as its own text/plain part. The image goes as a
        // multipart/form-data part named "dataFile", under the file's own name.
        MediaType textType = MediaType.parse("text/plain");
        Map<String, RequestBody> params = new HashMap<>();
        params.clear();
        //设置参数
        params.put("mobile", RequestBody.create(textType, phone));
        params.put("token", RequestBody.create(textType, token));
        params.put("fileType", RequestBody.create(textType, fileType));//文件用途
        RequestBody dataFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("dataFile", file.getName(), dataFile);
        //传递数据
        mUpLoadPresenter.getDataFromNet(params, part, this);
    }

    @Override
    public void showUpLoadFileData(String response) {
        UpLoadFileBean urlbean = JsonUtils.getResponseObject(response, UpLoadFileBean.class);
        if (urlbean == null) {
            ToastUtils.showShort(this, response);
            return;
        }
        String avatar = urlbean.getData();
        commitHeadPortait(avatar);
    }

    /**
     * Second step after the upload: sends mobile, token and the returned avatar value as encrypted
     * JSON. The map is reused between calls and cleared first.
     */
    private void commitHeadPortait(String avatar) {
        if (headportaitPresenter == null) {
            headportaitPresenter = new HeadPortaitPresenter(IdentityActivity.this);
        }
        if (headportaitparams == null) {
            headportaitparams = new HashMap();
        }
        headportaitparams.clear();
        headportaitparams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        headportaitparams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        headportaitparams.put("avatar", avatar);
        JSONObject jsonObject = new JSONObject(headportaitparams);
        try {
            // An exception from encryption or from sending is only printed. The user gets no
            // message and the photo keeps its current state.
            String encryptParams = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_CRYPT_KEY", "YOUR_CRYPT_IV");
            headportaitPresenter.getDataFromNet(encryptParams,IdentityActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showHeadPortraitData(String response) {
        ivRoundPhoto.setImageResource(R.mipmap.identity_under_review);
        ivRoundPhoto.setEnabled(false);
        getIdentity(MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
    }

    /**
     *  获取身份审核信息
     * @param buildingId
     */
    private void getIdentity(String buildingId){
        UserState tokenStatu = MyApplication.getInstance().getTokenStatu();
        if (identityPresenter==null){
            identityPresenter= new IdentityPresenter(this);
        }
        if (identityparams==null){
            identityparams=new HashMap<>();
        }

        identityparams.clear();
        identityparams.put("mobile",tokenStatu.getPhone());
        identityparams.put("token",tokenStatu.getToken());
        identityparams.put("buildingId",buildingId);
        JSONObject jsonObject=new JSONObject(identityparams);
        try {
            String encryptIdentity = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_CRYPT_KEY", "YOUR_CRYPT_IV");
            identityPresenter.getIdentityFromNet(encryptIdentity,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showIdentityInfo(String response) {
        // The content layers are shown before parsing, so an empty or unparsable response still
        // leaves them visible with the old contents.
        rlNetwork.setVisibility(View.GONE);
        btnCommit.setVisibility(View.GONE);
        rlCenter.setVisibility(View.VISIBLE);
        ivIcon.setVisibility(View.VISIBLE);
        IdentityBean identityBean = JsonUtils.getResponseObject(response, IdentityBean.class);
        if(identityBean!=null){
            if(identityBean.getData()!=null) {
                String avatar = identityBean.getData().getAvatar();
                Short avatarStatus = identityBean.getData().getAvatarStatus();

                // 头像审核状态：1 未上传，2 审核中，3 已通过，4 未通过
                if (avatarStatus.shortValue() == 1) {
                    ivRoundPhoto.setImageResource(R.mipmap.identity_upload_photos);
                } else if (avatarStatus.shortValue() == 2) {
                    ivRoundPhoto.setImageResource(R.mipmap.identity_under_review);
                    ivRoundPhoto.setEnabled(false);
                }  else if (avatarStatus.shortValue() == 3) {
                    //显示图片
                    if (!TextUtils.isEmpty(avatar)&&!avatar.equalsIgnoreCase("null")) {
                        GlideUtils.loadRoundImage(this, avatar, ivRoundPhoto);
                    }
                    ivRoundPhoto.setEnabled(false);
                } else if (avatarStatus.shortValue() == 4) {
                    ivRoundPhoto.setImageResource(R.mipmap.identity_not_pass);
                }
                tvSchoolName.setText(identityBean.getData().getBuildingName());
                // The list is cleared first and then refilled, so each response replaces the rows
                // instead of adding to them.
                adapter.remove();
                adapter.addAll(identityBean.getData().getUserDetail());
            }
        }
    }
    /**
     * Requests the camera permission; the callback reads the result and does nothing with it.
     */
    private void initCAMERAAuthority() {
        //权限请求
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        aBoolean.booleanValue();
                    }
                });
    }

    /**
     * Launches only if some activity handles ACTION_IMAGE_CAPTURE. Below Q every capture goes to
     * the same photo.jpg at the external root, so a new photo overwrites the previous one.
     */
    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File captureFile = null;
            if(isAndroidQ){
                //适配Android Q,直接创建了URI.
                mCameraUri = createImageUri();
            }else{
                //创建File对象，用于存储拍照后的图片
                try {
                    captureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (captureFile != null) {
                    mCameraImagePath = captureFile.getAbsolutePath();
                    // From Android 7.0 on, the file is shared as a content Uri through the
                    // FileProvider authority; earlier versions pass a plain file Uri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
                        mCameraUri = FileProvider.getUriForFile(IdentityActivity.this, "com.norvavex.smallpushpin.fileprovider", captureFile);
                    } else {
                        mCameraUri = Uri.fromFile(captureFile);
                    }
                } else {
                    mCameraUri = null;
                }
            }
            if (mCameraUri != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
                // The write grant lets the camera app save into the content Uri it was given.
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(cameraIntent,CODE_CAMERA_REQUEST);
            }
        }
    }

    /**
     * The file is named by the current time in yyyyMMdd_HHmmss form (15 characters, no extension)
     * inside the app's external pictures folder. Nothing is written to disk. It returns null when
     * that storage is not mounted.
     */
    private File createImageFile() throws IOException{
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File fileName = new File(Environment.getExternalStorageDirectory().getPath());
        if(!storageDir.exists()){
            // mkdir creates only the last folder, not missing parents.
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir,timeStamp);
        if(Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))){
            return tempFile;
        }
        return null;
    }

    /**
     * Looks up the DATA column of the Uri through an activity-managed cursor and returns the first
     * row's path. When the query returns no cursor, the Uri's own path is used.
     */
    private File uri2File(Uri uri){
        String img_path;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = this.managedQuery(uri, proj, null, null, null);
        if(cursor == null){
            img_path = uri.getPath();
        }else{
            int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            img_path = cursor.getString(actual_image_column_index);
        }
        return new File(img_path);
    }
    /***
     * 使用uri 获取文件真实的路径地址
     */
    private String  getRealFilePath(final Context context, final Uri uri ) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    private boolean isCamera() {
        // Reports the current grant state without asking the user.
        return rxPermissions.isGranted(Manifest.permission.CAMERA);
    }
    private boolean isRead() {
        return rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    private boolean isWrite() {
        return rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart, onRestart, onStop and onDestroy each log their own name under the same tag as
        // onCreate and then only call the base method.
        Log.i("aaw234234fefwa", "onStart: ");
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("aaw234234fefwa", "onRestart: ");
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.i("aaw234234fefwa", "onStop: ");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("aaw234234fefwa", "onDestroy: ");
    }
}
