/*
 * Builds and shows the app's modal dialogs on top of CommonDialogFragment. Each public method
 * creates an OnCallDialog whose getDialog inflates a layout into a Dialog styled Base_Dialog and
 * wires its controls. That callback goes to CommonDialogFragment.Builder, and the built fragment
 * is shown under a fixed tag. Buttons that report a result pass "confirm" or "cancel" to the
 * optional IDialogResultListener after a null check, then dismiss the dialog. The first-course
 * guide keeps its GestureDetector in a static field that its touch listener reads. A scale
 * animation with a custom elastic interpolator is also kept here.
 */
package com.norvavex.smallpushpin.dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.mine.key.bean.KeyPasswordBean;

/**
 * <pre>
 *     des  : CommonDialogFragment对话框工具提
 * </pre>
 */
public class DialogFragmentHelper {
    /**
     * Prefix for every tag below, so each tag is the class's simple name, a colon and a suffix,
     * for example DialogFragmentHelper:lode.
     */
    private static final String TAG_HEAD = DialogFragmentHelper.class.getSimpleName();

    //加载拍照进度弹框
    private static final String LODE_TAG = TAG_HEAD + ":lode";
    private static DialogFragmentHelper mInstance;
    //返回键清理后台
    private static final String BACK_APP_TAG = TAG_HEAD + ":back_app";

    //第一次进入app
    private static final String FIRST_COURSE_INFO = TAG_HEAD + ":first_course_info";
    /**
     * Each dialog kind has its own tag, so FragmentManager can find each dialog by tag.
     */
    private static final String UNLOCK_DEVICE = TAG_HEAD + ":unlock_device";
    private static final String UNLOCK_DEVICE_TWO = TAG_HEAD + ":unlock_device_two";
    private static final String STORAGE_INFO = TAG_HEAD + ":storage_info";
    private static final String LIMIT_LOCATION_INFO = TAG_HEAD + ":limit_location_info";
    private static final String LIMIT_CAMERA_INFO = TAG_HEAD + ":limit_camera_info";
    private static final String KEY_PASSWORD_TAG = TAG_HEAD + ":key_password";



    /**
     * 加载框
     *
     * @param fragmentManager   the fragment manager
     * @param resultListener    未使用
     * @param cancelable dialog是否可以取消
     * @return 已添加的加载框
     */
    public static CommonDialogFragment showLodeDialog(FragmentManager fragmentManager, final IDialogResultListener<String[]> resultListener,
                                                      boolean cancelable) {
        CommonDialogFragment.OnCallDialog onCallDialog = new MyLodeDialog();
        // The loader uses wrap-content sizing, no show animation and a light 0.25 dim behind it.
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment.Builder(onCallDialog)
                .setCancelable(cancelable)
                .setWrapContent(true).setShowAnimations(false)
                .setDimAmount(0.25f)
                .build();
        // Added through a transaction committed with commitAllowingStateLoss instead of show(), so
        // calling this after the host's state was saved does not throw. The commit is scheduled
        // rather than run at once, so the fragment may not be attached yet when it is returned.
        fragmentManager.beginTransaction().add(commonDialogFragment, LODE_TAG).commitAllowingStateLoss();
        if (fragmentManager == null) {
            commonDialogFragment.dismiss();
        }
        // The returned fragment is the handle for dismissing the loader later.
        return commonDialogFragment;
    }

    /**
     * Supplies the loading dialog by inflating layout_progress into a Base_Dialog-styled Dialog.
     */
    static class MyLodeDialog implements CommonDialogFragment.OnCallDialog {
        @Override
        public Dialog getDialog(Context context) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_progress, null);
            Dialog dialog = new Dialog(context, R.style.Base_Dialog);
            if (!dialog.isShowing()) {
                ImageView iv_load = inflate.findViewById(R.id.iv_load);
                dialog.setContentView(inflate);
            } else {
                return null;
            }
            return dialog;
        }
    }



    /**
     * 单独处理返回键(退出app)
     *
     * @param fragmentManager the fragment manager
     * @param resultListener  点击确认时返回 "confirm"
     * @param cancelable      the cancelable
     */
    public static void showAppExitDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener,
                                         boolean cancelable) {
        // Cancel only dismisses. Confirm reports "confirm" first and then dismisses, so the
        // listener runs while the dialog is still on screen.
        CommonDialogFragment.OnCallDialog onCallDialog = new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context context) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_back_app, null);

                Dialog dialog = new Dialog(context, R.style.Base_Dialog);
                dialog.setContentView(inflate);

                inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());

                inflate.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                    if (resultListener != null) {
                        resultListener.onDataResult("confirm");
                    }
                    dialog.dismiss();
                });

                return dialog;
            }
        };
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment.Builder(onCallDialog)
                .setCancelable(cancelable)//是否点击空白处dialog关闭
                .setShowAnimations(false).setShowAnimations(false)//不设置对话框动画
                .build();

        // Unlike the loader, this fragment is not returned, so the helper keeps no handle to it.
        commonDialogFragment.show(fragmentManager, BACK_APP_TAG);
    }

    //引导提示，滑动关闭
    public static void showFirstCourseInfoDialog(Context appCompatActivity, FragmentManager fragmentManager, final IDialogResultListener<String> resultListener,
                                         boolean cancelable) {
        CommonDialogFragment.OnCallDialog onCallDialog = new CommonDialogFragment.OnCallDialog() {


            @Override
            public Dialog getDialog(Context context) {
                // The guide plays a looping arrow animation and closes on a swipe over
                // rl_animation instead of through buttons.
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_first_course_info, null);

                RelativeLayout ll_animation = inflate.findViewById(R.id.rl_animation);

                ImageView animation_top_right = inflate.findViewById(R.id.animation_top_right);
                // Slides the arrow image from 200 px right of its place to 200 px left over 1000
                // ms, then reverses, forever. One full back-and-forth cycle therefore takes 2000
                // ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(200f, -200f, 0 , 0 );

                //动画间差值器设置
                translateAnimation.setInterpolator(new LinearInterpolator());

                //动画存在时间设置
                translateAnimation.setDuration(1000);

                //动画重复次数
                translateAnimation.setRepeatCount(Animation.INFINITE);

                //设置动画重复模式，是重新开始（RESTART），还是反向（REVERSE）
                translateAnimation.setRepeatMode(Animation.REVERSE);

                animation_top_right.startAnimation(translateAnimation);



                Dialog dialog = new Dialog(context, R.style.Base_Dialog);
                dialog.setContentView(inflate);

                // Stored in the static field that the touch listener below reads. Each call of
                // getDialog replaces the previous detector, so only the most recently built
                // guide's detector is held there.
                mGestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {

                    @Override
                    public boolean onDown(MotionEvent e) {
                        return false;
                    }

                    // Horizontal movement is tested before vertical. Worked example: a fling from
                    // x=300 to x=220 gives 80 > 40 and dismisses (left). From x=220 to x=300 it
                    // gives -80 < -40 and dismisses (right). From y=100 to y=200 it gives -100 <
                    // -40 and dismisses (down). An upward fling, or one within 40 px on the tested
                    // axes, leaves the dialog open but is still reported as handled.
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        //40 是手指滑动的距离的最小值 为了防止误操作
                        if (e1.getX() - e2.getX() > 40) {//左滑关闭
                            dialog.dismiss();
                            return true;
                        } else if (e1.getX() - e2.getX() < -40) {//右滑关闭
                            dialog.dismiss();
                            return true;
                        } else if (e1.getY() - e2.getY() < -40) {//下滑关闭
                            dialog.dismiss();
                            return true;
                        }

                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {

                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        return true;
                    }

                    @Override
                    public void onShowPress(MotionEvent e) {

                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });

                //监听手势
                ll_animation.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Every touch on the animation area is fed to the detector and consumed by
                        // returning true. That keeps the later MOVE and UP events coming to this
                        // listener, so a fling can be recognised.
                        mGestureDetector.onTouchEvent(event);
                        return true;
                    }
                });


                return dialog;
            }
        };
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment.Builder(onCallDialog)
                .setCancelable(cancelable)//是否点击空白处dialog关闭
                .setShowAnimations(false).setShowAnimations(false)//不设置对话框动画
                .setAllActivity(true)
                .build();

        commonDialogFragment.show(fragmentManager, FIRST_COURSE_INFO);

    }


    //引导提示弹框监听的手势
    public static GestureDetector mGestureDetector;



    //解锁设备
    public static void showUnlockDeviceDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener,
                                                 boolean cancelable) {
        CommonDialogFragment.OnCallDialog onCallDialog = new CommonDialogFragment.OnCallDialog() {

            @Override
            public Dialog getDialog(Context context) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_unlock_device, null);

                Dialog dialog = new Dialog(context, R.style.Base_Dialog);
                dialog.setContentView(inflate);


                // The only wired control is rl_cancel, which dismisses without reporting a result.
                inflate.findViewById(R.id.rl_cancel).setOnClickListener(v -> dialog.dismiss());

                return dialog;
            }
        };
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment.Builder(onCallDialog)
                .setCancelable(cancelable)//是否点击空白处dialog关闭
                .setShowAnimations(false).setShowAnimations(false)//不设置对话框动画
                .setWrapContent(false)
                .build();

        commonDialogFragment.show(fragmentManager, UNLOCK_DEVICE);
    }


    //解锁设备第二状态
    public static void showUnlockDeviceTwoDialog(FragmentManager fragmentManager, final IDialogResultListener<String> resultListener,
                                              boolean cancelable) {
        CommonDialogFragment.OnCallDialog onCallDialog = new CommonDialogFragment.OnCallDialog() {

            @Override
            public Dialog getDialog(Context context) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_unlock_device_two, null);

                Dialog dialog = new Dialog(context, R.style.Base_Dialog);
                dialog.setContentView(inflate);


                inflate.findViewById(R.id.rl_cancel).setOnClickListener(v -> dialog.dismiss());
                // Confirm reports "confirm" and then dismisses, while cancel dismisses without
                // calling the listener.
                inflate.findViewById(R.id.rl_confirm).setOnClickListener(v -> {
                    if (resultListener != null) {
                        resultListener.onDataResult("confirm");
                    }
                    dialog.dismiss();
                });


                return dialog;
            }
        };
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment.Builder(onCallDialog)
                .setCancelable(cancelable)//是否点击空白处dialog关闭
                .setShowAnimations(false).setShowAnimations(false)//不设置对话框动画
                .build();

        commonDialogFragment.show(fragmentManager, UNLOCK_DEVICE_TWO);
    }

    //存储限制
    public static void showStorageInfoDialog(FragmentManager fragmentManager, String info, final IDialogResultListener<String> resultListener,
                                                       boolean cancelable) {
        CommonDialogFragment.OnCallDialog onCallDialog = new CommonDialogFragment.OnCallDialog() {

            @Override
            public Dialog getDialog(Context context) {
                // info is shown as given in tv_info. Confirm reports "confirm", and cancel only
                // dismisses.
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_storage_info, null);
                ((TextView) inflate.findViewById(R.id.tv_info)).setText(info);
                Dialog dialog = new Dialog(context, R.style.Base_Dialog);
                dialog.setContentView(inflate);


                inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
                inflate.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                    if (resultListener != null) {
                        resultListener.onDataResult("confirm");
                    }
                    dialog.dismiss();
                });


                return dialog;
            }
        };
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment.Builder(onCallDialog)
                .setCancelable(cancelable)//是否点击空白处dialog关闭
                .setShowAnimations(false).setShowAnimations(false)//不设置对话框动画
                .build();

        commonDialogFragment.show(fragmentManager, STORAGE_INFO);
    }

    //定位限制
    public static void showLimitLocationInfoDialog(FragmentManager fragmentManager, String info, final IDialogResultListener<String> resultListener,
                                                boolean cancelable) {
        CommonDialogFragment.OnCallDialog onCallDialog = new CommonDialogFragment.OnCallDialog() {

            @Override
            public Dialog getDialog(Context context) {
                // info fills tv_info. The buttons behave as in the storage dialog: only confirm
                // reaches the listener.
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_limit_location_info, null);
                ((TextView) inflate.findViewById(R.id.tv_info)).setText(info);
                Dialog dialog = new Dialog(context, R.style.Base_Dialog);
                dialog.setContentView(inflate);


                inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
                inflate.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                    if (resultListener != null) {
                        resultListener.onDataResult("confirm");
                    }
                    dialog.dismiss();
                });


                return dialog;
            }
        };
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment.Builder(onCallDialog)
                .setCancelable(cancelable)//是否点击空白处dialog关闭
                .setShowAnimations(false).setShowAnimations(false)//不设置对话框动画
                .build();

        commonDialogFragment.show(fragmentManager, LIMIT_LOCATION_INFO);
    }

    //相机限制
    public static void showLimitCameraInfoDialog(FragmentManager fragmentManager, String info, final IDialogResultListener<String> resultListener,
                                                   boolean cancelable) {
        CommonDialogFragment.OnCallDialog onCallDialog = new CommonDialogFragment.OnCallDialog() {

            @Override
            public Dialog getDialog(Context context) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_limit_camera_info, null);
                ((TextView) inflate.findViewById(R.id.tv_info)).setText(info);
                Dialog dialog = new Dialog(context, R.style.Base_Dialog);
                dialog.setContentView(inflate);


                // Unlike the storage and location dialogs, cancel here also reports, sending
                // "cancel". The listener can therefore tell the two choices apart.
                inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                    if (resultListener != null) {
                        resultListener.onDataResult("cancel");
                    }
                    dialog.dismiss();
                });
                inflate.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                    if (resultListener != null) {
                        resultListener.onDataResult("confirm");
                    }
                    dialog.dismiss();
                });


                return dialog;
            }
        };
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment.Builder(onCallDialog)
                .setCancelable(cancelable)//是否点击空白处dialog关闭
                .setShowAnimations(false).setShowAnimations(false)//不设置对话框动画
                .build();

        commonDialogFragment.show(fragmentManager, LIMIT_CAMERA_INFO);
    }

    public static void showKeyPasswordDialog(FragmentManager fragmentManager, KeyPasswordBean bean, final IDialogResultListener<String> resultListener,
                                                 boolean cancelable) {
        CommonDialogFragment.OnCallDialog onCallDialog = new CommonDialogFragment.OnCallDialog() {

            @Override
            public Dialog getDialog(Context context) {
                // bean must be non-null when the dialog is built. Its data fills tv_number and its
                // count is joined into the description, so a count of 3 reads 今日还可以再领取3个密码.
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_key_password, null);
                ((TextView) inflate.findViewById(R.id.tv_number)).setText(bean.getData());
                ((TextView) inflate.findViewById(R.id.tv_describe)).setText("今日还可以再领取"+bean.getCount()+"个密码");
                Dialog dialog = new Dialog(context, R.style.Base_Dialog);
                dialog.setContentView(inflate);


                // The close icon is the only control, and closing reports "confirm"; this dialog
                // has no separate cancel result.
                inflate.findViewById(R.id.iv_close).setOnClickListener(v -> {
                    if (resultListener != null) {
                        resultListener.onDataResult("confirm");
                    }
                    dialog.dismiss();
                });

                return dialog;
            }
        };
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment.Builder(onCallDialog)
                .setCancelable(cancelable)//是否点击空白处dialog关闭
                .setShowAnimations(false).setShowAnimations(false)//不设置对话框动画
                .build();

        commonDialogFragment.show(fragmentManager, KEY_PASSWORD_TAG);
    }











    /**
     * Grows the view from half size to full size on both axes over 1000 ms, with JellyInterpolator
     * making the scale overshoot before it settles.
     */
    private static void progressAnimator(View view){
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f));
        objectAnimator.setDuration(1000);
        objectAnimator.setInterpolator(new JellyInterpolator());
        objectAnimator.start();

    }


    /**
     * Elastic easing: getInterpolation replaces the linear curve entirely, and factor sets the
     * period of the oscillation.
     */
    static class JellyInterpolator extends LinearInterpolator {
    private float factor;

    public JellyInterpolator() {
            this.factor = 0.15f;
        }

        /**
         * Computes 2^(-10t)·sin((t − factor/4)·2π/factor) + 1, a sine with period 0.15 whose swing
         * halves every 0.1 of input. At t=0 the sine is sin(−π/2) = −1, giving 0. At t=0.075 the
         * value peaks near 1.595, so progressAnimator's scale reaches 0.5 + 0.5·1.595 ≈ 1.30. At
         * t=1 it ends at about 1.0005.
         */
        @Override
        public float getInterpolation(float input) {
            return (float) (Math.pow(2,-10 * input)
                    * Math.sin((input - factor / 4) * (2 * Math.PI) / factor)
                    + 1);
        }
    }


}
