/*
 * Runs the purchase flows end to end under Robolectric, screen by screen. Each test logs in, opens
 * its first screen with open(), and then follows each intent the app starts with openNext().
 * Because lists, toasts and dialogs appear asynchronously, every read goes through waitUntil, and
 * toasts are reset before the wait that expects them. Every screen opened this way goes into a
 * shared list that the @After method tears down. The closing tests cover checkout redirects, an
 * unknown invoice, and the status-text tables.
 */
package com.zenbevex.useetv;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.ui.DetailMovieActivity;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.MainActivity;
import com.zenbevex.useetv.ui.PurchaseActivity;
import com.zenbevex.useetv.ui.RegisterActivity;
import com.zenbevex.useetv.ui.SmsReceiverActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.UpdateProfileActivity;
import com.zenbevex.useetv.ui.UserSubscriptionActivity;
import com.zenbevex.useetv.ui.VideoPlayerActivity;
import com.zenbevex.useetv.ui.econcert.DetailEconcertActivity;
import com.zenbevex.useetv.ui.premiumpackage.CheckoutActivity;
import com.zenbevex.useetv.ui.premiumpackage.PaymentOptionListActivity;
import com.zenbevex.useetv.ui.premiumpackage.PaymentWebviewActivity;
import com.zenbevex.useetv.ui.premiumpackage.PaymentWithVAActivity;
import com.zenbevex.useetv.ui.premiumpackage.PremiumPackageListActivity;
import com.zenbevex.useetv.ui.premiumpackage.PremiumVodCategoryActivity;
import com.zenbevex.useetv.ui.premiumpackage.PremiumVodListActivity;
import com.zenbevex.useetv.ui.premiumpackage.PurchaseHistoryActivity;
import com.zenbevex.useetv.ui.premiumpackage.PurchaseHistoryDetailActivity;
import com.zenbevex.useetv.ui.premiumpackage.Utils;
import com.zenbevex.useetvapi.base.ApiClient;
import com.zenbevex.useetvapi.base.ApiService;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.purchase.PackageChannel;
import com.zenbevex.useetvapi.response.purchase.PaymentFinnetResponse;
import com.zenbevex.useetvapi.utils.ApiUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The purchase jobs through their screens against the backend stand-in. */
public class PurchaseJobsTest extends AppTestBase {
    /**
     * Newest first, because open() inserts at index 0. closeScreens therefore destroys screens in
     * the reverse of the order they were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    // ---- helpers --------------------------------------------------------------------------------

    /** Registers a new user of the stand-in (payments change a user's state) and logs in as them. */
    private void logInAsNewUser(String phone) throws IOException {
        // nanoTime gives each call a distinct email, so repeated runs against the same data never
        // reuse an account.
        String email = "buyer" + System.nanoTime() + "@example.com";
        // execute() runs the registration synchronously, so the account exists before logIn. The
        // response is discarded, and nothing here checks that the registration succeeded.
        ApiService.createServiceV3(ApiClient.class, app).postRegisterUserRequest("New Buyer",
                BaseRequest.md5("buyer123"), "female", "1995-01-01", phone, email).execute();
        logIn(email, "buyer123");
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume, so its views exist and its
        // loads have begun by the time it is returned.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // Also records the controller so the screen is torn down after the test.
        opened.add(0, screen);
        return screen.get();
    }

    /** Screens stay registered on the EventBus until destroyed: close them, as leaving them would. */
    @After
    public void closeScreens() {
        // Walks the list from the newest screen to the oldest, taking each one through pause, stop
        // and destroy.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    /** Opens the screen that the last started intent names, checking that it is the one expected. */
    private <T extends Activity> T openNext(Class<T> type) {
        // getNextStartedActivity removes the intent from the application's queue, so the next call
        // sees the following one. If nothing was started it returns null, and the next line throws
        // NullPointerException.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The started intent itself builds the screen, so its extras reach it exactly as the app
        // set them.
        return open(type, next);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at {@code position} once the list has loaded that many rows. */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Rows arrive from asynchronous loads, so this waits for the count to exceed position. For
        // example, position 1 needs at least two rows.
        waitUntil(() -> list.getAdapter().getItemCount() > position);
        // Nothing lays the list out in a test, so it is measured and laid out by hand at 1080×4000
        // px. Only rows bound inside that area get a view holder; a position below it would yield
        // null and throw on itemView.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String toastOnceShown() {
        // The latest toast text stays null until a toast is shown after the last
        // ShadowToast.reset(), which is why callers reset before acting.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a button of the dialog shown last; its handler runs on the main looper. */
    private static void answerDialog(int button) {
        // Waits for the latest dialog to be a showing AlertDialog, because a dialog of another
        // kind, or one already dismissed, may still be the latest.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the click handler posted to the main looper, so any intent it starts is queued
        // before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The need-purchase dialog of the movie's detail screen answered "Yes": the purchase screen. */
    private PurchaseActivity buyFromMovieDetail(DetailMovieActivity detail) {
        // An empty tv_price means the movie details have not loaded yet, so the fab is tapped only
        // after they have.
        waitUntil(() -> !text(detail, R.id.tv_price).isEmpty());
        detail.findViewById(R.id.fab).performClick();
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        // The positive answer must start PurchaseActivity, or openNext fails.
        return openNext(PurchaseActivity.class);
    }

    /** An SMS-DELIVER PDU from 2524 with a UCS-2 body, as the radio hands it over. */
    private static byte[] smsFrom2524(String body) {
        // UCS-2 takes two bytes per character. For example, "Kode voucher Anda A1B2C3" has 24
        // characters, so it becomes 48 bytes, and 48 goes into the last header byte.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // All bytes here are fixed except the last, the body's length in bytes. That length must
        // fit in one byte, so bodies are limited to 127 characters.
        byte[] head = {0x00, 0x04, 0x04, (byte) 0x81, 0x52, 0x42, 0x00, 0x08, 0x52, 0x10, 0x10, 0x00, 0x00, 0x00, 0x00, (byte) text.length};
        byte[] pdu = new byte[head.length + text.length];
        System.arraycopy(head, 0, pdu, 0, head.length);
        System.arraycopy(text, 0, pdu, head.length, text.length);
        return pdu;
    }

    /** The voucher SMS arrives, is opened in SmsReceiverActivity, and its code is sent on. */
    private void voucherSmsArrives(String code) {
        // The PDU array and its "3gpp" format travel in the extras that receivers of
        // SMS_RECEIVED_ACTION read the message from.
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{smsFrom2524("Kode voucher Anda " + code)}).putExtra("format", "3gpp"));
        // peekNextStartedActivity leaves the intent queued, so openNext can still consume it.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        SmsReceiverActivity sms = openNext(SmsReceiverActivity.class);
        // The screen shows the whole body; the test then enters the code itself before sending.
        assertEquals("Kode voucher Anda " + code, text(sms, R.id.tv_message));
        ((EditText) sms.findViewById(R.id.edt_voucher_code)).setText(code);
        // This method checks nothing after sending. Callers observe the result as a toast or a
        // finishing screen.
        sms.findViewById(R.id.btn_send).performClick();
    }

    private static String invoiceIn(String message) {
        // Matches INV plus the run of non-space characters after it. For example, "Charge INV77 is
        // waiting for confirmation" gives "INV77".
        Matcher m = Pattern.compile("INV\\S+").matcher(message);
        // On a miss, the assertion message carries the whole text.
        assertTrue(message, m.find());
        return m.group();
    }

    // ---- jobs -----------------------------------------------------------------------------------

    /** An IndiHome customer charges a premium movie to the number listed; the bill stays unpaid. */
    @Test
    public void premiumMovieIsChargedToTheIndihomeNumberAndAwaitsTheBill() {
        // A seeded account, used because the asserted number at index 0 belongs to it.
        logIn("andi", "andi123");
        DetailMovieActivity detail = open(DetailMovieActivity.class,
                new Intent(app, DetailMovieActivity.class).putExtra(DetailMovieActivity.EXTRA_VIDEO_ID, 505));
        PurchaseActivity purchase = buyFromMovieDetail(detail);
        View indihome = purchase.findViewById(R.id.ln_payment_with_indihome);
        // The payment option becomes visible only once the purchase screen has loaded its options.
        waitUntil(() -> indihome.getVisibility() == View.VISIBLE);
        indihome.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The dialog lists the account's numbers, one per row.
        ListView numbers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("122301000003", numbers.getAdapter().getItem(0));
        // Clears any older toast so that only the toast from this charge satisfies the wait.
        ShadowToast.reset();
        // performItemClick with a null view runs the dialog's item listener for position 0
        // directly.
        numbers.performItemClick(null, 0, 0);
        // matches() must cover the whole toast text, not just part of it.
        assertTrue(toastOnceShown().matches("Charge INV\\S+ is waiting for confirmation"));
        // The screen stays open while the charge awaits confirmation.
        assertFalse(purchase.isFinishing());

        // payment options asked for with a token that has expired meanwhile: back to the splash screen
        new UserPreference(app).setAccessToken("expired");
        // Reusing the first screen's intent gives the second screen the same video.
        PurchaseActivity expired = open(PurchaseActivity.class, purchase.getIntent());
        waitUntil(expired::isFinishing);
        // The splash is started from the finishing screen itself, so it is read from that
        // activity's shadow.
        assertEquals(SplashscreenActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * PurchaseSuccessEvent: "NEW" goes to 2524, the reply's voucher is charged; once the
     * carrier has confirmed it, the movie screen learns of the purchase and plays.
     */
    @Test
    public void telkomselVoucherFromTheSmsPaysTheMovieOnceConfirmed() throws IOException {
        // The phone number differs in each test that calls logInAsNewUser.
        logInAsNewUser("081299990001");
        // Gives the emulated SIM an operator code and grants the three SMS permissions that the
        // send and receive steps use.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("51010");
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        DetailMovieActivity detail = open(DetailMovieActivity.class,
                new Intent(app, DetailMovieActivity.class).putExtra(DetailMovieActivity.EXTRA_VIDEO_ID, 506));
        PurchaseActivity purchase = buyFromMovieDetail(detail);
        // Waits for the need-purchase dialog to close before tapping a payment option.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        purchase.findViewById(R.id.ln_payment_with_telkomsel).performClick();
        // The shadow SmsManager records the last text sent, so the destination and body can be
        // checked without a radio.
        assertEquals("2524", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("NEW", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());

        ShadowToast.reset();
        // The first arrival of the voucher yields an invoice number in a toast while the purchase
        // screen stays open.
        voucherSmsArrives("A1B2C3");
        String transNo = invoiceIn(toastOnceShown());
        assertFalse(purchase.isFinishing());

        // The same voucher arrives again only after paid() has been given the invoice. This time
        // the purchase screen finishes and the player starts.
        paid(transNo);
        voucherSmsArrives("A1B2C3");
        waitUntil(purchase::isFinishing);
        // Polls without consuming, so the next line reads the same intent.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * From the start, a logged-in user picks a package, checks out at the server's
     * price, pays by virtual account and finds the invoice in My Transaction, unpaid.
     */
    @Test
    public void packagePaidByVirtualAccountIsListedUnpaidInMyTransaction() throws IOException {
        logInAsNewUser("081299990002");
        PremiumPackageListActivity packages = open(PremiumPackageListActivity.class, new Intent(app, PremiumPackageListActivity.class));
        // Index 1 is the second package; row() waits until the list holds at least two.
        View movieAndSport = row(packages, R.id.rv_premium_package, 1);
        assertEquals("Movie & Sport", ((TextView) movieAndSport.findViewById(R.id.tv_package_name)).getText().toString());
        movieAndSport.findViewById(R.id.btn_buy_package).performClick();

        PaymentOptionListActivity options = openNext(PaymentOptionListActivity.class);
        View bni = row(options, R.id.rv_payment, 0);
        assertEquals("BNI Virtual Account", ((TextView) bni.findViewById(R.id.tv_item_setting)).getText().toString());
        bni.performClick();

        CheckoutActivity checkout = openNext(CheckoutActivity.class);
        // tv_grand_total is filled only when the checkout data has arrived, so the price asserts
        // wait for it.
        waitUntil(() -> !text(checkout, R.id.tv_grand_total).isEmpty());
        // The two totals differ: 55.000 against a grand total of 50.000, both as the screen
        // formats them.
        assertEquals("Rp55.000", text(checkout, R.id.tv_total_price));
        assertEquals("Rp50.000", text(checkout, R.id.tv_grand_total));
        // The package's channel list holds two rows.
        assertEquals(2, ((RecyclerView) checkout.findViewById(R.id.rv_channels)).getAdapter().getItemCount());
        checkout.findViewById(R.id.btn_pay).performClick();
        // Paying closes the checkout screen and starts the payment screen.
        waitUntil(checkout::isFinishing);

        PaymentWithVAActivity va = openNext(PaymentWithVAActivity.class);
        // The payment screen repeats the checkout amounts.
        assertEquals("Rp55.000", text(va, R.id.tv_total_price));
        assertEquals("Rp50.000", text(va, R.id.tv_grand_total));
        // The expected code is 8808 followed by the phone number registered at the start of this
        // test.
        assertEquals("8808081299990002", text(va, R.id.tv_bank_code));
        assertEquals("BNI", text(va, R.id.tv_bank_name));
        // Kept so the invoice can be matched in the transaction history.
        String transNo = text(va, R.id.tv_transaction_no);
        va.findViewById(R.id.btn_payment_info).performClick();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The payment-info button opens a page whose query names the payment method.
        assertEquals("http://www.streamsite.example/how-to-pay?method=va_bni", shadowOf(app).getNextStartedActivity().getDataString());

        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_my_movie, 0);
        PurchaseHistoryActivity history = openNext(PurchaseHistoryActivity.class);
        // Row 0 holds the invoice just created.
        View invoice = row(history, R.id.rv_history, 0);
        assertEquals(transNo, ((TextView) invoice.findViewById(R.id.tv_transaction_no)).getText().toString());
        assertEquals("Movie & Sport", ((TextView) invoice.findViewById(R.id.tv_transaction_package)).getText().toString());
        assertEquals("Unpaid", ((TextView) invoice.findViewById(R.id.tv_transaction_status)).getText().toString());

        // an unpaid row opens its virtual account again
        invoice.findViewById(R.id.ln_item_purchase_history).performClick();
        PaymentWithVAActivity again = openNext(PaymentWithVAActivity.class);
        assertEquals("8808081299990002", text(again, R.id.tv_bank_code));
        assertEquals("Rp50.000", text(again, R.id.tv_grand_total));
    }

    /** ClosePaymentOptionEvent: a premium VOD paid by card; the gateway's success page ends the flow. */
    @Test
    public void premiumVodPaidByCardEndsOnTheGatewaysSuccessPage() throws IOException {
        logInAsNewUser("081299990003");
        // Row 1 is the second category; its list begins with the premium video.
        PremiumVodCategoryActivity categories = open(PremiumVodCategoryActivity.class, new Intent(app, PremiumVodCategoryActivity.class));
        row(categories, R.id.rv_premium_package, 1).performClick();
        PremiumVodListActivity vods = openNext(PremiumVodListActivity.class);
        View seoul = row(vods, R.id.rv_premium_item, 0);
        assertEquals("Seoul Night Market", ((TextView) seoul.findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals("Rp15.000", ((TextView) seoul.findViewById(R.id.tv_video_package)).getText().toString());
        // Tapping the free video's image only shows a toast, and no screen is started.
        row(vods, R.id.rv_premium_item, 1).findViewById(R.id.img_video).performClick(); // a free video
        // Read without waiting, so this toast appears synchronously on the tap.
        assertEquals("Item is not premium", ShadowToast.getTextOfLatestToast());
        seoul.findViewById(R.id.img_video).performClick();

        PaymentOptionListActivity options = openNext(PaymentOptionListActivity.class);
        // Row 2 of the payment options is the card option, as the tv_payment assert confirms.
        row(options, R.id.rv_payment, 2).performClick();
        CheckoutActivity checkout = openNext(CheckoutActivity.class);
        assertEquals("Seoul Night Market", text(checkout, R.id.tv_video_title));
        assertEquals("Credit Card", text(checkout, R.id.tv_payment));
        checkout.findViewById(R.id.btn_pay).performClick();
        waitUntil(checkout::isFinishing);

        PaymentWebviewActivity card = openNext(PaymentWebviewActivity.class);
        WebView page = card.findViewById(R.id.webView);
        // Stripping the fixed URL prefix leaves only the invoice parameter.
        String transNo = shadowOf(page).getLastLoadedUrl().replace("https://api.streaming.example/V3/payment/credicard?invoice=", "");
        assertTrue(transNo, transNo.startsWith("INV"));
        // Calls the page's WebViewClient directly as if the gateway had redirected to its success
        // URL for this invoice. The confirmation dialog it shows is answered on the next line.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://api.streaming.example/V3/payment/credicard/sukses?invoice=" + transNo, null);
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        // The option list closes too, not just the card screen.
        assertTrue(options.isFinishing());
        assertTrue(card.isFinishing());
        assertEquals(DetailEconcertActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A paid concert in budi's My Transaction opens its detail, and the package row its concert. */
    @Test
    public void paidInvoiceOpensItsDetail() {
        logIn("budi", "budi123");
        PurchaseHistoryActivity history = open(PurchaseHistoryActivity.class, new Intent(app, PurchaseHistoryActivity.class));
        RecyclerView list = history.findViewById(R.id.rv_history);
        // At least three rows must load so that count - 3 is a valid index.
        waitUntil(() -> list.getAdapter().getItemCount() >= 3);
        // Counts back from the end of the list. For example, with 5 rows the concert is at index
        // 2.
        int concert = list.getAdapter().getItemCount() - 3; // the data file's INV-0003, newest of budi's own
        View invoice = row(history, R.id.rv_history, concert);
        assertEquals("INV-0003", ((TextView) invoice.findViewById(R.id.tv_transaction_no)).getText().toString());
        assertEquals("Paid", ((TextView) invoice.findViewById(R.id.tv_transaction_status)).getText().toString());
        invoice.findViewById(R.id.ln_item_purchase_history).performClick();

        PurchaseHistoryDetailActivity detail = openNext(PurchaseHistoryDetailActivity.class);
        assertEquals("Paid", text(detail, R.id.tv_transaction_status));
        assertEquals("Konser Dewa Langit", text(detail, R.id.tv_transaction_package));
        // A paid invoice hides the payment-info button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_payment_info).getVisibility());
        // The first item's package button opens the concert detail screen.
        row(detail, R.id.rv_item, 0).findViewById(R.id.btn_detail_package).performClick();
        assertEquals(DetailEconcertActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Budi's package subscription, with its status. */
    @Test
    public void subscriptionsListThePaidPackages() {
        logIn("budi", "budi123");
        UserSubscriptionActivity subscriptions = open(UserSubscriptionActivity.class, new Intent(app, UserSubscriptionActivity.class));
        ListView list = subscriptions.findViewById(R.id.lv_user_subscription);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        // getView builds the first row straight from the adapter, without needing a layout pass.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Minipack/Movie & Sport", ((TextView) first.findViewById(R.id.tv_item_product)).getText().toString());
        assertEquals("Active", ((TextView) first.findViewById(R.id.tv_item_status)).getText().toString());
    }

    // ---- branches -------------------------------------------------------------------------------

    private CheckoutActivity checkoutOfFirstPackage() {
        // Picks the first package and the first payment option, then returns the checkout screen
        // that opens.
        PremiumPackageListActivity packages = open(PremiumPackageListActivity.class, new Intent(app, PremiumPackageListActivity.class));
        row(packages, R.id.rv_premium_package, 0).findViewById(R.id.btn_buy_package).performClick();
        PaymentOptionListActivity options = openNext(PaymentOptionListActivity.class);
        row(options, R.id.rv_payment, 0).performClick();
        return openNext(CheckoutActivity.class);
    }

    /** Checkout sends a guest to log in and a user without a phone to the profile. */
    @Test
    public void checkoutSendsGuestsToLoginAndUsersWithoutPhoneToProfile() {
        // No login here, so the user is a guest.
        checkoutOfFirstPackage().findViewById(R.id.btn_pay).performClick();
        assertEquals("Please login", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A seeded account, used here as the user without a phone.
        logIn("sari", "sari123");
        checkoutOfFirstPackage().findViewById(R.id.btn_pay).performClick();
        // Reaching the profile screen takes an asynchronous step, so the test waits for a started
        // intent.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(UpdateProfileActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** An IndiHome login is asked to register (needs CheckoutActivity comparing with UserPreference.SOURCE_INDIHOME). */
    @Test
    public void checkoutSendsAnIndihomeLoginToRegister() throws IOException {
        logInAsNewUser("081299990004");
        // The login source is overwritten after a normal login, so checkout sees an account from
        // that source.
        new UserPreference(app).setLoginSource(UserPreference.SOURCE_INDIHOME);
        checkoutOfFirstPackage().findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("This feature is only for non Indihome User"));
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(RegisterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Answering yes also logs the user out.
        assertFalse(new UserPreference(app).isLogin());
    }

    /** Payment info for an invoice the stand-in does not know reports its message. */
    @Test
    public void unknownInvoiceGivesItsMessage() {
        // An invoice number that the server's data does not contain.
        PaymentFinnetResponse unknown = new PaymentFinnetResponse();
        unknown.setTransNo("INV-9999");
        PaymentWithVAActivity va = open(PaymentWithVAActivity.class, new Intent(app, PaymentWithVAActivity.class)
                .putExtra(PaymentWithVAActivity.KEY_PAYMENT_FINNET_RESPONSE, unknown)
                .putExtra(PaymentWithVAActivity.KEY_PACKAGE_CHANNEL, new PackageChannel()));
        va.findViewById(R.id.btn_payment_info).performClick();
        assertEquals("Invoice not found", toastOnceShown());
        // The failure produces only the toast; no screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The status texts of a transaction and of the payment gateway's codes. */
    @Test
    public void paymentStatusTexts() {
        // Transaction status codes 0 to 3 map to texts, and any other code, such as 4, gives null.
        assertEquals("Unpaid", Utils.getPaymentStatus(0));
        assertEquals("Paid", Utils.getPaymentStatus(1));
        assertEquals("Failed", Utils.getPaymentStatus(2));
        assertEquals("Expired", Utils.getPaymentStatus(3));
        assertNull(Utils.getPaymentStatus(4));
        // the gateway's codes (SUCCESS, VA_IS_UNAVAILABLE, ORDER_HAS_BEEN_PAID and unknown ones: RequestRulesTest)
        String[] texts = {"Payload Data doesn't exist", "ID not found", "Mandatory field does not exist", "Mandatory field is empty",
                "Merchant is not found", "Invalid merchant signature", "Type is not found", "Order has been cancelled",
                "Order has been expired", "Order is not found", "Invoice exists"};
        // codes and texts are parallel arrays of 11 entries each, so codes[i] must yield texts[i].
        int[] codes = {101, 102, 103, 104, 105, 106, 107, 202, 203, 204, 206};
        for (int i = 0; i < codes.length; i++) assertEquals(texts[i], ApiUtils.getPaymentStatus(codes[i]));
    }
}
