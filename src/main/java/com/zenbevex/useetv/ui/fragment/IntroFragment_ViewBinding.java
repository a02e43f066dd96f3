/*
 * Binds IntroFragment's five view fields. The constructor finds each id in the inflated root and
 * casts it, failing if a view is missing or has another type. unbind sets the fields back to null
 * so the fragment stops holding views.
 */
package com.zenbevex.useetv.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class IntroFragment_ViewBinding implements Unbinder {
  private IntroFragment target;

  @UiThread
  public IntroFragment_ViewBinding(IntroFragment target, View source) {
    // Kept only so unbind can reach the fragment's fields later.
    this.target = target;

    target.imgIntro = Utils.findRequiredViewAsType(source, R.id.img_intro, "field 'imgIntro'", ImageView.class);
    target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'tvIntroTitle'", TextView.class);
    target.tvIntroDescription = Utils.findRequiredViewAsType(source, R.id.tv_intro_description, "field 'tvIntroDescription'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.lnSkip = Utils.findRequiredViewAsType(source, R.id.ln_skip, "field 'lnSkip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroFragment target = this.target;
    // A second unbind throws, so each binding may be released once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIntro = null;
    target.tvIntroTitle = null;
    target.tvIntroDescription = null;
    target.tvSkip = null;
    target.lnSkip = null;
  }
}
