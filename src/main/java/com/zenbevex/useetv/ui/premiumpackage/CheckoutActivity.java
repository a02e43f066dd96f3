/*
 * Runs the checkout screen for one purchase: a channel package, an e-concert or a premium VOD
 * item, chosen by which Intent extra is present, checked in that order. onCreate reads the extras
 * and fills either the package section, whose totals arrive later from an asynchronous price
 * calculation, or the single-item section, priced from the item itself with no discount. The pay
 * button leads to requestPayment, which sends users without a session to login, shows Indihome
 * users a register dialog and otherwise posts a payment whose package list is JSON. The payment
 * reply opens a virtual-account or web payment screen and closes this one.
 */
package com.zenbevex.useetv.ui.premiumpackage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.RegisterActivity;
import com.zenbevex.useetv.ui.UpdateProfileActivity;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.econcert.Econcert;
import com.zenbevex.useetv.ui.premiumpackage.adapter.PremiumChannelsAdapter;
import com.zenbevex.useetv.ui.premiumpackage.model.SelectedVodItem;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetvapi.model.econcert.EconcertItem;
import com.zenbevex.useetvapi.model.purchase.PackageChannel;
import com.zenbevex.useetvapi.model.purchase.PaymentItem;
import com.zenbevex.useetvapi.model.purchase.PremiumVodItem;
import com.zenbevex.useetvapi.request.purchase.GetCalculatedPackageRequest;
import com.zenbevex.useetvapi.request.purchase.PostPaymentRequest;
import com.zenbevex.useetvapi.response.purchase.CalculatePackageResponse;
import com.zenbevex.useetvapi.response.purchase.PaymentFinnetResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself receives the results of both the price calculation and the payment request.
 */
public class CheckoutActivity extends BaseActivity implements GetCalculatedPackageRequest
    .OnGetCalculatePackageListener, PostPaymentRequest.OnPostPaymentListener {
  /**
   * Intent extra keys shared by the start overloads and initIntent; every start call sets
   * KEY_PAYMENT_ITEM plus exactly one of the other three.
   */
  public static final String KEY_PACKAGE_TV_CHANNEL = "package_tv_channel";
  public static final String KEY_PAYMENT_ITEM = "payment_item";
  public static final String KEY_PREMIUM_VOD = "premium_vod";
  public static final String KEY_ECONCERT = "econcert";
  @BindView(R.id.tv_package_title)
  TextView tvPackageTitle;
  @BindView(R.id.tv_package_description)
  TextView tvPackageDescription;
  @BindView(R.id.rv_channels)
  RecyclerView rvChannels;
  @BindView(R.id.tv_total_price)
  TextView tvTotalPrice;
  @BindView(R.id.tv_discount)
  TextView tvDiscount;
  @BindView(R.id.tv_grand_total)
  TextView tvGrandTotal;
  @BindView(R.id.tv_payment)
  TextView tvPayment;
  @BindView(R.id.btn_pay)
  Button btnPay;
  @BindView(R.id.img_video)
  ImageView imgVideo;
  @BindView(R.id.tv_video_title)
  TextView tvVideoTitle;
  @BindView(R.id.tv_video_package)
  TextView tvVideoPackage;
  @BindView(R.id.ln_premium_vod)
  LinearLayout lnPremiumVod;
  @BindView(R.id.ln_premium_package)
  LinearLayout lnPremiumPackage;
  /**
   * Each start overload sets only one of packageChannel, premiumVodItem and econcertItem, while
   * paymentItem is read by every bind method and by requestPayment.
   */
  private PackageChannel packageChannel;
  private PaymentItem paymentItem;
  private GetCalculatedPackageRequest getCalculatedPackageRequest;
  private PremiumChannelsAdapter adapter;
  private PremiumVodItem premiumVodItem;
  private PostPaymentRequest postPaymentRequest;
  private EconcertItem econcertItem;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_checkout);
    ButterKnife.bind(this);
    trackScreenView("android/checkout");
    initToolbar();
    initIntent();
    // The package branch binds the title, description and payment method first with a null
    // response, then fires the calculation whose reply fills the totals; when neither a package
    // nor an e-concert is present, the screen is treated as a VOD purchase.
    if (packageChannel != null) {
      initRecyclerView();
      bindData(null);
      initRequest();
    } else if (econcertItem != null) {
      bindEconcert();
    } else {
      bindPremiumVodItem();
    }
    initAction();
  }

  private void bindEconcert() {
    lnPremiumVod.setVisibility(View.VISIBLE);
    loadImage(this, econcertItem.getPosterImage(), imgVideo);
    tvVideoTitle.setText(econcertItem.getEventName());
    // falls back to a default price when the event has none
    double price = TextUtils.isEmpty(econcertItem.getPrice()) ? 50000 : Double.parseDouble(econcertItem.getPrice());
    tvVideoPackage.setText(Util.formatPrice(this, price));
    // The discount is fixed at zero here, so an event priced "75000" shows 75000 as both total and
    // grand total, and one with an empty or missing price shows 50000.
    double grandTotal = price - 0;
    tvDiscount.setText(Util.formatPrice(this, 0));
    tvGrandTotal.setText(Util.formatPrice(this, grandTotal));
    tvTotalPrice.setText(Util.formatPrice(this, grandTotal));
    tvPayment.setText(paymentItem.getPaymentMethod());
  }

  private void bindPremiumVodItem() {
    lnPremiumVod.setVisibility(View.VISIBLE);
    loadImage(this, premiumVodItem.getVodPosterImage(), imgVideo);
    tvVideoTitle.setText(premiumVodItem.getVodName());
    // Unlike bindEconcert, this has no default price: the VOD price string is parsed as it comes,
    // and the totals are derived with the same zero discount.
    tvVideoPackage.setText(Util.formatPrice(this, Double.parseDouble(premiumVodItem.getVodPrice())));
    double price = Double.parseDouble(premiumVodItem.getVodPrice());
    double grandTotal = price - 0;
    tvDiscount.setText(Util.formatPrice(this, 0));
    tvGrandTotal.setText(Util.formatPrice(this, grandTotal));
    tvTotalPrice.setText(Util.formatPrice(this, grandTotal));
    tvPayment.setText(paymentItem.getPaymentMethod());
  }

  /**
   * The image path from the model is treated as relative and appended to a fixed base URL; the
   * portrait default shows while loading and when loading fails.
   */
  @Override
  public void loadImage(Context context, String imageUrl, ImageView imageView) {
    Glide.with(context)
        .load("https://images.media-cdn.example/" + imageUrl)
        .placeholder(R.drawable.default_image_portrait)
        .error(R.drawable.default_image_portrait)
        .into(imageView);
  }

  private void initAction() {
    btnPay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        requestPayment();
      }
    });
  }

  private void requestPayment() {
    // A user counts as logged out only when both the access token and the username are empty; the
    // login-source comparison ignores case.
    if (TextUtils.isEmpty(userPreference.getAccessToken()) && TextUtils.isEmpty(userPreference.getUsername())) {
      Util.showToast(this, "Please login");
      LoginActivity.start(this);
    } else if (userPreference.getLoginSource().equalsIgnoreCase(UserPreference.SOURCE_INDIHOME)) {
      showRegisterDialog();
    } else {
      showProgressDialog("Payment");
      // The request object is built on the first tap and reused afterwards, with its listener and
      // every field set again on each attempt.
      if (postPaymentRequest == null) {
        postPaymentRequest = new PostPaymentRequest(this);
      }
      postPaymentRequest.setOnPostPaymentListener(this);
      // The payer name is the user account when present, otherwise the username.
      postPaymentRequest.setName(TextUtils.isEmpty(userPreference.getUserAccount()) ? userPreference.getUsername() : userPreference.getUserAccount());
      postPaymentRequest.setPaymentId(paymentItem.getPaymentId());
      postPaymentRequest.setPhone(userPreference.getUserPhone());
      postPaymentRequest.setUserToken(userPreference.getAccessToken());
      // The package type follows the same precedence as onCreate: package, then e-concert, then
      // VOD.
      String packageType = packageChannel != null ? "Minipack" : econcertItem != null ? "CONCERT" : "VOD";
      postPaymentRequest.setPackageType(packageType);
      Gson gson = new Gson();
      String packages;
      // Each branch serialises a list with exactly one element; for example, a VOD becomes a
      // one-item JSON array of a SelectedVodItem built from its id and name.
      if (packageChannel != null) {
        List<PackageChannel> packageChannels = new ArrayList<>();
        packageChannels.add(packageChannel);
        packages = gson.toJson(packageChannels);
      } else if (econcertItem != null) {
        List<Econcert> econcerts = new ArrayList<>();
        econcerts.add(new Econcert(econcertItem.getEventId(), econcertItem.getEventName()));
        packages = gson.toJson(econcerts);
      } else {
        List<SelectedVodItem> selectedVods = new ArrayList<>();
        selectedVods.add(new SelectedVodItem(premiumVodItem.getVodId(), premiumVodItem.getVodName()));
        packages = gson.toJson(selectedVods);
      }
      postPaymentRequest.setPurchasingPackage(packages);
      postPaymentRequest.callApi();
    }
  }

  /**
   * Called with null from onCreate, which fills only the text fields and leaves the price views as
   * inflated; the calculation callback calls it again with the response to fill total, discount
   * and amount to pay.
   */
  private void bindData(CalculatePackageResponse response) {
    tvPackageTitle.setText(packageChannel.getPackageName());
    tvPackageDescription.setText(packageChannel.getPackageDescription());
    tvPayment.setText(paymentItem.getPaymentMethod());
    if (response != null) {
      tvTotalPrice.setText("" + Util.formatPrice(this, response.getTotalPrice()));
      tvDiscount.setText("" + Util.formatPrice(this, response.getTotalDiscount()));
      tvGrandTotal.setText("" + Util.formatPrice(this, response.getTotalBayar()));
    }
  }

  /**
   * The same request object is reused across calls; it carries a one-element package list, and the
   * progress dialog shown here is dismissed in both the success and the failure callback.
   */
  private void initRequest() {
    if (getCalculatedPackageRequest == null) {
      getCalculatedPackageRequest = new GetCalculatedPackageRequest(this);
    }
    getCalculatedPackageRequest.setOnGetCalculatePackageListener(this);
    ArrayList<PackageChannel> packageChannels = new ArrayList<>();
    packageChannels.add(packageChannel);
    getCalculatedPackageRequest.setPackageChannels(packageChannels);
    showProgressDialog(getString(R.string.common_progress_dialog_message));
    getCalculatedPackageRequest.callApi();
  }

  private void initRecyclerView() {
    lnPremiumPackage.setVisibility(View.VISIBLE);
    adapter = new PremiumChannelsAdapter();
    adapter.setPackageTvChannels(packageChannel.getTvChannels());
    rvChannels.setHasFixedSize(true);
    // Channels are laid out four per row, and nested scrolling is turned off so the grid moves
    // with the enclosing scroll container instead of scrolling on its own.
    rvChannels.setLayoutManager(new GridLayoutManager(this, 4));
    rvChannels.setAdapter(adapter);
    ViewCompat.setNestedScrollingEnabled(rvChannels, false);
  }

  private void initIntent() {
    // getParcelableExtra yields null for absent keys, which is how onCreate and requestPayment
    // tell the purchase type apart.
    packageChannel = getIntent().getParcelableExtra(KEY_PACKAGE_TV_CHANNEL);
    paymentItem = getIntent().getParcelableExtra(KEY_PAYMENT_ITEM);
    premiumVodItem = getIntent().getParcelableExtra(KEY_PREMIUM_VOD);
    econcertItem = getIntent().getParcelableExtra(KEY_ECONCERT);
  }

  private void initToolbar() {
    getSupportActionBar().setTitle(getFormatterdTitle("Checkout"));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public void onGetCalculatePackageSuccess(CalculatePackageResponse response) {
    dismissProgressDialog();
    bindData(response);
  }

  @Override
  public void onGetCalculatePackageFailed(String message) {
    // On failure only a toast appears; the totals keep whatever they showed before.
    dismissProgressDialog();
    Util.showToast(this, message);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The toolbar up arrow closes the checkout; the item is still passed on to the superclass.
    if (id == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Each start overload pairs one purchase item with the chosen payment method, and the overload
   * picked decides which branch onCreate takes.
   */
  public static void start(Context context, PackageChannel packageChannel, PaymentItem paymentItem) {
    Intent intent = new Intent(context, CheckoutActivity.class);
    intent.putExtra(CheckoutActivity.KEY_PACKAGE_TV_CHANNEL, packageChannel);
    intent.putExtra(CheckoutActivity.KEY_PAYMENT_ITEM, paymentItem);
    context.startActivity(intent);
  }

  public static void start(Context context, PremiumVodItem premiumVodItem, PaymentItem paymentItem) {
    Intent intent = new Intent(context, CheckoutActivity.class);
    intent.putExtra(CheckoutActivity.KEY_PREMIUM_VOD, premiumVodItem);
    intent.putExtra(CheckoutActivity.KEY_PAYMENT_ITEM, paymentItem);
    context.startActivity(intent);
  }

  public static void start(Context context, EconcertItem econcertItem, PaymentItem paymentItem) {
    Intent intent = new Intent(context, CheckoutActivity.class);
    intent.putExtra(CheckoutActivity.KEY_ECONCERT, econcertItem);
    intent.putExtra(CheckoutActivity.KEY_PAYMENT_ITEM, paymentItem);
    context.startActivity(intent);
  }

  @Override
  public void onPostPaymentSuccess(PaymentFinnetResponse response) {
    dismissProgressDialog();
    // An empty redirect URL sends the user to the virtual-account screen with whichever item is
    // being bought; otherwise the web payment screen gets the URL, econcertItem (null for package
    // and VOD purchases) and the payment method. Either way checkout finishes, so back does not
    // return to it.
    if (TextUtils.isEmpty(response.getRedirectUrl())) {
      if (packageChannel != null) {
        PaymentWithVAActivity.start(this, response, packageChannel);
      } else if (econcertItem != null) {
        PaymentWithVAActivity.start(this, response, econcertItem);
      } else {
        PaymentWithVAActivity.start(this, response, premiumVodItem);
      }
    } else {
      PaymentWebviewActivity.start(this, response.getRedirectUrl(), econcertItem, paymentItem);
    }
    finish();
  }

  @Override
  public void onPostPaymentFailed(String message) {
    dismissProgressDialog();
    Util.showToast(this, message);
  }

  @Override
  public void onNeedUpdateProfile(String message) {
    dismissProgressDialog();
    UpdateProfileActivity.start(this);
  }

  private void showRegisterDialog() {
    // The dialog cannot be dismissed by back or outside taps. Register clears the stored user data
    // and the Indihome session id before opening registration, while Close only cancels the
    // dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("E-concert");
    builder.setMessage("This feature is only for non Indihome User. You have to register with your email to access this feature")
        .setCancelable(false)
        .setPositiveButton("Register", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            userPreference.clear();
            indihomePreference.setIndihomeSessionId(null);
            RegisterActivity.start(CheckoutActivity.this);
          }
        })
        .setNegativeButton("Close", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            dialog.cancel();
          }
        });
    builder.create().show();
  }
}
