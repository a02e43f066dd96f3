/*
 * Reads the video id from the intent and logs the screen view under that id. It wires the add
 * button to open SubmitCommentDialogFragment for the same id. start() is the entry point that
 * stores the id in the intent.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.fragment.dialog.SubmitCommentDialogFragment;

/**
 * Comments on one video. The API has no comment list, so the screen shows that there are no
 * comments yet; its button opens SubmitCommentDialogFragment for this video.
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_VIDEO_ID = "extra_video_id";

    private int videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Without the extra the id falls back to 0, so the screen is tracked as android/comment/0.
        videoId = getIntent().getIntExtra(EXTRA_VIDEO_ID, 0);
        trackScreenView("android/comment/" + videoId);
        getSupportActionBar().setTitle(getFormatterdTitle("Comments"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.btn_add_review).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_review) {
            SubmitCommentDialogFragment dialog = new SubmitCommentDialogFragment();
            // The dialog takes the id as text, so 42 is passed as "42".
            dialog.setVideoId(String.valueOf(videoId));
            dialog.show(getSupportFragmentManager(), "SubmitComment");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callers open the screen here so that the id is stored under EXTRA_VIDEO_ID, the key onCreate
     * reads.
     */
    public static void start(Context context, int videoId) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(EXTRA_VIDEO_ID, videoId);
        context.startActivity(intent);
    }
}
