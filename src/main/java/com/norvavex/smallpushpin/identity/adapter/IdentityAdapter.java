/*
 * Shows the identity detail entries as a list of key and value rows in a RecyclerView. Callers
 * fill it with addAll and empty it with remove; both refresh the whole list. Each row's views come
 * from the holder's Butter Knife binding when the holder is created.
 */
package com.norvavex.smallpushpin.identity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.identity.bean.IdentityBean;

import java.util.ArrayList;
import java.util.List;

  public class IdentityAdapter extends RecyclerView.Adapter<IdentityAdapter.IdentityViewHolder> {

    private Context context;
    private LayoutInflater mInflater = null;

    /**
     * Starts empty and is only ever changed in place, so the null check in getItemCount is not
     * reached through the code shown here.
     */
    private List<IdentityBean.DataBean.UserDetailBean> data = new ArrayList<>();

    public IdentityAdapter(Context context) {
      this.context = context;
      mInflater = LayoutInflater.from(context);
    }

    @Override
    public IdentityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Passing the parent with attachToRoot false gives the row the parent's layout params while
      // leaving the attaching to RecyclerView.
      View view = LayoutInflater.from(context).inflate(R.layout.item_identity, parent, false);
      return new IdentityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IdentityViewHolder holder, int position) {
      // A colon is added after the key, so an entry with key "Name" and value "Li" shows "Name:"
      // next to "Li".
      holder.tv_key.setText(data.get(position).getKey() + ":");
      holder.tv_value.setText(data.get(position).getValue());
    }

    @Override
    public int getItemCount() {
      return data == null ? 0 : data.size();
    }

    /**
     * Removing the list from itself empties it; the refresh is skipped when the list is already
     * empty.
     */
    public void remove() {
      if (data != null && data.size() > 0) {
        data.removeAll(data);
        notifyDataSetChanged();
      }
    }

    /**
     * Appends rather than replaces, so callers that want fresh content call remove first; a null
     * list is ignored without a refresh.
     */
    public void addAll(List<IdentityBean.DataBean.UserDetailBean> list) {
      if (list != null) {
        data.addAll(list);
        notifyDataSetChanged();
      }
    }

    class IdentityViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.tv_key)
      TextView tv_key;
      @BindView(R.id.tv_value)
      TextView tv_value;

      public IdentityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }
  }
