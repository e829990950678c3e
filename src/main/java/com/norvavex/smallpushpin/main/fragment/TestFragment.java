/*
 * A fragment that only gives BaseFragment its layout, fragment_test. Its listener, init and load
 * hooks do nothing.
 */
package com.norvavex.smallpushpin.main.fragment;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.base.BaseFragment;

public class TestFragment extends BaseFragment  {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test;//对应的前台布局
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }
}
