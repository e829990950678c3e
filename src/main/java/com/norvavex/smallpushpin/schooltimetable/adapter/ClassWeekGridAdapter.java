/*
 * Grid adapter for picking weeks: each cell shows an entry's week number, coloured by its choose
 * flag, and a click hands the full list and the position to a listener. The single, double and all
 * checks scan the list to tell whether the choices match exactly the even indexes, exactly the odd
 * indexes, or every entry. Each check relies on its matching setInit method to start its flag as
 * true. The add and remove methods change the backing list and refresh the grid.
 */
package com.norvavex.smallpushpin.schooltimetable.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.schooltimetable.bean.SchoolClassBean;

import java.util.ArrayList;
import java.util.List;

public class ClassWeekGridAdapter extends BaseAdapter {

  // 上下文
  private Context context;

  // 布局填充
  private LayoutInflater mInflater = null;
  private List<SchoolClassBean.WeekListBean> data;
  /**
   * Results of the last check. They stay false until the matching setInit method sets them true,
   * and once a check finds a mismatch they remain false until set again.
   */
  private boolean single_yn;
  private boolean double_yn;
  private boolean all_yn;
  private OnOneChooseClickListener mOnChooseClickListener;

  // 自定义构造函数
  public ClassWeekGridAdapter(Context context) {
    this.context = context;
    mInflater = LayoutInflater.from(context);
    data = new ArrayList<>();
  }

  @Override
  public int getCount() {
    return data == null ? 0 : data.size();
  }

  @Override
  public Object getItem(int i) {
    return data.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup viewGroup) {
    View view = convertView;
    ViewHolder itemHolder = null;
    if (view == null) {
      mInflater = LayoutInflater.from(context);
      view = mInflater.inflate(R.layout.item_class_week_grid, viewGroup, false);
      itemHolder = new ViewHolder(view);
      view.setTag(itemHolder);
    } else {
      itemHolder = (ViewHolder) view.getTag();
    }
    // Reset on every bind, because a recycled cell may carry state from the position it showed
    // before.
    itemHolder.tv_specific_week.setEnabled(true);
    itemHolder.tv_specific_week.setClickable(true);
    // Chosen cells get the yellow background and white text, and the others get grey with darker
    // text. Both branches set both values because views are reused.
    if (data.get(position).getChoose_yn()) {
      itemHolder.tv_specific_week.setBackground(context.getResources().getDrawable(R.color.COLOR_BLACK_FCBD23));
      itemHolder.tv_specific_week.setTextColor(context.getResources().getColor(R.color.COLOR_WHITE_FFFFFF));
    } else {
      itemHolder.tv_specific_week.setBackground(context.getResources().getDrawable(R.color.COLOR_GRAY_F5F5F5));
      itemHolder.tv_specific_week.setTextColor(context.getResources().getColor(R.color.COLOR_BLACK_999999));
    }
    itemHolder.tv_specific_week.setText(data.get(position).getWeek() + "");
    // Bound fresh for each position so a recycled cell reports its current index.
    itemHolder.tv_specific_week.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.i("awgewag", "onClick:111 " + mOnChooseClickListener);
        if (mOnChooseClickListener != null) {
          Log.i("awgewag", "onClick:222 ");
          mOnChooseClickListener.OnItemChooseClickListener(data, position);
        }
      }
    });
    return view;
  }

  /**
   * 移除所有数据
   */
  public void remove() {
    if (data != null && data.size() > 0) {
      data.removeAll(data);
      this.notifyDataSetChanged();
    }
  }

  public List<SchoolClassBean.WeekListBean> getList() {
    return data;
  }

  public void setInitSingleYn() {
    this.single_yn = true;
  }

  /**
   * Index 0 is the first week, so the even indexes are weeks 1, 3, 5 and so on, and the result is
   * true only if exactly those are chosen. For example, choices [true, false, true] pass, while
   * [true, true, false] fail at index 1. An empty list leaves the flag unchanged.
   */
  public boolean getSingleYn() {
    for (int i = 0; i < data.size(); i++) {
      if (i % 2 == 0 && !data.get(i).getChoose_yn()) {
        single_yn = false;
        return single_yn;
      } else if (i % 2 != 0 && data.get(i).getChoose_yn()) {
        single_yn = false;
        return single_yn;
      }
    }
    return single_yn;
  }

  public void setInitDoubleYn() {
    this.double_yn = true;
  }

  /**
   * Mirror of getSingleYn: true only if the odd indexes (weeks 2, 4, ...) are chosen and every
   * even index is not.
   */
  public boolean getDoubleYn() {
    for (int i = 0; i < data.size(); i++) {
      if (i % 2 != 0 && !data.get(i).getChoose_yn()) {
        double_yn = false;
        return double_yn;
      } else if (i % 2 == 0 && data.get(i).getChoose_yn()) {
        double_yn = false;
        return double_yn;
      }
    }
    return double_yn;
  }

  public void setInitAllYn() {
    this.all_yn = true;
  }

  /**
   * Fails on the first unchosen entry. An empty list returns the flag as it stands.
   */
  public boolean getAllYn() {
    for (int i = 0; i < data.size(); i++) {
      if (!data.get(i).getChoose_yn()) {
        all_yn = false;
        return all_yn;
      }
    }
    return all_yn;
  }

  /**
   * 添加单条数据
   *
   * @param item
   */
  public void addOne(SchoolClassBean.WeekListBean item) {
    if (item != null) {
      data.add(item);
      this.notifyDataSetChanged();
    }
  }

  public List<SchoolClassBean.WeekListBean> getAll() {
    if (data != null) {
      return data;
    }
    return null;
  }

  /**
   * Only negative positions are ignored. A position at or past the size throws
   * IndexOutOfBoundsException from the list.
   */
  public void removeOne(int position) {
    if (position >= 0) {
      data.remove(position);
      this.notifyDataSetChanged();
    }
  }

  /**
   * 添加数据
   *
   * @param entities 数据集合
   */
  public void addAll(List<SchoolClassBean.WeekListBean> entities) {
    // Appends to the current entries. A null list is ignored and no refresh is made.
    if (entities != null) {
      data.addAll(entities);
      this.notifyDataSetChanged();
    }
  }

  static class ViewHolder {
    @BindView(R.id.tv_specific_week)
    TextView tv_specific_week;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }


  public interface OnOneChooseClickListener {
    void OnItemChooseClickListener(List<SchoolClassBean.WeekListBean> list, int position);
  }

  public void setOnChooseClickListener(OnOneChooseClickListener mOnChooseClickListener) {
    this.mOnChooseClickListener = mOnChooseClickListener;
  }
}
