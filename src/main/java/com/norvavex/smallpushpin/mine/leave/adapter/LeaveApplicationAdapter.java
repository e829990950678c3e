/*
 * Shows picture addresses from a shared list as rows in the leave_item_pic layout. Tapping a
 * picture opens a full-screen viewer, and a long-press opens a popup menu that deletes it. The
 * constructor builds the delete menu and the Transferee viewer config once, and both read the same
 * getDatas() list that convert binds. A long-press records the row's position in deletePosition,
 * and the menu click handler removes that entry. When the list becomes empty, the handler calls
 * listener.onRemoveAll. setMaxSize writes into the config that the constructor builds.
 */
package com.norvavex.smallpushpin.mine.leave.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.giftedcat.picture.lib.photoview.GlideImageLoader;
import com.giftedcat.picture.lib.photoview.style.index.NumberIndexIndicator;
import com.giftedcat.picture.lib.photoview.style.progress.ProgressBarIndicator;
import com.giftedcat.picture.lib.photoview.transfer.TransferConfig;
import com.giftedcat.picture.lib.photoview.transfer.Transferee;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.mine.feedback.listener.OnAddPicturesListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import me.kareluo.ui.PopupMenuView;

public class LeaveApplicationAdapter extends CommonAdapter<String> {
    protected Transferee transferee;
    protected TransferConfig config;
    OnAddPicturesListener listener;
    private Context context;
    /**
     * Index the next delete removes. Each long-press writes it just before the menu shows, and the
     * menu click handler reads it.
     */
    private int deletePosition;
    PopupMenuView menuView;

    public LeaveApplicationAdapter(Context context, List<String> datas, RecyclerView mRecyclerView) {
        super(context, R.layout.leave_item_pic, datas);
        this.context = context;
        initDeleteMenu();
        initTransfer(mRecyclerView);
    }

    /**
     * Passes the limit straight into the viewer config created in the constructor, so it must not
     * be called before construction finishes.
     */
    public void setMaxSize(int maxSize) {
        config.setMax(maxSize);
    }

    public void setOnAddPicturesListener(OnAddPicturesListener listener) {
        this.listener = listener;
    }

    private void initTransfer(RecyclerView mRecyclerView) {
        // 构建transferee实例，并设置相应配置
        transferee = Transferee.getDefault(context);
        // 一些配置
        config = TransferConfig.build()
                //确定所有ImageView需要显示的图片的地址
                .setSourceImageList(getDatas())
                //确定进度条的指示器
                .setProgressIndicator(new ProgressBarIndicator())
                //确定数字索引的指示器
                .setIndexIndicator(new NumberIndexIndicator())
                //设置使用默认的图片加载器即Glide
                .setImageLoader(GlideImageLoader.with(context.getApplicationContext()))
                //设置使单图点击的时候仅显示已加载的图片，未加载的图片不显示
                .setJustLoadHitImage(true)
                //绑定ImageView所在的容器以实现原图所在的Rect的获取，使单图点击浏览的动画更自然
                //如果 RecyclerView 跟随页面滚动，需要使用 bindRecyclerView 方法
                .bindRecyclerView(mRecyclerView, R.id.iv_thum);
    }

    private void initDeleteMenu() {
        menuView = new PopupMenuView(context, R.menu.menu_pop, new MenuBuilder(context));
        menuView.setSites(0);
        // Whichever menu item is tapped, the picture at deletePosition is removed.
        // notifyDataSetChanged then rebinds every row, so each row's click and long-press
        // listeners capture its new position after the entries shift.
        menuView.setOnMenuClickListener((position, menu) -> {
            getDatas().remove(deletePosition);
            if (getDatas().size() <= 0) {
                // The listener is optional; with none set, emptying the list only refreshes the
                // rows.
                if (listener != null)
                    listener.onRemoveAll();
            }
            notifyDataSetChanged();
            return true;
        });
    }

    @Override
    protected void convert(ViewHolder holder, String item, final int position) {
        ImageView iv = holder.getView(R.id.iv_thum);
        if (item.equals("")) {
            //空地址时隐藏
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(item).into(iv);
        iv.setOnClickListener(new PicturesClickListener(position));
        //长按监听
        iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deletePosition = position;
                // Items at positions 0, 1 and 2 show the menu with sites 3, and all others with
                // sites 0. The value is set again on every long-press because all rows share the
                // one menu instance.
                if (position < 3) {
                    menuView.setSites(3);
                } else {
                    menuView.setSites(0);
                }
                menuView.show(v);
                // Returning true consumes the long-press, so lifting the finger opens no viewer.
                return true;
            }
        });
    }

    private class PicturesClickListener implements View.OnClickListener {
        int position;

        public PicturesClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_thum:
                    config.setNowThumbnailIndex(position);
                    // The source list is set again on every tap, so the viewer reflects deletions
                    // made since the constructor. The thumbnail index must be a position in that
                    // same list.
                    config.setSourceImageList(getDatas());
                    transferee.apply(config).show();
                    break;
            }
        }
    }
}
