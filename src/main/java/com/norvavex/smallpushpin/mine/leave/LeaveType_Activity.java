/*
 * Shows the names of the leave types in Const.LeaveTypeList in a scroll picker and returns the one
 * the user taps. Tapping the selected item ends the activity with result code 101 and extras "id"
 * and "name", the id found by name through ReID(). Tapping the background view ends it without
 * setting a result.
 */
package com.norvavex.smallpushpin.mine.leave;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.library.Const;
import com.norvavex.smallpushpin.library.adapter.ScrollPickerAdapter;
import com.norvavex.smallpushpin.library.view.ScrollPickerView;
import com.norvavex.smallpushpin.mine.leave.bean.LeaveApplicationTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假类型选择器
 */
public class LeaveType_Activity extends Activity {

	private ScrollPickerView mScrollPickerView;
	private RelativeLayout mLlBaseview;
	/**
	 * Replaced in initView() by the shared Const.LeaveTypeList reference; if that list is empty
	 * the picker shows no items.
	 */
	private List<LeaveApplicationTypeBean.TypeListBean> LeaveList = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, since Android rejects window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_leavetype);
		ImmersionBar.with(this)
				.transparentStatusBar()      // 透明状态栏
				.statusBarColor(R.color.transparent)
				.statusBarDarkFont(true)
				.statusBarColorTransform(R.color.COLOR_BLACK_000000)
				.navigationBarAlpha(1.0f)    // 导航栏透明度
				.init();
		initView();
		initScrollPickerData();
	}

	private void initView() {
		mScrollPickerView = findViewById(R.id.scroll_picker_view);
		mScrollPickerView.setLayoutManager(new LinearLayoutManager(this));
		mLlBaseview=findViewById(R.id.ll_baseview);
		mLlBaseview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// Assigns the shared list itself, so the picker and ReID() read whatever it holds at that
		// moment.
		LeaveList=Const.LeaveTypeList;
	}

	private void initScrollPickerData() {
		final List<String> dataList = new ArrayList<>();
		for (LeaveApplicationTypeBean.TypeListBean bean:LeaveList
			 ) {
			dataList.add(bean.getName()
					);

		}
		// The adapter gets names only; the matching id is recovered later by name.
		ScrollPickerAdapter adapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(this)
				.setDataList(dataList)
				.selectedItemOffset(1)
				.visibleItemNumber(5)
				.setDivideLineColor("#E5E5E5")
				.setItemViewProvider(null)
				.setOnClickListener(new ScrollPickerAdapter.OnClickListener() {
					@Override
					public void onSelectedItemClicked(View itemView) {
						// The item's tag is read as its name; a null tag is ignored and the picker
						// stays open.
						String name = (String) itemView.getTag();
						if (name != null) {
							Intent intent = new Intent();
							intent.putExtra("id",ReID(name));
							intent.putExtra("name",name);
							setResult(101,intent);
							finish();
						}
					}
				})
				.build();
		mScrollPickerView.setAdapter(adapter);
	}
	/**
	 * Scans the whole list and returns the id of the last entry whose name equals the argument, or
	 * 0 if none does; e.g. entries (3, A), (7, B), (9, B) give 9 for B and 0 for C.
	 */
	private int ReID(String name){
		int id=0;
		for (LeaveApplicationTypeBean.TypeListBean bean:LeaveList
		) {
			if (name.equals(bean.getName())){
				id=bean.getId();
			}
		}
		return id;

	}
}
