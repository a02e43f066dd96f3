/*
 * Each test drives the real account screens in Robolectric and checks what they leave behind in
 * UserPreference, IndihomePreference and the drawer. open builds a screen and records its
 * controller so closeScreens can tear it down. follow reads the intent a screen started and opens
 * it, so a test walks from screen to screen as a user would. Requests finish asynchronously, so
 * results are awaited with waitUntil on finishing screens, toasts or stored values. Services the
 * app starts are found with startedService and run by hand through Robolectric.buildService.
 */
package com.zenbevex.useetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.zenbevex.persistent.IndihomePreference;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.service.AutologinIndihomeService;
import com.zenbevex.useetv.service.CheckAuthService;
import com.zenbevex.useetv.service.TrackQRService;
import com.zenbevex.useetv.ui.ForgotPasswordActivity;
import com.zenbevex.useetv.ui.IndihomeConnectActivity;
import com.zenbevex.useetv.ui.LoginActivity;
import com.zenbevex.useetv.ui.MainActivity;
import com.zenbevex.useetv.ui.RegisterActivity;
import com.zenbevex.useetv.ui.SettingActivity;
import com.zenbevex.useetv.ui.SplashscreenActivity;
import com.zenbevex.useetv.ui.ThirdPartyAccessValidationActivity;
import com.zenbevex.useetv.ui.UpdatePasswordActivity;
import com.zenbevex.useetv.ui.UpdateProfileActivity;
import com.zenbevex.useetv.ui.premiumpackage.CheckoutActivity;
import com.zenbevex.useetv.ui.qrcode.QrcodeReaderActivity;
import com.zenbevex.useetvapi.model.econcert.EconcertItem;
import com.zenbevex.useetvapi.model.purchase.PaymentItem;
import com.zenbevex.useetvapi.preference.ApplicationPreference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import stubserver.StubServer;

/** The account jobs, each through its screens against the backend stand-in. */
public class AccountJobsTest extends AppTestBase {
    /**
     * Every account made through register gets this password; newUserLoggedIn and
     * changePasswordFromSettings rely on it.
     */
    private static final String PASSWORD = "rahasia1";
    /**
     * JUnit creates a new instance for each test, so this list only holds the current test's
     * screens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Reads the account the screens store, so the asserts see each screen's changes.
     */
    private final UserPreference user = new UserPreference(app);

    @After
    public void closeScreens() {
        // Each screen was resumed by setup, so pause, stop and destroy run in legal lifecycle
        // order.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the screen through create, start and resume and makes it visible, so its
        // views can be clicked right away.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** Opens the screen that {@code from} started last, checking that it is a {@code type}. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // The intent must name a component: getComponent is read on the result, so nothing
        // started, or an intent without a component, ends the test here.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The started intent itself is reused, so its extras and data reach the new screen.
        return open(type, next);
    }

    private Intent startedService(Class<?> type) {
        // Each service intent that does not match is consumed on the way, so a later call cannot
        // find it. Two starts of one service need two calls, as anExpiredTokenLogsTheUserOut
        // makes.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(type.getName())) return i;
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /** The launcher's start: the splash gets the app token and opens the main screen. */
    private MainActivity startApp() {
        // Set before the splash opens, so that its start sees an entry that is not the first.
        new ApplicationPreference(app).setIsFirstTimeEntry(false);
        SplashscreenActivity splash = open(SplashscreenActivity.class, null);
        // The splash's next screen is read only once the splash has finished.
        waitUntil(splash::isFinishing);
        return follow(splash, MainActivity.class);
    }

    /**
     * Sets the text directly, with no key events or keyboard involved.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Runs the click listener at once. Any request it starts completes later, so callers follow it
     * with a wait.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Only the latest toast counts, so a matching toast replaced by another before the check is
     * missed.
     */
    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Runs the item's action as if it were tapped, without opening the drawer.
     */
    private static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    private static String drawerName(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The first header view holds the name, and for a guest it shows the greeting title.
        return ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_name)).getText().toString();
    }

    private static void clickDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Screens show either the support AlertDialog or the framework one, and the cast follows
        // whichever is shown.
        if (dialog instanceof android.support.v7.app.AlertDialog)
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        else
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        waitUntil(() -> true); // the dialog hands the click on through the main looper
    }

    private static void selectLoginType(LoginActivity login, int position) {
        ((Spinner) login.findViewById(R.id.spn_login_option)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a layout pass reports the selection
    }

    private static void settingsRow(SettingActivity settings, int position) {
        ListView list = settings.findViewById(R.id.lv_item_setting);
        // The row view comes from the adapter, so the click carries a real row, and the position
        // doubles as the id. The tests use row 0 for the profile, 1 for the picture and 2 for the
        // password.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Fills the register form with a new email account and sends it; the email is returned. */
    private String register(RegisterActivity form) {
        String email = "u" + System.nanoTime() + "@example.com";
        type(form, R.id.edt_full_name, "Rina Wati");
        type(form, R.id.edt_email, email);
        type(form, R.id.edt_password, PASSWORD);
        type(form, R.id.edt_birthdate, "1992-03-04");
        type(form, R.id.edt_phone_number, "081200000001");
        ((RadioButton) form.findViewById(R.id.rb_female)).setChecked(true);
        click(form, R.id.btn_register);
        // The form finishes only once registration succeeds, so a rejected form stays open and
        // this wait does not end.
        waitUntil(form::isFinishing);
        return email;
    }

    /** A new account, logged in (for the jobs that change an account). */
    private String newUserLoggedIn() {
        String email = register(open(RegisterActivity.class, null));
        // logIn comes from the base class, and the address and PASSWORD are the credentials just
        // registered.
        logIn(email, PASSWORD);
        return email;
    }

    /**
     * A guest reaches login from the drawer. The test hits both required-field errors, then a
     * wrong password, then logs in with the email source and checks the drawer update.
     */
    @Test
    public void logInWithEmailFromTheDrawer() {
        MainActivity main = startApp();
        // A guest's header shows the greeting title instead of a name.
        assertEquals(app.getString(R.string.header_title_greetings), drawerName(main));
        // For a guest, the logout item leads to the login screen.
        drawer(main, R.id.nav_logout);
        LoginActivity login = follow(main, LoginActivity.class);

        // Empty fields are refused on the screen: both get their error and no request runs.
        click(login, R.id.btn_login);
        assertEquals(app.getString(R.string.field_required_username), ((EditText) login.findViewById(R.id.edt_username)).getError());
        assertEquals(app.getString(R.string.field_required_password), ((EditText) login.findViewById(R.id.edt_password)).getError());

        type(login, R.id.edt_username, "budi");
        type(login, R.id.edt_password, "salah");
        click(login, R.id.btn_login);
        waitForToast("Wrong username or password");
        // A wrong password leaves the user logged out.
        assertFalse(user.isLogin());

        type(login, R.id.edt_password, "budi123");
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        assertTrue(user.isLogin());
        // An email login stores the source, the address as the account and the getTelkomId value
        // the server returned.
        assertEquals(UserPreference.SOURCE_EMAIL, user.getLoginSource());
        assertEquals("budi@example.com", user.getUserAccount());
        assertEquals("122301000001", user.getTelkomId());
        assertEquals("budi", drawerName(main));
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The item at index 8 switches between the login and logout titles, and settings show only
        // when someone is logged in.
        assertEquals(app.getString(R.string.menu_title_logout), nav.getMenu().getItem(8).getTitle().toString());
        assertTrue(nav.getMenu().findItem(R.id.nav_settings).isVisible());
    }

    /**
     * Spinner position 1 switches the login screen to IndiHome accounts, whose forgot-password
     * link only warns, and whose login stores the IndiHome source.
     */
    @Test
    public void logInWithIndihome() {
        LoginActivity login = open(LoginActivity.class, null);
        selectLoginType(login, 1);
        // IndiHome accounts reset their password elsewhere
        click(login, R.id.tv_forgot_password);
        // For this type the link opens a dialog and starts no screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        type(login, R.id.edt_username, "sari@example.com"); // no IndiHome number
        type(login, R.id.edt_password, "sari123");
        click(login, R.id.btn_login);
        waitForToast("Wrong IndiHome email or password");

        type(login, R.id.edt_username, "andi@example.com");
        type(login, R.id.edt_password, "andi123");
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        assertEquals(UserPreference.SOURCE_INDIHOME, user.getLoginSource());
        // For IndiHome the account holds the full name and the email is stored separately, while
        // an email login stores the address as the account.
        assertEquals("Andi Pratama", user.getUserAccount());
        assertEquals("andi@example.com", user.getEmail());
        assertTrue(user.isLogin());
    }

    /**
     * The splash starts AutologinIndihomeService, which stores a session id when run by hand. With
     * the id cleared, the connect screen fetches a new one and finishes with its RESULT_CODE.
     */
    @Test
    public void indihomeSessionIsFetchedInTheBackground() {
        IndihomePreference indihome = new IndihomePreference(app);
        open(SplashscreenActivity.class, null);
        // startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(AutologinIndihomeService.class, startedService(AutologinIndihomeService.class)).create().startCommand(0, 1);
        waitUntil(() -> indihome.getIndihomeSessionId() != null);

        indihome.setIndihomeSessionId(null);
        IndihomeConnectActivity connect = open(IndihomeConnectActivity.class, null);
        click(connect, R.id.btn_connect_indihome);
        waitUntil(connect::isFinishing);
        assertEquals(IndihomeConnectActivity.RESULT_CODE, shadowOf(connect).getResultCode());
        assertNotNull(indihome.getIndihomeSessionId());
    }

    /**
     * Registration opened from the login screen returns to that same screen, which then logs in
     * with the new account.
     */
    @Test
    public void registerFromTheLoginScreenThenLogIn() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.ln_register);
        RegisterActivity form = follow(login, RegisterActivity.class);

        click(form, R.id.btn_register);
        // A click on the empty form marks the email field as required and sends nothing.
        assertEquals(app.getString(R.string.message_field_required), ((EditText) form.findViewById(R.id.edt_email)).getError());
        String email = register(form);
        // Back on the still-open login screen, the toast asks the user to log in with the new
        // address.
        waitForToast("Registration success. Please login with your email");

        type(login, R.id.edt_username, email);
        type(login, R.id.edt_password, PASSWORD);
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        assertEquals(email, user.getUserAccount());
    }

    /**
     * Paying as an IndiHome user ends the session and sends the user to registration.
     */
    @Test
    public void checkoutSendsAnIndihomeUserToRegister() {
        logIn("budi", "budi123");
        user.setLoginSource(UserPreference.SOURCE_INDIHOME); // as an IndiHome login stores it
        Gson gson = new Gson();
        // Gson builds the concert and the payment from JSON with the server's keys, and both go
        // into the intent as Parcelable extras.
        EconcertItem concert = gson.fromJson("{\"event_id\":\"1\",\"event_name\":\"Konser\",\"price\":\"75000\"}", EconcertItem.class);
        PaymentItem payment = gson.fromJson("{\"payment_id\":\"1\",\"payment_method\":\"Virtual Account\"}", PaymentItem.class);
        CheckoutActivity checkout = open(CheckoutActivity.class, new Intent(app, CheckoutActivity.class)
                .putExtra(CheckoutActivity.KEY_ECONCERT, concert).putExtra(CheckoutActivity.KEY_PAYMENT_ITEM, payment));

        click(checkout, R.id.btn_pay);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Confirming the dialog has already logged the user out before the register screen is
        // checked.
        assertFalse(user.isLogin());
        follow(checkout, RegisterActivity.class);
    }

    /**
     * The server answers an unknown address and a registered one with different toasts.
     */
    @Test
    public void forgotPassword() {
        String email = register(open(RegisterActivity.class, null));
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tv_forgot_password);
        ForgotPasswordActivity forgot = follow(login, ForgotPasswordActivity.class);

        type(forgot, R.id.edt_email, "nobody@example.com");
        click(forgot, R.id.btn_submit_email);
        waitForToast("Username or email not registered");

        type(forgot, R.id.edt_email, email);
        click(forgot, R.id.btn_submit_email);
        waitForToast("Email reset password has been sent");
    }

    /**
     * The date picker's positive button fills the birthdate field. An empty phone is refused with
     * a toast, and a full form saves the date, gender and phone while the username stays
     * unchanged.
     */
    @Test
    public void updateProfileFromSettings() {
        newUserLoggedIn();
        String username = user.getUsername();
        SettingActivity settings = open(SettingActivity.class, null);
        settingsRow(settings, 0);
        UpdateProfileActivity profile = follow(settings, UpdateProfileActivity.class);

        click(profile, R.id.img_birthday);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1988-10-10", ((EditText) profile.findViewById(R.id.edt_birthdate)).getText().toString());
        ((RadioButton) profile.findViewById(R.id.rb_male)).setChecked(true);
        type(profile, R.id.edt_phone_number, "");
        click(profile, R.id.btn_update_profile);
        // Checked at once with no wait, since the refusal comes before any request.
        assertEquals("All fields required", ShadowToast.getTextOfLatestToast());

        type(profile, R.id.edt_phone_number, "081299990000");
        click(profile, R.id.btn_update_profile);
        waitUntil(profile::isFinishing);
        assertEquals("1988-10-10", user.getDob());
        assertEquals("male", user.getGender());
        assertEquals("081299990000", user.getUserPhone());
        assertEquals(username, user.getUsername());
    }

    /**
     * The test walks from the drawer to the password screen, hits a local mismatch and a server
     * refusal, then changes the password.
     */
    @Test
    public void changePasswordFromSettings() {
        MainActivity main = startApp();
        String email = newUserLoggedIn();
        drawer(main, R.id.nav_settings);
        SettingActivity settings = follow(main, SettingActivity.class);
        settingsRow(settings, 2);
        UpdatePasswordActivity update = follow(settings, UpdatePasswordActivity.class);

        type(update, R.id.edt_old_password, PASSWORD);
        type(update, R.id.edt_new_password, "baru1234");
        type(update, R.id.edt_retype_new_password, "beda1234");
        click(update, R.id.btn_update);
        // A retyped password that differs is caught on the screen itself.
        assertEquals(app.getString(R.string.error_new_password_not_match),
                ((EditText) update.findViewById(R.id.edt_retype_new_password)).getError());

        type(update, R.id.edt_old_password, "salah123");
        type(update, R.id.edt_retype_new_password, "baru1234");
        click(update, R.id.btn_update);
        // A wrong old password is refused by the server with this toast.
        waitForToast("Old password is wrong");

        type(update, R.id.edt_old_password, PASSWORD);
        click(update, R.id.btn_update);
        waitUntil(update::isFinishing);
        // Clearing the stored account and logging in with the new password shows the server really
        // changed it.
        user.clear();
        logIn(email, "baru1234");
    }

    /**
     * Row 1 asks for a picture through a chooser. The picked file is uploaded, and the header
     * photo becomes visible.
     */
    @Test
    public void changeProfilePicture() throws Exception {
        newUserLoggedIn();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class, null);
        View photo = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.img_user_photo);
        assertEquals(View.GONE, photo.getVisibility()); // no picture yet
        SettingActivity settings = open(SettingActivity.class, null);
        settingsRow(settings, 1);
        // Row 1 starts a chooser for a result rather than a plain screen.
        IntentForResult chooser = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        File picture = File.createTempFile("photo", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        // A small temporary file is returned as if it had been picked in the chooser.
        shadowOf(settings).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitForToast("Upload new profile picture succeed");
        assertEquals(View.VISIBLE, photo.getVisibility());
        // The stored photo is the address the server gave back, holding the user number and a
        // picked_ file name.
        assertTrue(user.getUserPhoto().matches("https://images\\.useetv\\.com/user/\\d+/picked_\\d+\\.jpg"));
    }

    /**
     * An email user stays on the main screen after logging out, while an IndiHome user is sent to
     * login.
     */
    @Test
    public void logOutFromTheDrawer() {
        logIn("budi", "budi123");
        MainActivity main = open(MainActivity.class, null);
        drawer(main, R.id.nav_logout);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(user.isLogin());
        assertEquals(app.getString(R.string.header_title_greetings), drawerName(main));
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals(app.getString(R.string.menu_title_login), nav.getMenu().getItem(8).getTitle().toString());
        assertFalse(nav.getMenu().findItem(R.id.nav_settings).isVisible());
        // After the first logout no screen was started.
        assertNull(shadowOf(main).getNextStartedActivity());

        // an IndiHome user is taken back to the login screen
        user.setAccessToken("token");
        user.setLoginSource(UserPreference.SOURCE_INDIHOME);
        drawer(main, R.id.nav_logout);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        follow(main, LoginActivity.class);
    }

    /**
     * LoginActivity schedules the auth check. Run with an expired token, the check logs the user
     * out, and the open drawer falls back to the greeting.
     */
    @Test
    public void anExpiredTokenLogsTheUserOut() {
        logIn("budi", "budi123");
        // the periodic check LoginActivity scheduled starts the auth check
        WorkManager.getInstance().runEnqueuedWork(app);
        // Consumes the first CheckAuthService start, so the lookup below finds a later one.
        startedService(CheckAuthService.class);

        user.setAccessToken("expired-token");
        MainActivity main = open(MainActivity.class, null);
        assertEquals("budi", drawerName(main));
        Robolectric.buildService(CheckAuthService.class, startedService(CheckAuthService.class)).create().startCommand(0, 1);
        waitUntil(() -> !user.isLogin());
        assertEquals(app.getString(R.string.header_title_greetings), drawerName(main));
    }

    /**
     * An account request answered as expired closes the screen and restarts from the splash.
     */
    @Test
    public void expiredTokenOnAnAccountScreenRestartsTheSession() {
        user.setAccessToken("expired-token");
        UpdatePasswordActivity update = open(UpdatePasswordActivity.class, null);
        type(update, R.id.edt_old_password, PASSWORD);
        type(update, R.id.edt_new_password, "baru1234");
        type(update, R.id.edt_retype_new_password, "baru1234");
        click(update, R.id.btn_update);
        waitUntil(update::isFinishing);
        follow(update, SplashscreenActivity.class);
    }

    /**
     * A partner link is routed to the validation screen. An unknown id and a missing id both show
     * the error, and a known id signs the user in and opens the main screen.
     */
    @Test
    public void partnerAppSignsTheUserIn() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("useetv://validation?id=122301000003"));
        ResolveInfo entry = app.getPackageManager().resolveActivity(link, 0);
        // The manifest sends this link to the validation screen.
        assertEquals(ThirdPartyAccessValidationActivity.class.getName(), entry.activityInfo.name);

        ThirdPartyAccessValidationActivity unknown = open(ThirdPartyAccessValidationActivity.class,
                new Intent(link).setData(Uri.parse("useetv://validation?id=999")));
        waitUntil(() -> unknown.findViewById(R.id.tv_movin_connect_error).isShown());
        // a link without an id shows the same error
        ThirdPartyAccessValidationActivity noId = open(ThirdPartyAccessValidationActivity.class,
                new Intent(link).setData(Uri.parse("useetv://validation")));
        // Shown at once, without the wait the unknown id needed.
        assertTrue(noId.findViewById(R.id.tv_movin_connect_error).isShown());

        ThirdPartyAccessValidationActivity validation = open(ThirdPartyAccessValidationActivity.class, link);
        waitUntil(validation::isFinishing);
        String session = new IndihomePreference(app).getIndihomeSessionId();
        assertNotNull(session);
        // The session id is also stored as the access token, and the id from the link becomes the
        // account.
        assertEquals(session, user.getAccessToken());
        assertEquals("andi", user.getUsername());
        assertEquals("122301000003", user.getUserAccount());
        MainActivity main = follow(validation, MainActivity.class);
        assertEquals("andi", drawerName(main));
    }

    /**
     * A guest is sent to login first and then to the scanner. The scan opens the link and is
     * recorded, and the camera permission and unreadable links are also covered.
     */
    @Test
    public void guestScansAQrCodeAfterLoggingIn() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        shadowOf(main).clickMenuItem(R.id.action_scan_qrcode);
        // The guest is told to log in and sent to login for a result.
        assertEquals(app.getString(R.string.error_need_login), ShadowToast.getTextOfLatestToast());
        IntentForResult toLogin = shadowOf(main).getNextStartedActivityForResult();
        LoginActivity login = open(LoginActivity.class, toLogin.intent);
        type(login, R.id.edt_username, "andi");
        type(login, R.id.edt_password, "andi123");
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        // The login result is handed back by hand, and the main screen answers it by opening the
        // scanner.
        shadowOf(main).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        IntentForResult toScanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QrcodeReaderActivity.class.getName(), toScanner.intent.getComponent().getClassName());
        String link = "https://www.useetv.com/promo/qr" + System.nanoTime();
        QrcodeReaderActivity scanner = open(QrcodeReaderActivity.class,
                new Intent(toScanner.intent).putExtra(QrcodeReaderActivity.EXTRA_SCAN_RESULT, link));
        assertTrue(scanner.isFinishing());
        Intent track = startedService(TrackQRService.class);
        shadowOf(main).receiveResult(toScanner.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The scanned link is opened with ACTION_VIEW.
        assertEquals(link, opened.getDataString());

        Robolectric.buildService(TrackQRService.class, track).create().startCommand(0, 1);
        // The link is new on each run, so finding it in StubServer's "scans" shows this scan was
        // recorded.
        waitUntil(() -> scansRecorded().contains(link));
        // restarted by the system with no intent, the service has nothing to track and stops
        TrackQRService restarted = Robolectric.buildService(TrackQRService.class, null).create().get();
        restarted.onStartCommand(null, 0, 2);
        assertTrue(shadowOf(restarted).isStoppedBySelf());

        // a logged-in user is asked for the camera: once allowed, one scanner opens
        shadowOf(main).clickMenuItem(R.id.action_scan_qrcode);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        while (shadowOf(main).getNextStartedActivityForResult() != null) ; // the framework's permission screen, earlier screens
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A grant result of 0 for each permission means granted, and exactly one scanner opens.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertEquals(QrcodeReaderActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // with the camera allowed it goes straight to the scanner
        shadowOf(main).clickMenuItem(R.id.action_scan_qrcode);
        IntentForResult again = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QrcodeReaderActivity.class.getName(), again.intent.getComponent().getClassName());

        // a code holding plain text, which no app opens
        shadowOf(app).checkActivities(true);
        shadowOf(main).receiveResult(again.intent, 120, new Intent().putExtra("data", "hello"));
        // With checkActivities on, starting an intent no activity resolves throws, and the screen
        // answers with this toast.
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    /** The scans the backend stand-in has recorded. */
    private static String scansRecorded() {
        return StubServer.data.get("scans").toString();
    }
}
