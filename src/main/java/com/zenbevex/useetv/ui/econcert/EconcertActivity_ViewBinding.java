/*
 * Binds the five views that EconcertActivity marks with @BindView to their layout ids and clears
 * them again on unbind. A lookup fails at once if an id is missing or its view has another type.
 */
package com.zenbevex.useetv.ui.econcert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

import me.relex.circleindicator.CircleIndicator;

public class EconcertActivity_ViewBinding implements Unbinder {
  private EconcertActivity target;

  @UiThread
  public EconcertActivity_ViewBinding(EconcertActivity target) {
    // Without an explicit root, the window's decor view is searched, which holds the whole content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EconcertActivity_ViewBinding(EconcertActivity target, View source) {
    this.target = target;

    // Lookups run in field order; each throws if the id is absent or the view is not of the named
    // class, and the quoted field name appears in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rvEconcert = Utils.findRequiredViewAsType(source, R.id.rv_econcert, "field 'rvEconcert'", RecyclerView.class);
    target.pagerBanner = Utils.findRequiredViewAsType(source, R.id.pager_banner, "field 'pagerBanner'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
    target.frameBanner = Utils.findRequiredViewAsType(source, R.id.frame_banner, "field 'frameBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EconcertActivity target = this.target;
    // A second unbind throws instead of passing silently, because the target reference is cleared
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.rvEconcert = null;
    target.pagerBanner = null;
    target.circleIndicator = null;
    target.frameBanner = null;
  }
}
