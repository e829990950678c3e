package com.norvavex.smallpushpin.dialog;

/**
 * <pre>
 *     des  : 对话框结果回调接口
 * </pre>
 */
public interface IDialogResultListener<T> {

    /**
     * Call back.
     *
     * @param data the result data
     */
    void onDataResult(T data);
}
