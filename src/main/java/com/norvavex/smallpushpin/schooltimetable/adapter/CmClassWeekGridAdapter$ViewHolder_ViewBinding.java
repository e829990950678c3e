/*
 * Connects a CmClassWeekGridAdapter.ViewHolder to its inflated cell. The constructor finds the
 * weeks TextView by id, and unbind clears both the holder's field and this binding's target.
 */
package com.norvavex.smallpushpin.schooltimetable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class CmClassWeekGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CmClassWeekGridAdapter.ViewHolder target;

    public CmClassWeekGridAdapter$ViewHolder_ViewBinding(CmClassWeekGridAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Utils throws if the cell lacks this id or if the view found is not a TextView.
        viewHolder.tv_specific_weeks = Utils.findRequiredViewAsType(view, R.id.tv_specific_weeks, "field 'tv_specific_weeks'", TextView.class);
    }

    @Override
    public void unbind() {
        CmClassWeekGridAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With target cleared, a repeat unbind call fails with IllegalStateException instead of
        // clearing twice.
        this.target = null;
        viewHolder.tv_specific_weeks = null;
    }
}
