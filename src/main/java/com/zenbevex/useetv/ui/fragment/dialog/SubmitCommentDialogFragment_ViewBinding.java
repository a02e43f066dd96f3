/*
 * ButterKnife binder for SubmitCommentDialogFragment: the constructor looks up the three views
 * under the given root and writes them into the fragment's fields, and unbind sets them back to
 * null.
 */
package com.zenbevex.useetv.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbevex.useetv.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SubmitCommentDialogFragment_ViewBinding implements Unbinder {
  private SubmitCommentDialogFragment target;

  @UiThread
  public SubmitCommentDialogFragment_ViewBinding(SubmitCommentDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view is of another type; the
    // quoted text names the field in that error.
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitCommentDialogFragment target = this.target;
    // Clearing target makes a second unbind fail here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserPhoto = null;
    target.tvUsername = null;
    target.edtComment = null;
  }
}
