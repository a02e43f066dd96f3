/*
 * Shows a list of static pages fetched from the API, with the app version as a list footer, and
 * opens a fixed web page for each of the first four rows. onCreate attaches the adapter to the
 * empty listItem list, shows the progress bar and starts the request. The success callback appends
 * the fetched items, renames the fourth one and refreshes the adapter. The failure callback only
 * hides the progress bar and shows a toast. Row clicks pick a tracking name and page address by
 * list position, not by item content, so the order of pages from the server has to match the
 * switch in onItemClick.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.adapter.OthersAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.StaticPageItem;
import com.zenbevex.useetvapi.request.GetStaticPageRequest;
import com.zenbevex.useetvapi.response.StaticPageResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class OthersActivity extends BaseActivity implements GetStaticPageRequest.OnGetStaticPageRequestListener,
																												AdapterView.OnItemClickListener {

	@BindView(R.id.lv_others) ListView lvOthers;
	@BindView(R.id.progress_bar) ProgressBar progressBar;
	@BindView(R.id.activity_others) RelativeLayout activityOthers;

	private OthersAdapter othersAdapter;
	private GetStaticPageRequest getStaticPageRequest;
	/**
	 * The same list instance is handed to the adapter in onCreate and is later filled in place by
	 * onGetStaticPageSuccess.
	 */
	private ArrayList<StaticPageItem> listItem;

	TextView tvAppVersion;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_others);
		ButterKnife.bind(this);
		trackScreenView("android/others");
		getSupportActionBar().setTitle(getFormatterdTitle("Others"));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Adds the version footer before setAdapter is called, because older Android versions of
		// ListView require footers to be added before the adapter is set.
		showAppVersion();
		listItem = new ArrayList<>();
		othersAdapter = new OthersAdapter(this);
		othersAdapter.setListItem(listItem);
		lvOthers.setAdapter(othersAdapter);
		lvOthers.setOnItemClickListener(this);
		getStaticPageRequest = new GetStaticPageRequest();
		getStaticPageRequest.setContext(this);
		getStaticPageRequest.setOnGetStaticPageRequestListener(this);
		progressBar.setVisibility(View.VISIBLE);
		getStaticPageRequest.callApi();
	}

	private void showAppVersion() {
		View v = LayoutInflater.from(this).inflate(R.layout.layout_version, null);
		lvOthers.addFooterView(v);
		tvAppVersion = (TextView) v.findViewById(R.id.tv_version);
		tvAppVersion.setText(Util.getAppVersion(this));
		// Kept hidden while the list is empty and made visible in onGetStaticPageSuccess, so the
		// version line shows up together with the pages.
		tvAppVersion.setVisibility(View.GONE);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	public static void start(Context context) {
		Intent starter = new Intent(context, OthersActivity.class);
		context.startActivity(starter);
	}

	@Override public void onGetStaticPageSuccess(StaticPageResponse response) {
		progressBar.setVisibility(View.GONE);
		tvAppVersion.setVisibility(View.VISIBLE);
		listItem.addAll(response.getList());
		// Requires at least four items in the response, since get(3) throws
		// IndexOutOfBoundsException otherwise. Index 3 is the row that case 3 of onItemClick opens
		// as the contact page.
		listItem.get(3).setPageTitle("Contact Us");
		othersAdapter.setListItem(listItem);
		othersAdapter.notifyDataSetChanged();
	}

	@Override public void onGetStaticPageFailed(String message) {
		progressBar.setVisibility(View.GONE);
		Util.showToast(this, message);
	}

	@Override
	public void onParamsInvalid(HashMap<String, String> params) {

	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String trackingContent = null;
		String url = null;
		// Maps positions 0 to 3 to a tracking suffix and a page, for example position 2 gives
		// "android/others/others_faq". Any other position, including the footer row, leaves both
		// values null.
		switch (position) {
			case 0:trackingContent = "others_about";
				url = "http://www.streamsite.example/about";
				break;
			case 1: trackingContent = "others_tnc";
				url = "http://www.streamsite.example/term-condition";
				break;
			case 2: trackingContent = "others_faq";
				url = "http://www.streamsite.example/faq";
				break;
			case 3: trackingContent = "others_contact";
				url = "http://www.streamsite.example/contact-us";
				break;
			default:
				break;

		}
		trackScreenView("android/others/" + trackingContent);
		Util.openContentInchromeTab(this, url);
	}

	/**
	 * An expired token sends the user back to the splash screen and closes this list.
	 */
	@Override public void onTokenExpired() {
		SplashscreenActivity.start(this);
		finish();
	}
}
