/*
 * Hosts the app's main screen: a three-page pager driven by a bottom bar, a navigation drawer
 * whose header and menu reflect the signed-in user, and the toolbar actions for search and QR
 * scanning. onCreate binds the views, registers with the default EventBus and starts the auth and
 * update-check services. It then fills the drawer from the stored user preferences and selects the
 * first pager page, or the page named in the launch intent. EventBus events for login, profile
 * picture change, session expiry and app updates later refresh the same header and menu state.
 * Logout and session expiry share one teardown path: clear the stored user data, then clear the
 * session.
 */
package com.zenbevex.useetv.ui;

import android.Manifest;
import android.app.PendingIntent;
import android.arch.lifecycle.Observer;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.event.AppNeedsUpdateEvent;
import com.zenbevex.useetv.event.SessionExpiredEvent;
import com.zenbevex.useetv.event.UpdateProfilePictureEvent;
import com.zenbevex.useetv.event.UserLogoutEvent;
import com.zenbevex.useetv.service.CheckAppUpdatesService;
import com.zenbevex.useetv.service.CheckAuthService;
import com.zenbevex.useetv.ui.adapter.MainPagerAdapter;
import com.zenbevex.useetv.ui.base.BaseActivity;
import com.zenbevex.useetv.ui.econcert.EconcertActivity;
import com.zenbevex.useetv.ui.premiumpackage.PurchaseHistoryActivity;
import com.zenbevex.useetv.ui.qrcode.QrcodeReaderActivity;
import com.zenbevex.useetv.ui.util.Util;
import com.zenbevex.useetv.ui.view.CustomViewpager;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetvapi.response.LoginResponse;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        ViewPager.OnPageChangeListener,
        EasyPermissions.PermissionCallbacks {

    private static final String TAG = "QrcodeReader";
    private static final int RC_CAMERA_PERM = 122;
    public static final String ACTION_QRCODE = "ACTION_OPEN_QRCODE_WHEN_DONE";

    public static final String KEY_OPEN_LIVE_TV = "open_live_tv";
    public static final String KEY_OPEN_VIDEO = "open_video";
    /**
     * Page titles, indexed by pager position, so their order must match the pages of
     * MainPagerAdapter and the bottom bar mapping (0 home, 1 video, 2 TV).
     */
    private String[] titles = new String[]{"Home", "Video", "TV"};
    public static final String FONTS_RALEWAY_BOLD_TTF = "fonts/raleway_bold.ttf";

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.content_main)
    RelativeLayout contentMain;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottombar)
    BottomNavigationView bottomBar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.pager)
    CustomViewpager pager;
    @BindView(R.id.sv)
    MaterialSearchView sv;

    private MainPagerAdapter adapter;
    /**
     * Set from the launch intent by getIntentData and read only in setUpMainPagerAdapter to choose
     * the first page shown.
     */
    private boolean isOpenLiveTv = false;
    private boolean isOpenVideo = false;
    /**
     * Request code for both the login-then-scan flow and the scanner result; onActivityResult
     * tells the two apart by result code.
     */
    public static final int REQCODE_FOR_QRCODE = 110;
    /**
     * Result code that means login finished and the scanner should open next.
     */
    public static final int RESCODE_FOR_QRCODE = 111;
    private ImageView imgUser;
    private TextView tvEmail;
    private TextView tvUsername;

    /**
     * Drawer items shown only while an access token is stored; kept as fields so
     * showOrHideLoggedInUserMenu can toggle them after login or logout.
     */
    private MenuItem menuMySubscription;
    private MenuItem menuSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before any use of the @BindView fields, since every later setup step reads
        // them.
        ButterKnife.bind(this);
        trackScreenView("android/mainpage");

        setSupportActionBar(toolbar);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers only receive
        // events while the activity exists.
        EventBus.getDefault().register(this);

        checkUserAuth();
        setUpNavigationDrawer();
        // The header views and menu items found in these two calls are needed by
        // handleWhenUserIsLoggedInOrNot, so they must come first.
        setUpNavigationDrawerHeader();
        setUpNavigationMenu();
        handleWhenUserIsLoggedInOrNot();

        // Reads the intent flags before setUpMainPagerAdapter, which uses them to pick the
        // starting page.
        getIntentData();
        setActionBarTitle(getFormatterdTitle(titles[0]));
        setUpMainPagerAdapter();
        setUpBottomBarListener();
        checkAppUpdate();
    }

    /**
     * Starts the auth check only when an access token is stored; a null or empty token skips it.
     */
    private void checkUserAuth() {
        String accesToken = userPreference.getAccessToken();
        if (!TextUtils.isEmpty(accesToken))
            startService(new Intent(this, CheckAuthService.class));
    }

    private void checkAppUpdate() {
        startService(new Intent(this, CheckAppUpdatesService.class));
    }

    private void getIntentData() {
        isOpenLiveTv = getIntent().getBooleanExtra(KEY_OPEN_LIVE_TV, false);
        isOpenVideo = getIntent().getBooleanExtra(KEY_OPEN_VIDEO, false);
    }

    private void setActionBarTitle(SpannableString message) {
        getSupportActionBar().setTitle(message);
    }

    /**
     * Bottom bar selection is the only way to change pages, because paging by swipe is turned off
     * on the pager.
     */
    private void setUpBottomBarListener() {
        bottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_home:
                        pager.setCurrentItem(0, true);
                        break;
                    case R.id.action_video:
                        pager.setCurrentItem(1, true);
                        break;
                    case R.id.action_tv:
                        pager.setCurrentItem(2, true);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Paging by swipe is disabled and the offscreen limit of 3 keeps all three pages alive while
     * switching tabs. When both intent flags are true, the video block runs last, so the pager
     * ends on page 1 with the video tab selected.
     */
    private void setUpMainPagerAdapter() {
        adapter = new MainPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.setPagingEnabled(false);
        pager.addOnPageChangeListener(this);
        pager.setOffscreenPageLimit(3);
        if (isOpenLiveTv) {
            pager.setCurrentItem(2, true);
            bottomBar.setSelectedItemId(R.id.action_tv);
        }
        if (isOpenVideo) {
            pager.setCurrentItem(1, true);
            bottomBar.setSelectedItemId(R.id.action_video);
        }
    }

    /**
     * Chooses the header content from the login flag, while menu visibility is decided separately
     * from the access token.
     */
    private void handleWhenUserIsLoggedInOrNot() {
        if (userPreference.isLogin())
            setOnLoginUser();
        else
            setDefaultHeaderUser();
        showOrHideLoggedInUserMenu();
    }

    /**
     * Caches the settings and subscription items so their visibility can be toggled without
     * searching the menu again.
     */
    private void setUpNavigationMenu() {
        Menu menu = navView.getMenu();
        menuSetting = menu.findItem(R.id.nav_settings);
        menuMySubscription = menu.findItem(R.id.nav_my_movie);
    }

    /**
     * Reads the header views from the first header of the navigation view; they are found by id
     * because they sit outside the bound layout.
     */
    private void setUpNavigationDrawerHeader() {
        View view = navView.getHeaderView(0);
        imgUser = view.findViewById(R.id.img_user_photo);
        tvEmail = view.findViewById(R.id.tv_email);
        tvUsername = view.findViewById(R.id.tv_name);
    }

    /**
     * syncState aligns the toolbar's drawer indicator with the drawer's current open or closed
     * state.
     */
    private void setUpNavigationDrawer() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);
    }

    /**
     * Back first closes an open drawer; only with the drawer closed does it reach the default
     * handling.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The checks are independent ifs, so the item is always passed to the superclass as well and
     * its return value is the result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home)
            drawer.openDrawer(GravityCompat.START, true);

        if (item.getItemId() == R.id.action_search)
            SearchActivity.start(this);

        // A signed-in user goes straight to the permission check and scanner. Otherwise login
        // opens with ACTION_QRCODE for a result, and onActivityResult opens the scanner when login
        // returns RESCODE_FOR_QRCODE.
        if (item.getItemId() == R.id.action_scan_qrcode) {
            if (userPreference.isLogin()) {
                cameraTask();
            } else {
                Util.showToast(this, getString(R.string.error_need_login));
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setAction(ACTION_QRCODE);
                startActivityForResult(intent, REQCODE_FOR_QRCODE);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both items share one rule: hidden when the access token is null or empty, shown otherwise.
     */
    private void showOrHideLoggedInUserMenu() {
        if (TextUtils.isEmpty(userPreference.getAccessToken())) {
            menuMySubscription.setVisible(false);
            menuSetting.setVisible(false);
        } else {
            menuSetting.setVisible(true);
            menuMySubscription.setVisible(true);
        }
    }

    /**
     * Routes each drawer item to its screen and always closes the drawer and reports the item as
     * handled, including ids that match no branch.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_event) {
            EventActivity.start(this);
        } else if (id == R.id.nav_my_movie) {
            // Signed-out users are sent to login instead of purchase history.
            if (userPreference.isLogin())
                PurchaseHistoryActivity.start(this);
            else
                LoginActivity.start(this);
        } else if (id == R.id.nav_more) {
            OthersActivity.start(this);
        } else if (id == R.id.nav_logout) {
            if (userPreference.isLogin()) {
                showLogoutAlertDialog();
            } else {
                LoginActivity.start(this);
            }
        } else if (id == R.id.nav_radio) {
            RadioActivity.start(this);
        } else if (id == R.id.nav_bookmark) {
            BookmarkActivity.start(this);
        } else if (id == R.id.nav_karaoke) {
            KaraokeActvity.start(this);
        } else if (id == R.id.nav_settings) {
            SettingActivity.start(this);
        } else if (id == R.id.nav_econcert) {
            EconcertActivity.start(this);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Sets only the live TV flag, so the activity opens on page 2 of the pager.
     */
    public static void start(Context context, boolean openLiveTv) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(KEY_OPEN_LIVE_TV, openLiveTv);
        context.startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the toolbar title in step with the pager, using the position as an index into titles.
     */
    @Override
    public void onPageSelected(int position) {
        setActionBarTitle(getFormatterdTitle(titles[position]));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Runs when either the login flag is set or the second session id is non-empty. The username
     * falls back to the account value and the email falls back to the username when the preferred
     * value is empty. The menu item at index 8 is retitled as logout, the same index
     * setDefaultHeaderUser sets back to login.
     */
    private void setOnLoginUser() {
        if (userPreference.isLogin() || !TextUtils.isEmpty(indihomePreference.getIndihomeSessionId())) {
            if (!TextUtils.isEmpty(userPreference.getUserPhoto())) {
                imgUser.setVisibility(View.VISIBLE);
                setUserProfilePhoto(userPreference.getUserPhoto());
            } else {
                imgUser.setVisibility(View.GONE);
            }
            String username = !TextUtils.isEmpty(userPreference.getUsername()) ? userPreference.getUsername() : userPreference.getUserAccount();
            String email = !TextUtils.isEmpty(userPreference.getEmail()) ? userPreference.getEmail() : userPreference.getUsername();
            tvUsername.setText(username);
            tvEmail.setText(email);
            navView.getMenu().getItem(8).setTitle(R.string.menu_title_logout);
        }
    }

    /**
     * The random signature gives Glide a new cache key on every call, so a changed picture at the
     * same URL is loaded again rather than served from cache.
     */
    private void setUserProfilePhoto(String photoUrl) {
        Glide.with(this)
                .load(photoUrl)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .into(imgUser);
    }

    /**
     * Signed-out header: the photo is hidden, greeting texts are shown, and menu item 8 becomes
     * login.
     */
    private void setDefaultHeaderUser() {
        imgUser.setVisibility(View.GONE);
        tvUsername.setText(R.string.header_title_greetings);
        tvEmail.setText(R.string.header_title_message);
        navView.getMenu().getItem(8).setTitle(R.string.menu_title_login);
    }

    /**
     * Refreshes the header and drawer menu from the preferences that the login stored, and gives
     * focus back to the pager.
     */
    @Subscribe
    public void onLoginSuccessEvent(LoginResponse loginResponse) {
        pager.requestFocus();
        pager.setFocusable(true);
        setOnLoginUser();
        showOrHideLoggedInUserMenu();
    }

    /**
     * The dialog cannot be dismissed by tapping outside; only yes or no closes it.
     */
    private void showLogoutAlertDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.dialog_title_logout);
        alertDialogBuilder
                .setMessage(R.string.dialog_message_logout)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_option_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Read before clearAllUserData, which calls
                                // userPreference.clear(), so the source of the ended login is
                                // still known afterwards. Only that one login source reopens the
                                // login screen after logout.
                                String loginSource = userPreference.getLoginSource();
                                clearAllUserData();
                                clearAllSession();
                                if (!TextUtils.isEmpty(loginSource) && loginSource.equalsIgnoreCase(UserPreference.SOURCE_INDIHOME)) {
                                    LoginActivity.start(MainActivity.this);
                                }
                            }
                        })
                .setNegativeButton(R.string.dialog_option_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Announces the logout to other subscribers, stops the auth check service and overwrites an
     * auth_token cookie in the web view cookie store.
     */
    private void clearAllSession() {
        EventBus.getDefault().post(new UserLogoutEvent());
        stopService(new Intent(this, CheckAuthService.class));
        Util.showToast(this, "Logout success");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(".twitter.com", "auth_token=''");
    }

    /**
     * Clears the stored user, the second session id and the TV cache, then resets the header and
     * menu to the signed-out state and cancels the scheduled token check.
     */
    private void clearAllUserData() {
        userPreference.clear();
        indihomePreference.setIndihomeSessionId(null);
        contentCacheManager.clearCacheTV();
        setDefaultHeaderUser();
        showOrHideLoggedInUserMenu();
        cancelUserTokenCheckerScheduler();
    }

    /**
     * Cancels the unique work named by the check_user_token_workname string, then starts observing
     * that name.
     */
    private void cancelUserTokenCheckerScheduler() {
        WorkManager.getInstance().cancelUniqueWork(getString(R.string.check_user_token_workname));
        observeScheduleUserTokenWorker();
    }

    /**
     * Logs each work item's state for the unique work name whenever the LiveData changes; the
     * observer is tied to this activity's lifecycle. Only blocked, enqueued, failed, running and
     * cancelled states produce a log line.
     */
    private void observeScheduleUserTokenWorker() {
        WorkManager.getInstance()
                .getWorkInfosForUniqueWorkLiveData(getString(R.string.check_user_token_workname))
                .observe(this, new Observer<List<WorkInfo>>() {
                    @Override
                    public void onChanged(@Nullable List<WorkInfo> workInfos) {
                        Log.d(getString(R.string.check_user_token_workname), "RUN WORKER");
                        for (WorkInfo info : workInfos) {
                            if (info.getState() == WorkInfo.State.BLOCKED)
                                Log.d(getString(R.string.check_user_token_workname), "Task Blocked");
                            if (info.getState() == WorkInfo.State.ENQUEUED)
                                Log.d(getString(R.string.check_user_token_workname), "Task Enqueued");
                            if (info.getState() == WorkInfo.State.FAILED)
                                Log.d(getString(R.string.check_user_token_workname), "Task Failed");
                            if (info.getState() == WorkInfo.State.RUNNING)
                                Log.d(getString(R.string.check_user_token_workname), "Task Running");
                            if (info.getState() == WorkInfo.State.CANCELLED)
                                Log.d(getString(R.string.check_user_token_workname), "Task Cancelled");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the photo view again even if it was hidden, then loads the new image URL.
     */
    @Subscribe
    public void onUpdateProfilePictureEvent(UpdateProfilePictureEvent event) {
        imgUser.setVisibility(View.VISIBLE);
        setUserProfilePhoto(event.getNewImageUrl());
    }

    /**
     * Same teardown as a confirmed logout, without the dialog and without reopening the login
     * screen.
     */
    @Subscribe
    public void onSessionExpired(SessionExpiredEvent event) {
        clearAllUserData();
        clearAllSession();
    }

    /**
     * Runs on the main thread because it builds and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppNeedsUpdateEvent event) {
        showAppUpdateDialog(event);
    }

    /**
     * The message combines the event's version name and code, e.g. version 2.1 with code 21 reads
     * as "2.1(21)".
     */
    private void showAppUpdateDialog(AppNeedsUpdateEvent event) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("New Version Available");
        alertDialogBuilder
                .setMessage("UseeTVGo Version " + event.getVersion() + "(" + event.getCode() + ")" + " is now available")
                .setCancelable(false)
                .setPositiveButton("Update",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // User data is cleared before the store page opens, so the user is
                                // signed out when returning after the update.
                                clearAllUserData();
                                String packageName = getPackageName();
                                Util.openGooglePlay(MainActivity.this, packageName);
                            }
                        })
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Forwards the results to EasyPermissions so it can call the granted or denied callbacks and
     * rerun cameraTask.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Needs both camera and fine location. Without both, a request is made with RC_CAMERA_PERM,
     * and EasyPermissions calls this method again once that request is fully granted.
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    private void cameraTask() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)) {
            QrcodeReaderActivity.start(this);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), RC_CAMERA_PERM, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
    }

    /**
     * Links starting with http go to a custom tab; any other scheme is handed to whatever app
     * handles ACTION_VIEW, with a toast when no app can.
     */
    private void openFollowingApps(String linkUrl) {
        if (linkUrl.startsWith("http") || linkUrl.startsWith("https"))
            openSupportedChromeTab(linkUrl);
        else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
            } catch (ActivityNotFoundException e) {
                Util.showToast(this, "No app can open this link");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_LINK carries a link in the KEY_DATA extra. RESCODE_FOR_QRCODE means login finished
        // and the scanner should open.
        if (requestCode == REQCODE_FOR_QRCODE && resultCode == QrcodeReaderActivity.RESULT_LINK)
            openFollowingApps(data.getStringExtra(QrcodeReaderActivity.KEY_DATA));
        // Reached when login was opened from the scan action and returned the success code.
        if (requestCode == REQCODE_FOR_QRCODE && resultCode == RESCODE_FOR_QRCODE)
            QrcodeReaderActivity.start(this);
    }

    /**
     * Opens the URL in a custom tab whose toolbar has a share button. The button fires a
     * text/plain ACTION_SEND intent carrying the URL.
     */
    private void openSupportedChromeTab(String url) {
        // initialize image
        Bitmap mIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_share);
        Intent mIntent = new Intent(Intent.ACTION_SEND);
        mIntent.setType("text/plain");
        mIntent.putExtra(Intent.EXTRA_TEXT, url);
        //Creates an intent when the user clicks on Share
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, 200, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        //Customize the action button(Share)
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.redDark));
        // The final true lets the custom tab tint the share icon to fit the toolbar color.
        builder.setActionButton(mIcon, "Share Link", mPendingIntent, true);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }
}
