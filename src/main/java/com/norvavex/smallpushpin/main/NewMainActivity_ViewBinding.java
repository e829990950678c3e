/*
 * Looks up the ViewPager and RadioGroup by id in the activity's decor view, or a given root, and
 * stores them in the activity's fields. unbind nulls those fields and the target, so a second
 * unbind throws.
 */
package com.norvavex.smallpushpin.main;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class NewMainActivity_ViewBinding implements Unbinder {
  private NewMainActivity target;

  public NewMainActivity_ViewBinding(NewMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
    this.target = target;

    // Fails at once if the id is missing or the view has another type.
    target.mMainViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mMainViewPager'", ViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    NewMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainViewPager = null;
    target.mRadioGroup = null;
  }
}
