/*
 * Shows a dialog for writing a comment, headed by the signed-in user's photo and name read from
 * userPreference, which comes from the base class. onCreateDialog inflates the layout, lets
 * ButterKnife fill the three view fields, loads the photo with Glide and wraps the view in an
 * AlertDialog whose only button is SEND. onStart then recolours the buttons once the dialog
 * exists. The video id and the callback are only stored and returned by their accessors.
 */
package com.zenbevex.useetv.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class SubmitCommentDialogFragment extends BaseDialogFragment {
    @BindView(R.id.img_user_photo)
    CircleImageView imgUserPhoto;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    private String videoId;
    private OnSubmitCommentCallback onSubmitCommentCallback;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public OnSubmitCommentCallback getOnSubmitCommentCallback() {
        return onSubmitCommentCallback;
    }

    public void setOnSubmitCommentCallback(OnSubmitCommentCallback onSubmitCommentCallback) {
        this.onSubmitCommentCallback = onSubmitCommentCallback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        trackScreenView("/comment/SubmitComment");
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.fragment_submit_comment_dialog, null);
        // Binding has to come before the Glide and setText calls below, because the view fields
        // stay null until ButterKnife assigns them from dialogView.
        ButterKnife.bind(this, dialogView);
        Glide.with(getActivity())
                .load(userPreference.getUserPhotoFirebase())
                .into(imgUserPhoto);
        tvUsername.setText(userPreference.getUsernameFirebase());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        builder.setPositiveButton("SEND", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Trimming makes text made only of spaces count as empty; the dialog is dismissed
                // whatever the text is.
                String comment = edtComment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {

                }
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        // DialogFragment shows its dialog in super.onStart, and AlertDialog builds its buttons
        // when first shown, so the buttons are looked up only after that call.
        super.onStart();
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    public interface OnSubmitCommentCallback {
        void onSubmitCommentSuccess();
    }
}
