/*
 * Screen with an image and a button. Pressing the button spins the image through one turn, played
 * twice, and tapping the image closes the screen. Views are bound in onCreate, and setListener
 * attaches this activity as the click handler for both. The other base-activity hooks are left
 * empty.
 */
package com.norvavex.smallpushpin.mine.map.presenter;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.base.BaseActivity;

public class TxtDongHuaActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_punch)
    ImageView ivPunch;
    @BindView(R.id.btn)
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donghua);
        // Binding must follow setContentView so the annotated fields find views in the inflated
        // layout; setListener dereferences both fields.
        ButterKnife.bind(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void setListener() {
        btn.setOnClickListener(this);
        ivPunch.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn:
                final ObjectAnimator transAnimator = ObjectAnimator.ofFloat(ivPunch, "rotation", 0, 359);//旋转动画
                // A repeat count of 1 plays the animation twice, so with the 500 ms duration the
                // whole spin takes about 1000 ms.
                transAnimator.setRepeatCount(1);//重复一次
                // A linear interpolator keeps the rotation speed constant, so there is no slowdown
                // where the second pass starts.
                transAnimator.setInterpolator(new LinearInterpolator());
                transAnimator.setDuration(500);
                transAnimator.start();
                break;
            case R.id.iv_punch:
                finish();
                break;
        }
    }
}
