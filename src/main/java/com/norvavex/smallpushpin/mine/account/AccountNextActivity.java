/*
 * Static screen confirming that a cancellation request was sent; the back button finishing the
 * activity is its only behavior. ivBack is filled by ButterKnife, so setListener relies on binding
 * having been done after setContentView and before it runs, or ivBack is still null.
 */
package com.norvavex.smallpushpin.mine.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.base.BaseActivity;

/**
 * 注销申请已发送
 */
public class AccountNextActivity extends BaseActivity {

    /**
     * ButterKnife can't fill private fields, so these stay package-visible; each id must exist in
     * activity_account_next.
     */
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_account_cancle_icon_success)
    ImageView ivAccountCancleIconSuccess;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_success_show)
    TextView tvSuccessShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_next);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }
}
