/*
 * Shows a video's details and lets the user pay for it by one of two routes. onCreate reads the
 * DetilVideo extra, fills the views, and sets up one payment-method request and two charging
 * requests, all keyed by the video ID and access token; it then calls request() to fetch the
 * payment options. If the options hold phone numbers, the first payment row is shown; its click
 * opens a picker dialog whose callback starts the first charge for the chosen number. The second
 * row, allowed only when the SIM operator code matches a constant, sends an SMS once permissions
 * are granted. A voucher code that arrives through EventBus in onSmsReceived then starts the
 * second charge. Success on either charge posts a PurchaseSuccessEvent with the video ID and
 * closes the screen.
 */
package com.zenbevex.useetv.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.event.PurchaseSuccessEvent;
import com.zenbevex.useetv.event.SmsReceivedEvent;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.fragment.dialog.SelectIndihomeIDForPaymentDialogFragment;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.DetilVideo;
import com.zenbevex.useetvapi.model.PaymentActionApi;
import com.zenbevex.useetvapi.model.PaymentIndihome;
import com.zenbevex.useetvapi.request.GetChargingIndihomeRequest;
import com.zenbevex.useetvapi.request.GetChargingTelkomselRequest;
import com.zenbevex.useetvapi.request.GetPaymentMethodRequest;
import com.zenbevex.useetvapi.response.ChargingPaymentResponse;
import com.zenbevex.useetvapi.response.PaymentOptionResponse;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PurchaseActivity extends BaseActivity
			 implements View.OnClickListener,
									GetPaymentMethodRequest.OnGetPaymentMethodRequestListener,
									SelectIndihomeIDForPaymentDialogFragment.OnIndihomeNoSelectedCallback,
									GetChargingIndihomeRequest.OnGetChargingIndihomeRequestListener,
									GetChargingTelkomselRequest.OnGetChargingTelkomselRequestListener,
									EasyPermissions.PermissionCallbacks {
	private static final int SMS_PERM = 122;

	@BindView(R.id.img_movie)
	ImageView imgMovie;
	@BindView(R.id.tv_genre)
	TextView tvGenre;
	@BindView(R.id.tv_package_type)
	TextView tvPackageType;
	@BindView(R.id.tv_duration)
	TextView tvDuration;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.tv_synopsis)
	ExpandableTextView tvSynopsis;
	@BindView(R.id.btn_synopsis_more)
	Button btnSynopsisMore;
	@BindView(R.id.ln_payment_with_indihome)
	LinearLayout lnPaymentWithIndihome;
	@BindView(R.id.ln_payment_with_telkomsel)
	LinearLayout lnPaymentWithTelkomsel;
	@BindView(R.id.activity_purchase)
	ScrollView activityPurchase;

	public static final String EXTRA_VIDEO = "extra_video";
	private static final String TELKOMSEL_OPERATOR_CODE = "51010";

	private DetilVideo video;
	private GetPaymentMethodRequest getPaymentMethodRequest;
	private SelectIndihomeIDForPaymentDialogFragment selectIndihomeNoForPaymentDialogFragment;
	private GetChargingIndihomeRequest getChargingIndihomeRequest;
	private GetChargingTelkomselRequest getChargingTelkomselRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase);
		ButterKnife.bind(this);
		// Registered here and unregistered in onDestroy, so onSmsReceived only gets events while
		// this activity exists.
		EventBus.getDefault().register(this);
		// The extra is required; start() is what puts it there. Without it, video is null and the
		// calls below throw.
		video = getIntent().getParcelableExtra(EXTRA_VIDEO);
		getSupportActionBar().setTitle(getFormatterdTitle("Purchase " + video.getTitle()));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		trackScreenView("/purchase/" + video.getId());
		loadImage(this, video.getPosterImg(), imgMovie);
		// For example, a length of 90 gives "90 min".
		String duration = video.getLength() + " min";
		tvDuration.setText(duration);
		tvGenre.setText(video.getGenre());
		tvPackageType.setText(video.getPackageName());
		tvPrice.setText("Rp" + Util.getNormalizedPrice(video.getPrice()));
		tvSynopsis.setText(video.getDescription());
		tvSynopsis.setInterpolator(new OvershootInterpolator());
		tvSynopsis.setExpandInterpolator(new OvershootInterpolator());
		tvSynopsis.setCollapseInterpolator(new OvershootInterpolator());
		btnSynopsisMore.setVisibility(View.VISIBLE);
		btnSynopsisMore.setOnClickListener(this);
		lnPaymentWithIndihome.setOnClickListener(this);
		lnPaymentWithTelkomsel.setOnClickListener(this);


		// The three requests are configured once here and reused. Only the phone number or the
		// voucher code is set later, right before each callApi.
		getPaymentMethodRequest = new GetPaymentMethodRequest();
		getPaymentMethodRequest.setContext(this);
		getPaymentMethodRequest.setVideoId(video.getId());
		getPaymentMethodRequest.setOnGetPaymentMethodRequestListener(this);
		getPaymentMethodRequest.setUserToken(userPreference.getAccessToken());

		selectIndihomeNoForPaymentDialogFragment = new SelectIndihomeIDForPaymentDialogFragment();
		selectIndihomeNoForPaymentDialogFragment.setOnIndihomeNoSelectedCallback(this);

		getChargingIndihomeRequest = new GetChargingIndihomeRequest();
		getChargingIndihomeRequest.setContext(this);
		getChargingIndihomeRequest.setOnGetChargingIndihomeRequestListener(this);
		getChargingIndihomeRequest.setUserToken(userPreference.getAccessToken());
		getChargingIndihomeRequest.setVideoId(video.getId());


		getChargingTelkomselRequest = new GetChargingTelkomselRequest();
		getChargingTelkomselRequest.setContext(this);
		getChargingTelkomselRequest.setOnGetChargingTelkomselRequestListener(this);
		getChargingTelkomselRequest.setOnGetChargingTelkomselRequestListener(this);
		getChargingTelkomselRequest.setVideoId(video.getId());
		getChargingTelkomselRequest.setUserToken(userPreference.getAccessToken());

		request();
	}

	/**
	 * Called from onCreate. The "Purchase" progress dialog is dismissed by both the success and
	 * the failure callback of the payment-method request.
	 */
	@Override public void request() {
		super.request();
		showProgressDialog("Purchase");
		getPaymentMethodRequest.callApi();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	public static void start(Context context, DetilVideo video) {
		Intent starter = new Intent(context, PurchaseActivity.class);
		starter.putExtra(EXTRA_VIDEO, video);
		context.startActivity(starter);
	}

	@Override public void onClick(View view) {
		// The three ID checks are independent, so one listener serves the synopsis button and both
		// payment rows.
		if (view.getId() == btnSynopsisMore.getId()) {
			// Flips the synopsis state and sets the button label to the action that is now
			// available.
			if (tvSynopsis.isExpanded()) {
				tvSynopsis.collapse();
				btnSynopsisMore.setText("View more");
			} else {
				tvSynopsis.expand();
				btnSynopsisMore.setText("Collapse");
			}
		}
		if (view.getId() == lnPaymentWithIndihome.getId()) {
			selectIndihomeNoForPaymentDialogFragment.show(getSupportFragmentManager(),
					SelectIndihomeIDForPaymentDialogFragment.class.getSimpleName());
		}

		if (view.getId() == lnPaymentWithTelkomsel.getId()) {
			// Compared case-insensitively with the operator code constant. A SIM from any other
			// operator gets a toast and no SMS is sent.
			String carrierCode = Util.getCarrierCode(this);
			if (carrierCode.equalsIgnoreCase(TELKOMSEL_OPERATOR_CODE)) {
				sendSmsTask();
			} else {
				Util.showToast(this, "Sorry this payment is exlcusively for Telkomsel Subscriber");
			}
		}
	}

	@Override public void onGetPaymentMethodSuccess(PaymentOptionResponse response) {
		dismissProgressDialog();
		PaymentIndihome indihome = response.getPurchaseIndihome();
		// Makes the first payment row visible only when the response carries a non-empty phone
		// number list. The list is given to the dialog first, so the picker has choices when it
		// opens. An empty list shows a toast. A null purchase object or action object leaves the
		// row as it is and shows no toast.
		if (indihome != null) {
			PaymentActionApi paymentActionApi = indihome.getPaymentActionApi();
			if (paymentActionApi != null && paymentActionApi.getListOptionPhoneNo() != null) {
				if (response.getPurchaseIndihome().getPaymentActionApi().getListOptionPhoneNo().size() > 0) {
					selectIndihomeNoForPaymentDialogFragment.setListIndihomeNo(
							response.getPurchaseIndihome().getPaymentActionApi().getListOptionPhoneNo()
					);
					lnPaymentWithIndihome.setVisibility(View.VISIBLE);
				}  else {
					Util.showToast(this, "Your account does not connect to Indihome Billing. You may purchase with SMS.");
				}
			}
		}
	}

	@Override
	public void onParamsInvalid(HashMap<String, String> params) {

	}

	@Override public void onGetPaymentMethodFailed(String message) {
		dismissProgressDialog();
		// On failure, hides the first payment row and points the user to the SMS route instead.
		lnPaymentWithIndihome.setVisibility(View.GONE);
		Util.showToast(this, "Your account does not connect to Indihome Billing. You may purchase with SMS.");
	}

	/**
	 * Called by the picker dialog with the chosen number, which is set on the reused request
	 * before the charge is sent.
	 */
	@Override public void onIndihomeNoSelected(String inidhomeNo) {
		showProgressDialog("Charging to Indihome");
		getChargingIndihomeRequest.setSelectedIndihomeNo(inidhomeNo);
		getChargingIndihomeRequest.callApi();
	}

	@Override public void onGetChargingIndihomeSuccess(ChargingPaymentResponse response) {
		dismissProgressDialog();
		Util.showToast(this, response.getMessage());
		notityPurchasingItemSuccess();
		finish();
	}

	/**
	 * The event carries the video ID, so subscribers can tell which video was bought.
	 */
	private void notityPurchasingItemSuccess() {
		PurchaseSuccessEvent event = new PurchaseSuccessEvent();
		event.setVideoId(video.getId());
		EventBus.getDefault().post(event);
	}

	@Override public void onGetChargingIndihomeFailed(String message) {
		dismissProgressDialog();
		Util.showToast(this, message);
	}

	@Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// EasyPermissions turns the result into onPermissionsGranted or onPermissionsDenied. Once
		// all permissions are granted, it also calls the @AfterPermissionGranted(SMS_PERM) method,
		// sendSmsTask, again.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result coming back with SMS_PERM runs sendSmsTask again, which checks the permissions
		// afresh before sending anything.
		if (requestCode == SMS_PERM) {
			sendSmsTask();
		}
	}

	private static final String TAG = "Send SMS Permission";

	/**
	 * Needs the send, read and receive SMS permissions together. If all are held, it sends at
	 * once; otherwise it asks for them with the rationale string, and the annotation makes
	 * EasyPermissions call this method again after they are granted.
	 */
	@AfterPermissionGranted(SMS_PERM) private void sendSmsTask() {
		String[] perms = { Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS };
		if (EasyPermissions.hasPermissions(this, perms)) {
			purchaseWithSms();
		} else {
			EasyPermissions.requestPermissions(this, getString(R.string.rationale_sms),
					SMS_PERM, perms);
		}
	}

	// The voucher code comes back by SMS and is handled in onSmsReceived
	private void purchaseWithSms() {
		String text  = "NEW";
		// Passes no sent or delivery intents, so nothing reports whether the SMS went out. The
		// toast below only says that sending has started.
		SmsManager.getDefault().sendTextMessage("2524", null,
				text, null, null);
		Util.showToast(this, "Sending SMS for purchasing this item");
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
	}

	@Subscribe
	public void onSmsReceived(SmsReceivedEvent event) {
		// TextUtils.isEmpty is true for both null and "", so events without a voucher code are
		// ignored and no charge is started.
		if (!TextUtils.isEmpty(event.getVoucherCode())) {
			showProgressDialog("Charging to Telkomsel");
			getChargingTelkomselRequest.setClipCode(event.getVoucherCode());
			getChargingTelkomselRequest.callApi();
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Posts the success event and closes the screen, like the other charge success path but
	 * without a toast.
	 */
	@Override public void onGetChargingTelkomselSuccess(ChargingPaymentResponse response) {
		notityPurchasingItemSuccess();
		finish();
	}

	@Override public void onGetChargingTelkomselFailed(String message) {
		dismissProgressDialog();
		Util.showToast(this, message);
	}

	/**
	 * An expired token sends the user back to the splash screen and closes the purchase screen.
	 */
	@Override public void onTokenExpired() {
		SplashscreenActivity.start(this);
		finish();
	}
}
