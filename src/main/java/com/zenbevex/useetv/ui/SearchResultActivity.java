/*
 * Shows search results for a keyword passed in the starting intent, and sends a tapped result
 * either to a detail screen or, for playable items, through a stream-URL request into the video
 * player. onCreate binds views, sets up the adapter over a shared list and fires the search
 * request; the success callback appends into that same list. For playable items, onItemClick
 * stores the item name in selectedVideo before calling postGetAuthUrl, so the later success
 * callback can title the player and build the tracking path. Cancelling the progress dialog
 * cancels the pending stream request.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.callback.ProgressDialogCallback;
import com.zenbevex.useetv.ui.adapter.SearchResultAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.SearchResult;
import com.zenbevex.useetvapi.model.TvChannel;
import com.zenbevex.useetvapi.request.GetSearchResultRequest;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.useetvapi.response.SearchResultResponse;
import com.zenbevex.useetvapi.response.UrlStreamResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResultActivity extends BaseActivity implements
        GetSearchResultRequest.OnSearchResultRequestListener, AdapterView.OnItemClickListener,
        PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener, ProgressDialogCallback {

    /**
     * Intent key for the search keyword; written by start and read in onCreate.
     */
    public static final String EXTRA_KEYWORD = "extra_keyword";

    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.lv_search_result)
    ListView lvSearchResult;
    @BindView(R.id.activity_search_result)
    RelativeLayout activitySearchResult;

    /**
     * Null until onCreate reads the intent extra; it also goes into the tracked screen paths and
     * the title.
     */
    private String keyword = null;

    private GetSearchResultRequest getSearchResultRequest;
    /**
     * The same instance is handed to the adapter, so appending here and notifying is enough to
     * refresh the list view; item clicks index into it by position.
     */
    private ArrayList<SearchResult> list = null;
    private SearchResultAdapter adapter;

    /**
     * Name of the last tapped playable item, kept until the stream response arrives so it can
     * title the player.
     */
    private String selectedVideo = null;
    private PostGetUrlStreamRequest postGetUrlStreamRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(SearchResultActivity.this);

        keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        trackScreenView("/search/result/" + keyword);
        getSupportActionBar().setTitle(getFormatterdTitle("Search " + keyword));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        list = new ArrayList<>();
        adapter = new SearchResultAdapter(this);
        adapter.setList(list);
        lvSearchResult.setAdapter(adapter);
        lvSearchResult.setOnItemClickListener(this);

        getSearchResult();
    }

    /**
     * Builds the request once and reuses it, so the keyword is set only on the first call; each
     * call shows the progress bar, which the success and failure callbacks hide again.
     */
    private void getSearchResult() {
        if (getSearchResultRequest == null) {
            getSearchResultRequest = new GetSearchResultRequest();
            getSearchResultRequest.setContext(this);
            getSearchResultRequest.setOnSearchResultRequestListener(this);
            getSearchResultRequest.setKeyword(keyword);
        }
        progressbar.setVisibility(View.VISIBLE);
        getSearchResultRequest.callApi();
    }

    /**
     * Reuses one request object: the session id is set only when it is first created, while
     * content type, video id and access token are set again on every call. The progress dialog
     * gets this activity as its cancel callback.
     */
    private void postGetAuthUrl(String videoId, String contentType) {
        if (postGetUrlStreamRequest == null) {
            postGetUrlStreamRequest = new PostGetUrlStreamRequest();
            postGetUrlStreamRequest.setContext(this);
            postGetUrlStreamRequest.setOnPostGetUrlStreamRequestListener(this);
            postGetUrlStreamRequest.setIndihomeSessId(indihomePreference.getUserId());
        }

        postGetUrlStreamRequest.setContentType(contentType);
        postGetUrlStreamRequest.setVideoId(videoId);
        postGetUrlStreamRequest.setStreamType("25");
        postGetUrlStreamRequest.setToken(userPreference.getAccessToken());
        showProgressDialog("Authenticate", this);
        postGetUrlStreamRequest.callApi();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onParamsInvalid(HashMap<String, String> errorParam) {

    }

    /**
     * Entry point for other screens; the keyword travels as EXTRA_KEYWORD.
     */
    public static void start(Context context, String keyword) {
        Intent i = new Intent(context, SearchResultActivity.class);
        i.putExtra(EXTRA_KEYWORD, keyword);
        context.startActivity(i);
    }


    @Override
    public void onSearchRequestSuccess(SearchResultResponse searchResultResponse) {
        progressbar.setVisibility(View.GONE);

        // Appends rather than replaces, so results from a repeated call accumulate in the list.
        list.addAll(searchResultResponse.getListResult());
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchRequestFailed(String message) {
        progressbar.setVisibility(View.GONE);
        Util.showToast(SearchResultActivity.this, message);
    }

    /**
     * An expired token sends the user back to the splash screen and closes this one.
     */
    @Override
    public void onTokenExpired() {
        SplashscreenActivity.start(this);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Result type is matched case-insensitively: movie and karaoke open the movie detail with
        // the id parsed as an integer, tv opens the channel detail, and every other type goes to
        // the stream request.
        if (list.get(position).getResultType().equalsIgnoreCase("movie") || list.get(position).getResultType().equalsIgnoreCase("karaoke")) {
            DetailMovieActivity.start(this, Integer.parseInt(list.get(position).getResultId()));
        } else if (list.get(position).getResultType().equalsIgnoreCase("tv")) {
            // Builds a channel from the result's code, name, description and thumbnail, because
            // the channel detail screen takes a TvChannel rather than a search result.
            TvChannel channel = new TvChannel();
            channel.setTvCode(list.get(position).getResultCode());
            channel.setTvName(list.get(position).getResultName());
            channel.setTvDescription(list.get(position).getResultDesc());
            channel.setBigLogo2(list.get(position).getResultThumbs());

            DetailChannelActivity.start(this, channel);
        } else {
            // Stored before the request so the success callback can use it.
            selectedVideo = list.get(position).getResultName();
            String videoId = null, contentType = null;
            // vclip sends the numeric id as a vod request and tvod sends the result code; any
            // other type leaves both values null.
            if (list.get(position).getResultType().equalsIgnoreCase("vclip")) {
                videoId = String.valueOf(list.get(position).getResultId());
                contentType = "vod";
            } else if (list.get(position).getResultType().equalsIgnoreCase("tvod")) {
                videoId = list.get(position).getResultCode();
                contentType = "tvod";
            }
            postGetAuthUrl(videoId, contentType);
        }
    }

    @Override
    public void onPostGetUrlStreamSuccess(UrlStreamResponse urlStreamResponse) {
        dismissProgressDialog();

        // The ads block is optional; without it the player gets a null ad tag.
        String adTag = (urlStreamResponse.getAds() != null) ? urlStreamResponse.getAds().getTag() : null;
        // Tracking path example: keyword news and item Clip A give
        // android/search/news/result/play/Clip A.
        String screen = "android/search/" + keyword + "/result/play/" + selectedVideo;


        VideoPlayerActivity.start(this, selectedVideo, urlStreamResponse.getPlayUrl(),
                false, adTag, screen);
    }

    /**
     * A login-required response replaces this screen with the login screen.
     */
    @Override
    public void onPostGetUrlStreamNeedLogin(String message) {
        dismissProgressDialog();
        Util.showToast(this, message);
        LoginActivity.start(this);
        finish();
    }

    /**
     * Purchase-required only shows the message; the user stays on the result list.
     */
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

    /**
     * Fired when the user cancels the authenticate dialog; the null check covers the case where no
     * stream request has been built.
     */
    @Override
    public void onProgressDialogCancelled() {
        if (postGetUrlStreamRequest != null)
            postGetUrlStreamRequest.cancel();
    }
}
