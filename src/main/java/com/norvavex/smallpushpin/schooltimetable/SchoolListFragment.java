package com.norvavex.smallpushpin.schooltimetable;

import com.norvavex.smallpushpin.event.EventBusUtils;
import com.norvavex.smallpushpin.event.EventMessage;

/**
 * One week page of the timetable (SchoolListActivity and the main screen's timetable tab): the page
 * of SchoolListFragment2, built when it is shown, when the pager creates it beside the shown page,
 * and again after a reload (the host clears hasLoad and calls forceRender). Its popups dim the
 * host's window through the host (events 10008 dim, 10009 undim).
 */
public class SchoolListFragment extends SchoolListFragment2 {

    /** Whether the page shows its current data. */
    public boolean hasLoad;

    /** Course info the host hands to its first page; the page shows nothing of it, so it is not kept. */
    public void setCourseInfo(String courseInfo) {
    }

    @Override
    protected void lazyLoad() {
        if (isVisible) {
            render();
        }
    }

    @Override
    public void render() {
        if (!hasLoad) {
            forceRender();
        }
    }

    @Override
    public void forceRender() {
        // Before its view exists the page is built later, when the view is created.
        if (customViewTimetableview != null) {
            buildPage();
            hasLoad = true;
        }
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        EventBusUtils.post(new EventMessage<Integer>(bgAlpha == 1 ? 10009 : 10008));
    }
}
