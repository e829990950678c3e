/*
 * Connects a CmClassWeekGridTypeTwoAdapter.ViewHolder to its inflated cell. The constructor finds
 * the week TextView by id, and unbind clears it and the binding's target.
 */
package com.norvavex.smallpushpin.schooltimetable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class CmClassWeekGridTypeTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CmClassWeekGridTypeTwoAdapter.ViewHolder target;

    public CmClassWeekGridTypeTwoAdapter$ViewHolder_ViewBinding(CmClassWeekGridTypeTwoAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Utils throws if the cell has no view with this id or if that view is not a TextView.
        viewHolder.tv_specific_week = Utils.findRequiredViewAsType(view, R.id.tv_specific_week, "field 'tv_specific_week'", TextView.class);
    }

    @Override
    public void unbind() {
        CmClassWeekGridTypeTwoAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once target is null, another unbind call throws IllegalStateException rather than
        // clearing twice.
        this.target = null;
        viewHolder.tv_specific_week = null;
    }
}
