/*
 * Binds the animation screen's image and button by id and clears them again on unbind. By default
 * it searches the window's decor view; the second constructor accepts another root view.
 */
package com.norvavex.smallpushpin.mine.map.presenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class TxtDongHuaActivity_ViewBinding implements Unbinder {
  private TxtDongHuaActivity target;

  public TxtDongHuaActivity_ViewBinding(TxtDongHuaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TxtDongHuaActivity_ViewBinding(TxtDongHuaActivity target, View source) {
    this.target = target;

    // A typed lookup throws with the field name when the id is absent or the view has another
    // type.
    target.ivPunch = Utils.findRequiredViewAsType(source, R.id.iv_punch, "field 'ivPunch'", ImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  public void unbind() {
    TxtDongHuaActivity target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPunch = null;
    target.btn = null;
  }
}
