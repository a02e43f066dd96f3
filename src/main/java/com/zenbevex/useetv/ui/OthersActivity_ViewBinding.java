/*
 * Assigns the three @BindView fields of OthersActivity from the view tree and clears them again on
 * unbind, which is the work ButterKnife.bind(this) resolves to. findRequiredViewAsType throws if
 * an ID is missing from the layout or the view has another type, so the layout and the field types
 * must agree.
 */
package com.zenbevex.useetv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class OthersActivity_ViewBinding implements Unbinder {
  private OthersActivity target;

  @UiThread
  public OthersActivity_ViewBinding(OthersActivity target) {
    // Uses the window's decor view as the search root, so it only finds views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OthersActivity_ViewBinding(OthersActivity target, View source) {
    this.target = target;

    target.lvOthers = Utils.findRequiredViewAsType(source, R.id.lv_others, "field 'lvOthers'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.activityOthers = Utils.findRequiredViewAsType(source, R.id.activity_others, "field 'activityOthers'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OthersActivity target = this.target;
    // Unbind can succeed only once. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOthers = null;
    target.progressBar = null;
    target.activityOthers = null;
  }
}
