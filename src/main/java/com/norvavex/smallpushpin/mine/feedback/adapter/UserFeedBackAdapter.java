/*
 * Adds a trailing add cell to the leave-image adapter. While the image count is below maxSize, one
 * extra position after the last image reports TYPE_ADD, is inflated from its own layout and calls
 * onAdd when tapped; every other position is handled by the parent. The two setters are overridden
 * to keep local copies of maxSize and the listener while still passing both to the parent.
 */
package com.norvavex.smallpushpin.mine.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.mine.feedback.listener.OnAddPicturesListener;
import com.norvavex.smallpushpin.mine.leave.adapter.LeaveApplicationAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 反馈图片：请假图片的缩略图（点按查看、长按删除），图片不足上限时最后多一格“添加图片”，点按回调 onAdd
 */
public class UserFeedBackAdapter extends LeaveApplicationAdapter {

    /**
     * Returned for the add position and checked in onCreateViewHolder to choose the add layout.
     */
    private static final int TYPE_ADD = -1;
    /**
     * Starts at 0, so until setMaxSize is called getItemCount never adds the extra cell.
     */
    private int maxSize;
    private OnAddPicturesListener addListener;

    public UserFeedBackAdapter(Context context, List<String> datas, RecyclerView mRecyclerView) {
        super(context, datas, mRecyclerView);
    }

    @Override
    public void setMaxSize(int maxSize) {
        super.setMaxSize(maxSize);
        this.maxSize = maxSize;
    }

    @Override
    public void setOnAddPicturesListener(OnAddPicturesListener listener) {
        super.setOnAddPicturesListener(listener);
        this.addListener = listener;
    }

    private boolean isAdd(int position) {
        // The add cell sits at index size, one past the last image: with 3 images, positions 0 to
        // 2 are images and 3 is the add cell.
        return position == getDatas().size();
    }

    @Override
    public int getItemCount() {
        // With maxSize 4: 3 images give 4 items including the add cell, while 4 images give 4
        // items and no add cell.
        return getDatas().size() < maxSize ? getDatas().size() + 1 : getDatas().size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAdd(position) ? TYPE_ADD : super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_feedback_pic_add, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (isAdd(position)) {
            // addListener is read at click time, so a listener set after binding still applies;
            // with none set, taps do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (addListener != null) {
                    addListener.onAdd();
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
