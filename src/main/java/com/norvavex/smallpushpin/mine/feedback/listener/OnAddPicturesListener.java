/*
 * Callbacks a host implements to react when a picture is added or when all pictures are removed.
 */
package com.norvavex.smallpushpin.mine.feedback.listener;

public interface OnAddPicturesListener {
    //添加照片方法
    void onAdd();
    //全部照片删除
    void onRemoveAll();
}
