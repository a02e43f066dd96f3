/*
 * Looks up by id the three views PaymentWebviewActivity marks with @BindView, assigns them to its
 * fields, and nulls them again on unbind.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

public class PaymentWebviewActivity_ViewBinding implements Unbinder {
  private PaymentWebviewActivity target;

  @UiThread
  public PaymentWebviewActivity_ViewBinding(PaymentWebviewActivity target) {
    // Searches from the window's decor view, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentWebviewActivity_ViewBinding(PaymentWebviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type; the quoted string
    // names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.lnProgress = Utils.findRequiredViewAsType(source, R.id.ln_progress, "field 'lnProgress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentWebviewActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.lnProgress = null;
  }
}
