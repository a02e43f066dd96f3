/*
 * Binds the FAQ WebView and progress bar of EconcertFaqActivity to their layout ids and nulls both
 * fields on unbind. A missing or mistyped view fails immediately, and a second unbind throws
 * because the stored target is cleared the first time.
 */
package com.zenbevex.useetv.ui.econcert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class EconcertFaqActivity_ViewBinding implements Unbinder {
  private EconcertFaqActivity target;

  @UiThread
  public EconcertFaqActivity_ViewBinding(EconcertFaqActivity target) {
    // The decor view is used as the search root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EconcertFaqActivity_ViewBinding(EconcertFaqActivity target, View source) {
    this.target = target;

    target.wvFaq = Utils.findRequiredViewAsType(source, R.id.wv_faq, "field 'wvFaq'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EconcertFaqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvFaq = null;
    target.progressbar = null;
  }
}
