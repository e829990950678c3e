/*
 * Grid adapter over a list of week entries that shows each entry's week number and marks one cell,
 * the current week, with a separate layout. addAll appends entries and records the current week
 * and whether it falls within the semester. getItemViewType uses these to pick the layout, and
 * getView reuses holders stored in view tags. Each click passes the whole list and the position to
 * the registered listener.
 */
package com.norvavex.smallpushpin.schooltimetable.adapter;

import android.content.Context;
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

public class ClassAllDayGridAdapter extends BaseAdapter {
  public final int TYPE_NOW = 0; // 当前项
  public final int TYPE_OTHER = 1; // 其他项

  // 上下文
  private Context context;

  // 布局填充
  private LayoutInflater mInflater = null;
  private List<SchoolClassBean.WeekListBean> data;


  /**
   * One-based: the cell at index currentWeek - 1 is the highlighted one, so currentWeek 3
   * highlights the third cell.
   */
  private int currentWeek;
  /**
   * When false, no cell is highlighted, whatever currentWeek holds.
   */
  private boolean isSemesterWeek;
  private OnChooseDayClickListener mOnChooseDayClickListener;

  // 自定义构造函数
  public ClassAllDayGridAdapter(Context context) {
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
  public int getViewTypeCount() {
    // Must match the two layouts so the grid recycles a converted view only into a position of the
    // same type, which keeps the tag cast in getView valid.
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    // For example, with isSemesterWeek true and currentWeek 1, only position 0 is TYPE_NOW. A
    // currentWeek of 0 or beyond the list size matches no position.
    if (isSemesterWeek && position == currentWeek - 1) {
      return TYPE_NOW;
    } else {
      return TYPE_OTHER;
    }
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup viewGroup) {
    View view = convertView;
    NowViewHolder nowViewHolder = null;
    OtherViewHolder otherViewHolder = null;
    int type = getItemViewType(position);
    if (view == null) {
      mInflater = LayoutInflater.from(context);
      if (type == TYPE_NOW) {
        view = mInflater.inflate(R.layout.item_all_day_grid_now, viewGroup, false);
        nowViewHolder = new NowViewHolder(view);
        view.setTag(nowViewHolder);
      } else if (type == TYPE_OTHER) {
        view = mInflater.inflate(R.layout.item_all_day_grid_other, viewGroup, false);
        otherViewHolder = new OtherViewHolder(view);
        view.setTag(otherViewHolder);
      }

    } else {
      // The recycled view's tag holds a holder of the same type, because views are kept per type
      // as declared by getViewTypeCount.
      if (type == TYPE_NOW) {
        nowViewHolder = (NowViewHolder) view.getTag();
      } else if (type == TYPE_OTHER) {
        otherViewHolder = (OtherViewHolder) view.getTag();
      }
    }

    switch (type) {
      case TYPE_NOW:
        nowViewHolder.tv_specific_week_day.setText(data.get(position).getWeek() + "");
        // The listener is set again on each bind so the click reports this position, not the one
        // the recycled view showed before.
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (mOnChooseDayClickListener != null) {
              mOnChooseDayClickListener.OnItemChooseDayClickListener(data, position);
            }
          }
        });
        break;
      case TYPE_OTHER:
        otherViewHolder.tv_specific_week_other.setText(data.get(position).getWeek() + "");
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (mOnChooseDayClickListener != null) {
              mOnChooseDayClickListener.OnItemChooseDayClickListener(data, position);
            }
          }
        });
        break;
    }
    return view;
  }

  /**
   * 移除所有数据
   */
  public void remove() {
    if (data != null && data.size() > 0) {
      // Removing the list from itself empties it. The size check skips the refresh when the list
      // is already empty.
      data.removeAll(data);
      this.notifyDataSetChanged();
    }
  }

  public List<SchoolClassBean.WeekListBean> getList() {
    return data;
  }

  /**
   * 添加数据
   *
   * @param entities 数据集合
   */
  public void addAll(List<SchoolClassBean.WeekListBean> entities, int currentWeek, boolean isSemesterWeek) {
    if (entities != null) {
      data.addAll(entities);
      this.currentWeek = currentWeek;
      this.isSemesterWeek = isSemesterWeek;
      this.notifyDataSetChanged();
    }
  }

  static class NowViewHolder {
    @BindView(R.id.tv_specific_week_day)
    TextView tv_specific_week_day;

    public NowViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  static class OtherViewHolder {
    @BindView(R.id.tv_specific_week_other)
    TextView tv_specific_week_other;

    public OtherViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }


  public interface OnChooseDayClickListener {
    void OnItemChooseDayClickListener(List<SchoolClassBean.WeekListBean> list, int position);
  }

  public void setOnChooseClickListener(OnChooseDayClickListener mOnChooseDayClickListener) {
    this.mOnChooseDayClickListener = mOnChooseDayClickListener;
  }
}
