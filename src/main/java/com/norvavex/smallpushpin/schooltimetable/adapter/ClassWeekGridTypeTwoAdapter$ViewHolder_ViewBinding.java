/*
 * Connects a ClassWeekGridTypeTwoAdapter.ViewHolder to its inflated cell. The constructor finds
 * the week TextView by id and stores it in the holder, and unbind clears it again.
 */
package com.norvavex.smallpushpin.schooltimetable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class ClassWeekGridTypeTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClassWeekGridTypeTwoAdapter.ViewHolder target;

    /**
     * Utils throws if the cell has no view with this id, or if that view is not a TextView.
     */
    public ClassWeekGridTypeTwoAdapter$ViewHolder_ViewBinding(ClassWeekGridTypeTwoAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tv_specific_week = Utils.findRequiredViewAsType(view, R.id.tv_specific_week, "field 'tv_specific_week'", TextView.class);
    }

    @Override
    public void unbind() {
        ClassWeekGridTypeTwoAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call throw instead of clearing again.
        this.target = null;
        viewHolder.tv_specific_week = null;
    }
}
