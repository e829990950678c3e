/*
 * Adds nothing to AppCompatEditText, and its only constructor takes layout attributes, so it is
 * inflated from XML.
 */
package com.norvavex.smallpushpin.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框
 */
public class HWEditText extends AppCompatEditText {

    public HWEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
