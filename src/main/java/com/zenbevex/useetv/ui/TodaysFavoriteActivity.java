/*
 * Lists today's favorite shows in a two-column grid and plays the one the user taps. onCreate
 * fetches the list and appends the result to the list the adapter holds. A tap stores the show's
 * title, picks an id and content type from the show, and sends a stream URL request under a
 * progress dialog. On success the player opens with the play URL, any ad tag and a tracking path
 * built from the stored id and title. An expired token sends the user back through the splash
 * screen.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.callback.ProgressDialogCallback;
import com.zenbevex.useetv.ui.adapter.TodaysFavoriteAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.TvShow;
import com.zenbevex.useetvapi.request.GetTodaysFavoriteRequest;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.useetvapi.response.TodaysFavoriteResponse;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class TodaysFavoriteActivity extends BaseActivity implements GetTodaysFavoriteRequest.OnGetTodaysFavoriteRequestListener, PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener, TodaysFavoriteAdapter.OnItemTodaysFavoriteListener, ProgressDialogCallback {
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.lv_todays_favorite)
    RecyclerView lvTodaysFavorite;
    @BindView(R.id.activity_todays_favorite)
    RelativeLayout activityTodaysFavorite;

    private GetTodaysFavoriteRequest getTodaysFavoriteRequest;
    private TodaysFavoriteAdapter adapter;
    /**
     * The adapter holds this same list, so appending to it and notifying is enough to refresh the
     * grid.
     */
    private ArrayList<TvShow> list;
    private PostGetUrlStreamRequest postGetUrlStreamRequest;
    /**
     * Both are set on each tap and read later in onPostGetUrlStreamSuccess; a second tap before
     * the reply arrives replaces them.
     */
    private String todaysFavoriteTitle = null;
    private String id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_favorite);
        ButterKnife.bind(this);

        trackScreenView("android/home/todaysfavorite");
        getSupportActionBar().setTitle(getFormatterdTitle("Today's Favorite"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setUpRecyclerView();

        getTodaysFavoriteRequest = new GetTodaysFavoriteRequest();
        getTodaysFavoriteRequest.setContext(this);
        getTodaysFavoriteRequest.setOnGetTodaysFavoriteRequestListener(this);
        progressbar.setVisibility(View.VISIBLE);
        getTodaysFavoriteRequest.callApi();
    }

    private void setUpRecyclerView() {
        // Tells the RecyclerView that adapter changes do not alter its own size.
        lvTodaysFavorite.setHasFixedSize(true);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        lvTodaysFavorite.setLayoutManager(mLayoutManager);

        list = new ArrayList<>();
        adapter = new TodaysFavoriteAdapter(this);
        adapter.setListener(this);
        adapter.setList(list);
        lvTodaysFavorite.setAdapter(adapter);
    }

    @Override
    public void onGetTodaysFavoriteSuccess(TodaysFavoriteResponse todaysFavoriteResponse) {
        progressbar.setVisibility(View.GONE);
        // Appends, so any items already in the list stay and the response's items follow them.
        list.addAll(todaysFavoriteResponse.getListTodaysFavorite());
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetTodaysFavoriteFailed(String string) {
        progressbar.setVisibility(View.GONE);
        Util.showToast(TodaysFavoriteActivity.this, string);
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> fieldsMessagehashmap) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen; control then reaches super because there is no
            // other case.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TodaysFavoriteActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onPostGetUrlStreamSuccess(UrlStreamResponse responses) {
        dismissProgressDialog();
        String adsUrl = null;
        // Ads are optional: without an ads object the player gets a null ad URL.
        if (responses.getAds() != null)
            adsUrl = responses.getAds().getTag();
        // For id "123" and title "News" the path is "android/home/todaysfavorite/play/123/News".
        String path = "android/home/todaysfavorite/play/" + id + "/" + todaysFavoriteTitle;
        VideoPlayerActivity.start(this, id, todaysFavoriteTitle, responses.getPlayUrl(), false, adsUrl, path);
    }

    @Override
    public void onPostGetUrlStreamNeedLogin(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
    }

    @Override
    public void onPostGetUrlStreamNeedToPurchase(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
    }

    @Override
    public void onPostGetUrlStreamFailed(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
    }

    @Override
    public void onTokenExpired() {
        // Restarts through the splash to get a new session, then closes this screen.
        SplashscreenActivity.start(this);
        finish();
    }

    private void getPlayAuthUrl(TvShow todaysFavorite) {
        setUpPlayAuthRequest();
        // Live TV is requested by its channel code with type "tv", and every other type by the
        // show id with type "tvod". A live show without a code only shows the no-video toast and
        // sends nothing.
        if (todaysFavorite.getTvType().equalsIgnoreCase("livetv")) {
            if (!TextUtils.isEmpty(todaysFavorite.getTvCode())) {
                id = todaysFavorite.getTvCode();
                requestPlayAuth(id, "tv");
            } else {
                Util.showToast(this, getString(R.string.error_no_video));
            }
        } else {
            id = todaysFavorite.getTvId();
            requestPlayAuth(id, "tvod");
        }
    }

    private void requestPlayAuth(String id, String type) {
        postGetUrlStreamRequest.setContentType(type);
        postGetUrlStreamRequest.setVideoId(id);
        postGetUrlStreamRequest.setToken(userPreference.getAccessToken());
        postGetUrlStreamRequest.setIndihomeSessId(indihomePreference.getIndihomeSessionId());
        // This activity is passed as the ProgressDialogCallback, whose onProgressDialogCancelled
        // cancels the stream request.
        showProgressDialog(getString(R.string.dialog_title_authenticate), this);
        postGetUrlStreamRequest.callApi();
    }

    private void setUpPlayAuthRequest() {
        // Built once and reused for every tap. Each tap sets the content type, the video id, the
        // token and the IndiHome session again.
        if (postGetUrlStreamRequest == null) {
            postGetUrlStreamRequest = new PostGetUrlStreamRequest();
            postGetUrlStreamRequest.setOnPostGetUrlStreamRequestListener(TodaysFavoriteActivity.this);
            postGetUrlStreamRequest.setContext(this);
            postGetUrlStreamRequest.setStreamType("25");
        }
    }

    @Override
    public void onItemTodaysFavoriteCallback(TvShow todaysFavorite) {
        // Stored before the request so the success callback can name the video and build its
        // tracking path.
        todaysFavoriteTitle = todaysFavorite.getTvProgram();
        getPlayAuthUrl(todaysFavorite);
    }

    @Override
    public void onProgressDialogCancelled() {
        // Null before the first tap, when no stream request has been built yet.
        if (postGetUrlStreamRequest != null) {
            postGetUrlStreamRequest.cancel();
        }
    }
}
