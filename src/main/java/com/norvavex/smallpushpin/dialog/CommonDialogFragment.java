/*
 * Shows a dialog supplied by an OnCallDialog callback inside a DialogFragment, and styles that
 * dialog's window each time the fragment starts. The Builder writes the callback and the window
 * options straight into one fragment's fields. onCreateDialog and onStart read those fields later.
 */
package com.norvavex.smallpushpin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.norvavex.smallpushpin.R;

/**
 * A DialogFragment whose dialog comes from an {@link OnCallDialog}; the Builder sets how it shows.
 */
public class CommonDialogFragment extends DialogFragment {

    /**
     * Makes the dialog the fragment shows.
     */
    public interface OnCallDialog {
        Dialog getDialog(Context context);
    }

    private OnCallDialog onCallDialog;
    private boolean wrapContent;
    private boolean showAnimations;
    /**
     * A negative value means the window's dim is left alone, because onStart applies only values
     * of 0 or more. For example, setDimAmount(0.5f) dims the screen behind the dialog by half.
     */
    private float dimAmount = -1;
    private boolean allActivity;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The callback is set by the Builder's constructor and builds the dialog with the
        // fragment's context. If it returns null, DialogFragment's default dialog is used instead.
        Dialog dialog = onCallDialog.getDialog(requireContext());
        return dialog == null ? super.onCreateDialog(savedInstanceState) : dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // There is no window to style when the fragment has no dialog or the dialog has no window.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // allActivity outranks wrapContent. With both true, the window fills the screen in both
        // directions. With allActivity false and wrapContent true, the dialog keeps its own layout
        // size.
        if (allActivity) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (!wrapContent) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (dimAmount >= 0) {
            window.setDimAmount(dimAmount);
        }
        if (showAnimations) {
            window.setWindowAnimations(R.style.pop_anim_style);
        }
    }

    /**
     * Shows the dialog again after it was hidden.
     */
    public void show() {
        // Re-shows the existing Dialog directly, without a fragment transaction. It does nothing
        // before the dialog has been created.
        if (getDialog() != null) {
            getDialog().show();
        }
    }

    public boolean isShow() {
        return getDialog() != null && getDialog().isShowing();
    }

    public static class Builder {

        /**
         * Each Builder owns one fragment. Every setter writes into it at once, and build returns
         * that same instance every time.
         */
        private final CommonDialogFragment fragment = new CommonDialogFragment();

        public Builder(OnCallDialog onCallDialog) {
            fragment.onCallDialog = onCallDialog;
        }

        public Builder setCancelable(boolean cancelable) {
            fragment.setCancelable(cancelable);
            return this;
        }

        public Builder setWrapContent(boolean wrapContent) {
            fragment.wrapContent = wrapContent;
            return this;
        }

        public Builder setShowAnimations(boolean showAnimations) {
            fragment.showAnimations = showAnimations;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            fragment.dimAmount = dimAmount;
            return this;
        }

        public Builder setAllActivity(boolean allActivity) {
            fragment.allActivity = allActivity;
            return this;
        }

        public CommonDialogFragment build() {
            return fragment;
        }
    }
}
