/*
 * Base for school list pages that turns the pager's user-visible hint into onVisible and
 * onInvisible hooks and an isVisible flag. Becoming visible triggers the subclass's lazyLoad. An
 * optional Observer is told once the fragment's view exists.
 */
package com.norvavex.smallpushpin.schooltimetable;

import android.os.Bundle;
import android.view.View;

import com.norvavex.smallpushpin.base.BaseFragment;

public abstract class SchoolListBaseFragment extends BaseFragment {
  protected boolean isVisible;//fragment是否可见（是否当前用户所看见）
  private Observer observer;

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      this.isVisible = true;
      onVisible();
    }else {
      this.isVisible = false;
      onInvisible();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // With no observer nothing is called, so setObserver must run before onViewCreated for the
    // notice to arrive.
    if (this.observer != null) {
      this.observer.afterFragmentCreate();
    }
  }

  public void setObserver(Observer observer) {
    this.observer = observer;
  }

  protected void onVisible() {
    lazyLoad();
  }
  public void render() {}

  /**
   * 强制渲染
   */
  public void forceRender() {
  }

  protected abstract void lazyLoad();

  protected void onInvisible() {
  }

  public interface Observer {
    void afterFragmentCreate();
  }
}
