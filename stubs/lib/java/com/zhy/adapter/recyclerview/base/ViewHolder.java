// Stand-in for the base-rvadapter library's ViewHolder (com.zhy.adapter.recyclerview.base): finds the
// item's child views by id.
package com.zhy.adapter.recyclerview.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
