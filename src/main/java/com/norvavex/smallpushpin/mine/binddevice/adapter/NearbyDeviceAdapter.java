/*
 * Shows scanned nearby devices in a RecyclerView and labels each row with a signal strength
 * derived from its RSSI and with its lock MAC. Bind-button clicks go to a listener supplied by the
 * caller. A refresh flag is shared between the button's touch handler and canNotiviy. Pressing the
 * button turns the flag off, so refreshes requested through canNotiviy are skipped. Delayed tasks
 * turn the flag back on and refresh 500 ms after the press and again 500 ms after the release.
 */
package com.norvavex.smallpushpin.mine.binddevice.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.intelspace.library.module.Device;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.utils.RssiUtil;

import java.util.List;

public class NearbyDeviceAdapter extends RecyclerView.Adapter<NearbyDeviceAdapter.IdentityViewHolder> {
    private LayoutInflater mInflater = null;
    /**
     * The caller's list is kept by reference, so addAll and remove change that same list as well.
     */
    private List<Device> data;
    private Context context;

    public NearbyDeviceAdapter(Context context, List<Device> data) {
        this.data = data;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * While false, canNotiviy does nothing, but addAll and remove still refresh directly.
     */
    private boolean isCanRefresh = true;

    public void setCanRefresh(boolean isCanRefresh) {
        this.isCanRefresh = isCanRefresh;
    }

    public void canNotiviy() {
        if (isCanRefresh) {
            notifyDataSetChanged();
        }
    }

    private IDialogResultListener<Device> resultListener;

    public void setItemClick(IDialogResultListener<Device> resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public IdentityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_nearby_device, parent, false);
        return new IdentityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IdentityViewHolder holder, final int position) {
        int rssi = data.get(position).getRssi();
        // RssiUtil.getDistance is recomputed for each check. A distance below 3 reads strong, 3 to
        // 10 inclusive reads medium and anything above 10 reads weak. So a distance of 10 gives
        // medium and 11 gives weak.
        if (RssiUtil.getDistance(rssi) < 3) {
            holder.tv_signal.setText("信号:    强");
        } else if (RssiUtil.getDistance(rssi) >= 3 && RssiUtil.getDistance(rssi) <= 10) {
            holder.tv_signal.setText("信号:    中");
        } else {
            holder.tv_signal.setText("信号:    弱");
        }
        holder.tv_type.setText("类型:    门禁");
        final Device device = data.get(position);
        holder.tv_mac.setText("MAC:    " + device.getLockMac());
        holder.btn_bind.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN disables refreshing and queues a task that re-enables it and
                // refreshes 500 ms later, even if the finger is still down. ACTION_UP queues one
                // more such task. Returning false leaves the event to the button, so the click
                // listener still fires.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setCanRefresh(false);
                        resetListRefreshState();
                        break;
                    case MotionEvent.ACTION_UP:
                        resetListRefreshState();
                        break;
                }
                return false;
            }
        });

        holder.btn_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is invoked without a null check, so setItemClick must be called
                // before any click.
                resultListener.onDataResult(device);
            }
        });
    }

    private void resetListRefreshState() {
        // new Handler() binds to the calling thread's Looper, here the main thread that delivers
        // touch events, so the delayed refresh runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setCanRefresh(true);
                canNotiviy();
            }
        }, 500);

    }

    class IdentityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_signal)
        TextView tv_signal;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_mac)
        TextView tv_mac;
        @BindView(R.id.btn_bind)
        Button btn_bind;

        public IdentityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    public List<Device> getAllDevice() {
        return this.data;
    }

    /**
     * Appends a non-null list to the shared list and refreshes at once, regardless of
     * isCanRefresh.
     */
    public void addAll(List<Device> list) {
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空当前List的数据
     */
    public void remove() {
        if (data != null && data.size() > 0) {
            // Empties the list in place, including the caller's original list, and refreshes
            // regardless of isCanRefresh. An already empty list skips the refresh.
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }

}
