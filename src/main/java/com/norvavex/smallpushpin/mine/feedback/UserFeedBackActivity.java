/*
 * Collects a typed feedback message and an optional single picture, then submits them as encrypted
 * parameters. Tapping commit validates the text and takes one of two paths. With no picture, it
 * sends the feedback at once. With a picture, it first compresses and uploads it, and only when
 * showUpLoadFileData gets a parsable reply does it send the feedback with the returned value as
 * img. The fields type_info and info carry the user's choices across that asynchronous gap, and
 * showFeedBackInfo closes the screen once the server answers.
 */
package com.norvavex.smallpushpin.mine.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.giftedcat.picture.lib.selector.MultiImageSelector;
import com.umeng.analytics.MobclickAgent;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.mine.bean.UpLoadFileBean;
import com.norvavex.smallpushpin.mine.contract.UpLoadFileContract;
import com.norvavex.smallpushpin.mine.feedback.adapter.UserFeedBackAdapter;
import com.norvavex.smallpushpin.mine.feedback.contract.FeedBackContract;
import com.norvavex.smallpushpin.mine.feedback.listener.OnAddPicturesListener;
import com.norvavex.smallpushpin.mine.feedback.presenter.FeedBackPresenter;
import com.norvavex.smallpushpin.mine.presenter.UpLoadFilePresenter;
import com.norvavex.smallpushpin.utils.BitmapUtil;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.NavigationBarUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;
import com.norvavex.smallpushpin.utils.view.HWEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class UserFeedBackActivity extends BaseActivity implements UpLoadFileContract.IUpLoadFileView, FeedBackContract.IFeedBackView, View.OnClickListener {
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_user_feedback)
    TextView tvUserFeedback;
    @BindView(R.id.rb_graduation)
    RadioButton rbGraduation;
    @BindView(R.id.rb_change_phone)
    RadioButton rbChangePhone;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.rg_change)
    RadioGroup rgChange;
    @BindView(R.id.tv_info_reason)
    TextView tvInfoReason;
    @BindView(R.id.edit_login_phone)
    HWEditText editLoginPhone;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.tv_edit_describe)
    TextView tvEditDescribe;
    /**
     * Filled by the text watcher added in onResume with the text as it was before each edit.
     */
    private CharSequence textBeforeChange;

    /**
     * Request code passed to the image selector and matched again in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;
    private String pic_uri;
    /**
     * The same list instance is shared with the adapter and handed to the selector, so it is
     * cleared and refilled in place rather than replaced.
     */
    List<String> mSelectList;
    private UserFeedBackAdapter adapter;

    /**
     * Feedback type sent to the server: "1", "2" or "3" according to the checked radio button. It
     * stays "1" until the group reports a change.
     */
    private String type_info = "1";
    /**
     * Kept so the feedback text survives the picture upload and can be sent from
     * showUpLoadFileData.
     */
    private String info;
    /**
     * mvp接口调用
     */
    private UpLoadFileContract.IUpLoadFilePresenter mUpLoadPresenter;
    /**
     * Created once and cleared on every submit, so no value from an earlier request lingers.
     */
    private Map<String, Object> feedbackparams;
    private FeedBackContract.IFeedBackPresenter feedbackPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // 进入页面时默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //需要让button在有导航栏的全面屏手机和没有导航栏的手机适配一致
        //获取导航栏的高度
        int naviationbarHeight = NavigationBarUtils.getNavigationBarHeight(this);
        //重新给button设置布局方式
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnCommit.getLayoutParams();
        // Lifts the commit button above any navigation bar. For example, a 126 px bar plus 22dp at
        // density 3 (66 px) gives a 192 px bottom margin, and the int cast drops any fraction.
        layoutParams.bottomMargin = (int) (naviationbarHeight + getResources().getDimension(R.dimen.dimens_22_dp));
        btnCommit.setLayoutParams(layoutParams);

        //记录输入变化前的内容
        editLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stores the sequence the editor passes before the change is applied.
                textBeforeChange = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mSelectList = new ArrayList<>();
        // Pictures are laid out three per row.
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new UserFeedBackAdapter(this, mSelectList, rvPic);

        // Only one picture is allowed, matching the count of 1 requested from the selector.
        adapter.setMaxSize(1);
        rvPic.setAdapter(adapter);
        adapter.setOnAddPicturesListener(new OnAddPicturesListener() {
            @Override
            public void onAdd() {
                pickImage();
            }

            @Override
            public void onRemoveAll() {

            }
        });

        // Translates the checked button into the type code; an id that matches none of the three
        // leaves the previous value.
        rgChange.setOnCheckedChangeListener((group, checkedId) -> {
            if (R.id.rb_graduation == checkedId) {
                type_info = "1";
            } else if (R.id.rb_change_phone == checkedId) {
                type_info = "2";
            } else if (R.id.rb_other == checkedId) {
                type_info = "3";
            }
        });

    }

    @Override
    public void loadData() {

    }


    private void pickImage() {
        MultiImageSelector selector = MultiImageSelector.create(this);
        selector.showCamera(true);
        // Limits the pick to one image while still using the multi-select screen, so the result
        // arrives as a list.
        selector.count(1);
        selector.multi();
        // Passes the current selection so the picker opens with it already marked.
        selector.origin(mSelectList);
        selector.start(this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // The selector returns its picks as string paths under "select_result".
                List<String> list = data.getStringArrayListExtra("select_result");
                // Replaces the contents of the shared list and then notifies the adapter so the
                // grid redraws with the new selection.
                mSelectList.clear();
                mSelectList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                // Blank text stops the submit with a prompt, so no request is made.
                if (TextUtils.isEmpty(editLoginPhone.getText().toString())) {
                    ToastUtils.showShort(UserFeedBackActivity.this, "请填写您的建议和意见");
                } else {
                    info = editLoginPhone.getText().toString();
                    // Only the first selected picture is used; an empty selection becomes an empty
                    // path.
                    if (adapter.getDatas().size() > 0) {
                        pic_uri = adapter.getDatas().get(0);
                    } else {
                        pic_uri = "";
                    }
                    if (!TextUtils.isEmpty(pic_uri)) {
                        // Compresses the picture to a new file before upload. The feedback itself
                        // is sent later from showUpLoadFileData, not here.
                        String filePath = BitmapUtil.compressImage(pic_uri);
                        MediaType textType = MediaType.parse("text/plain");
                        commitFilePortrait(MyApplication.getInstance().getTokenStatu().getPhone(), MyApplication.getInstance().getTokenStatu().getToken(), "2", new File(filePath));
                    } else {
                        // With no picture, the feedback is sent straight away with an empty img
                        // value.
                        commitFeedbackInfo(type_info, info, "");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传反馈图片
     */
    public void commitFilePortrait(String phone, String token, String fileType, File file) {
        // The presenter is created on first use and reused for later uploads.
        if (mUpLoadPresenter == null) {
            mUpLoadPresenter = new UpLoadFilePresenter(this);
        }
        MediaType textType = MediaType.parse("text/plain");
        Map<String, RequestBody> fileUpload = new HashMap<>();
        fileUpload.clear();
        // Each text field becomes a text/plain part keyed by its form name.
        fileUpload.put("mobile", RequestBody.create(textType, phone));
        fileUpload.put("token", RequestBody.create(textType, token));
        fileUpload.put("fileType", RequestBody.create(textType, fileType));
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes in a part named dataFile that carries the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("dataFile", file.getName(), fileRequestBody);
        // The activity is passed both as the view that receives the reply and as the lifecycle
        // provider for the request.
        mUpLoadPresenter.getDataFromNet(fileUpload, part, this);
    }

    /**
     * 请求用户反馈
     */
    private void commitFeedbackInfo(String type, String description, String img) {
        if (feedbackPresenter == null) {
            feedbackPresenter = new FeedBackPresenter(this);
        }

        if (feedbackparams == null) {
            feedbackparams = new HashMap<>();
        }

        feedbackparams.clear();
        // Phone, token and building id are read from the application's current login state at the
        // moment of submitting.
        feedbackparams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        feedbackparams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        feedbackparams.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        feedbackparams.put("type", type);
        feedbackparams.put("description", description);
        feedbackparams.put("img", img);
        // The map is serialized to a JSON object string before it is encrypted.
        JSONObject jsonObject = new JSONObject(feedbackparams);
        try {
            // The whole JSON string is encrypted by CryptLibHelper with the given key and IV
            // strings, and only the ciphertext is sent.
            String encryptParams = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_AES_KEY", "YOUR_AES_IV");
            feedbackPresenter.getFeedBackFromNet(encryptParams, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFeedBackInfo(String result) {
        // Records a feedback analytics event before confirming and closing the screen.
        MobclickAgent.onEvent(MyApplication.getInstance(), "UserFeedbackEvent");
        ToastUtils.showShort(UserFeedBackActivity.this, "用户反馈成功");
        finish();
    }

    @Override
    public void showUpLoadFileData(String result) {
        // A reply that cannot be parsed into UpLoadFileBean is shown to the user as-is, and the
        // feedback is not sent.
        UpLoadFileBean response = JsonUtils.getResponseObject(result, UpLoadFileBean.class);
        if (response == null) {
            ToastUtils.showShort(this, result);
            return;
        }
        //直接提交信息
        commitFeedbackInfo(type_info, info, response.getData());
    }


}
