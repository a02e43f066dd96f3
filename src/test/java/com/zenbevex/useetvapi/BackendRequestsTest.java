/*
 * Robolectric tests that call the app's request classes against the backend, which is started once
 * for the class. Each request's listener is a dynamic proxy that records the name and arguments of
 * whichever callback fires. await runs the request and polls, idling the main looper, until a
 * callback name appears. Tests check that name to see which branch ran (success, empty, failed,
 * token expired, need login, need purchase) and read args for its payload. Each await overwrites
 * called and args, so a test must read args right after the call that set them.
 */
package com.zenbevex.useetvapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.zenbevex.useetv.AppTestBase;
import com.zenbevex.useetvapi.base.ApiClient;
import com.zenbevex.useetvapi.base.ApiService;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.FileStream;
import com.zenbevex.useetvapi.model.SearchResult;
import com.zenbevex.useetvapi.model.TvSchedule;
import com.zenbevex.useetvapi.model.purchase.PackageChannel;
import com.zenbevex.useetvapi.model.purchase.PurchaseHistoryItem;
import com.zenbevex.useetvapi.request.GetApplicationTokenRequest;
import com.zenbevex.useetvapi.request.GetFileStreamRequest;
import com.zenbevex.useetvapi.request.GetSearchResultRequest;
import com.zenbevex.useetvapi.request.GetTvChannelRequest;
import com.zenbevex.useetvapi.request.GetTvScheduleRequest;
import com.zenbevex.useetvapi.request.GetVideoByCategoryRequest;
import com.zenbevex.useetvapi.request.GetVideoDetailRequest;
import com.zenbevex.useetvapi.request.PostGetUrlStreamRequest;
import com.zenbevex.useetvapi.request.PostLoginRequest;
import com.zenbevex.useetvapi.request.PostUpdatePasswordRequest;
import com.zenbevex.useetvapi.request.purchase.GetCalculatedPackageRequest;
import com.zenbevex.useetvapi.request.purchase.GetPaymentInfoRequest;
import com.zenbevex.useetvapi.request.purchase.GetPurchaseHistoryRequest;
import com.zenbevex.useetvapi.request.purchase.PostPaymentRequest;
import com.zenbevex.useetvapi.response.LoginResponse;
import com.zenbevex.useetvapi.response.RequestAppTokenResponse;
import com.zenbevex.useetvapi.response.SearchResultResponse;
import com.zenbevex.useetvapi.response.TvChannelResponse;
import com.zenbevex.useetvapi.response.TvScheduleResponse;
import com.zenbevex.useetvapi.response.UrlStreamResponse;
import com.zenbevex.useetvapi.response.purchase.CalculatePackageResponse;
import com.zenbevex.useetvapi.response.purchase.PaymentFinnetResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/** The request classes against the backend stand-in: each branch kind they define, login, register, payment. */
@RunWith(RobolectricTestRunner.class)
public class BackendRequestsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The proxy writes these fields when a callback fires, and the polling loop reads them.
     * volatile makes those writes visible to the loop.
     */
    private volatile String called;
    private volatile Object[] args;

    @BeforeClass
    public static void startBackend() {
        AppTestBase.startBackend();
    }

    /** A listener of any request's listener type that records the callback it gets. */
    private <T> T listener(Class<T> type) {
        // One proxy serves every listener interface, so no listener class has to be written per
        // request.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            // Calls to Object's methods do not count as callbacks: equals compares by identity,
            // and the others get 0.
            if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == a[0] : 0;
            // args is written before called. The volatile write to called then publishes args, so
            // once the loop sees a name, the arguments are in place.
            args = a;
            called = method.getName();
            return null;
        }));
    }

    /** Runs the request and returns the name of the callback it ends in (its arguments are in {@link #args}). */
    private String await(Runnable callApi) throws InterruptedException {
        // Cleared so that the loop waits for this request's callback and not for the previous one.
        called = null;
        callApi.run();
        // Allows 10 s of real time, idling the main looper every 10 ms so callbacks posted there
        // can run.
        for (long end = System.currentTimeMillis() + 10_000; called == null; Thread.sleep(10)) {
            assertTrue("no callback in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return called;
    }

    /** Logs in through PostLoginRequest; the user token, or null when refused. */
    private String login(String username, String password) throws InterruptedException {
        PostLoginRequest request = new PostLoginRequest();
        request.setContext(context);
        request.setUsername(username);
        request.setPassword(password);
        request.setOnPostLoginListener(listener(PostLoginRequest.OnPostLoginListener.class));
        // On a refusal this returns null, and args[0] holds the refusal message.
        return await(request::callApi).equals("onPostLoginSuccess") ? ((LoginResponse) args[0]).getToken() : null;
    }

    private String schedule(String tvCode, LocalDate date) throws InterruptedException {
        GetTvScheduleRequest request = new GetTvScheduleRequest();
        request.setContext(context);
        request.setTvCode(tvCode);
        // LocalDate.toString gives ISO "yyyy-MM-dd".
        request.setDate(date.toString());
        request.setOnGetTvScheduleRequestListener(listener(GetTvScheduleRequest.OnGetTvScheduleRequestListener.class));
        return await(request::callApi);
    }

    private String videosOf(String category) throws InterruptedException {
        GetVideoByCategoryRequest request = new GetVideoByCategoryRequest();
        request.setContext(context);
        request.setCategoryCode(category);
        request.setOnGetVideoByCategoryRequest(listener(GetVideoByCategoryRequest.OnGetVideoByCategoryRequest.class));
        return await(request::callApi);
    }

    private String stream(String token, String contentType, String id) throws InterruptedException {
        PostGetUrlStreamRequest request = new PostGetUrlStreamRequest();
        request.setContext(context);
        request.setToken(token);
        request.setContentType(contentType);
        request.setVideoId(id);
        request.setStreamType("25");
        request.setOnPostGetUrlStreamRequestListener(listener(PostGetUrlStreamRequest.OnPostGetUrlStreamRequestListener.class));
        return await(request::callApi);
    }

    @Test
    public void loginChecksTheMd5OfThePassword() throws Exception {
        assertNotNull(login("budi", "budi123"));
        // The user account reported is the email address.
        assertEquals("budi@example.com", ((LoginResponse) args[0]).getUserInfo().getUserAccount());

        assertNull(login("budi", "budi124"));
        assertEquals("onPostLoginFailed", called);
        assertEquals("Wrong username or password", args[0]);
    }

    @Test
    public void registeredUserCanLogIn() throws Exception {
        ApiClient v3 = ApiService.createServiceV3(ApiClient.class, context);
        // Called directly through the Retrofit service and executed synchronously, so no listener
        // is involved. The password is stored as its MD5, and a later login with the plain
        // password succeeds.
        assertEquals("ok", v3.postRegisterUserRequest("Rina Wati", BaseRequest.md5("rahasia1"), "female", "2000-01-01", "081200000009",
                "rina@example.com").execute().body().getStatus());
        // A second registration with the same email is refused with a message, even though the
        // name and password differ.
        assertEquals("Email already registered", v3.postRegisterUserRequest("Rina", "lain1234", "female", "2000-01-01", "",
                "rina@example.com").execute().body().getMessage());

        assertNotNull(login("rina@example.com", "rahasia1"));
        assertEquals("Rina Wati", ((LoginResponse) args[0]).getUserData().getFullName());
    }

    @Test
    public void successAnswersFollowWhatWasAsked() throws Exception {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        assertEquals("onGetTvScheduleSuccess", schedule("kabar24", yesterday));
        List<TvSchedule> programmes = ((TvScheduleResponse) args[0]).getListSchedule();
        assertEquals("Kabar Dini Hari", programmes.get(0).getAcara());
        // Every programme returned is dated on the day that was asked for.
        for (TvSchedule programme : programmes) assertEquals(yesterday.toString(), programme.getTanggal());

        GetSearchResultRequest search = new GetSearchResultRequest();
        search.setContext(context);
        search.setKeyword("Karaoke");
        search.setOnSearchResultRequestListener(listener(GetSearchResultRequest.OnSearchResultRequestListener.class));
        assertEquals("onSearchRequestSuccess", await(search::callApi));
        List<SearchResult> found = ((SearchResultResponse) args[0]).getListResult();
        assertEquals(3, found.size());
        // The keyword "Karaoke" gives three results, each of type "karaoke".
        for (SearchResult result : found) assertEquals("karaoke", result.getResultType());

        assertEquals("onGetVideoByCategorySuccess", videosOf("kids"));
        // The success callback receives the list itself, here two videos for "kids".
        assertEquals(2, ((List<?>) args[0]).size());
    }

    @Test
    public void noDataBranches() throws Exception {
        // The empty branch passes the app's own R.string.error_no_data text, not a message from
        // the server.
        String noData = context.getString(R.string.error_no_data);
        assertEquals("onGetTvScheduleEmpty", schedule("nusantara", LocalDate.now().minusDays(30)));
        assertEquals(noData, args[0]);
        assertEquals("onGetVideoByCategoryEmpty", videosOf("opera"));
        assertEquals(noData, args[0]);
    }

    @Test
    public void errorBranchesCarryTheServersMessage() throws Exception {
        GetVideoDetailRequest detail = new GetVideoDetailRequest();
        detail.setContext(context);
        detail.setVideoId(999);
        detail.setOnGetVideoDetailListener(listener(GetVideoDetailRequest.OnGetVideoDetailListener.class));
        // Failed branches pass the server's message as the first argument.
        assertEquals("onGetVideoDetailFailed", await(detail::callApi));
        assertEquals("Video not found", args[0]);

        assertEquals("onGetTvScheduleFailed", schedule("nochannel", LocalDate.now()));
        assertEquals("Channel not found", args[0]);

        GetApplicationTokenRequest appToken = new GetApplicationTokenRequest();
        appToken.setContext(context);
        appToken.setAppId("YOUR_APP_ID");
        appToken.setAppSecreet("WRONG_SECRET");
        appToken.setOnGetApplicationTokenListener(listener(GetApplicationTokenRequest.OnGetApplicationTokenListener.class));
        assertEquals("onGetApplicationTokenFailed", await(appToken::callApi));
        assertEquals("Unknown app id or secret", args[0]);
    }

    @Test
    public void unknownUserTokenExpiresWhereAGuestIsServed() throws Exception {
        GetTvChannelRequest channels = new GetTvChannelRequest();
        channels.setContext(context);
        // An empty user token is served as a guest, and all six channels are returned.
        channels.setUserToken("");
        channels.setOnGetTvChannelRequestListener(listener(GetTvChannelRequest.OnGetTvChannelRequestListener.class));
        assertEquals("onGetTvChannelSuccess", await(channels::callApi));
        assertEquals(6, ((TvChannelResponse) args[0]).getListTvChannel().size());

        channels.setUserToken("stale-token");
        // The same request object sent again with an unknown token takes the expired branch
        // instead of the guest one.
        assertEquals("onTokenExpired", await(channels::callApi));
    }

    @Test
    public void passwordChangeNeedsBothTokensAndTheOldPassword() throws Exception {
        GetApplicationTokenRequest appTokenRequest = new GetApplicationTokenRequest();
        appTokenRequest.setContext(context);
        appTokenRequest.setAppId("YOUR_APP_ID");
        appTokenRequest.setAppSecreet("YOUR_APP_SECRET");
        appTokenRequest.setOnGetApplicationTokenListener(listener(GetApplicationTokenRequest.OnGetApplicationTokenListener.class));
        assertEquals("onGetApplicationTokenSuccess", await(appTokenRequest::callApi));
        String appToken = ((RequestAppTokenResponse) args[0]).getAccessToken();
        String userToken = login("sari", "sari123");

        // A password change needs two tokens: the application token fetched above and the user's
        // login token.
        PostUpdatePasswordRequest change = new PostUpdatePasswordRequest(context);
        change.setOnUpdatePasswordListener(listener(PostUpdatePasswordRequest.OnUpdatePasswordListener.class));
        change.setAccessToken(appToken);
        change.setUserToken("stale-token");
        change.setOldPassword(PostLoginRequest.md5("sari123"));
        change.setNewPassword("sari456");
        // Even with the right old password, the stale user token ends the request in the expired
        // branch.
        assertEquals("onTokenExpired", await(change::callApi));

        change.setUserToken(userToken);
        change.setOldPassword(PostLoginRequest.md5("wrong"));
        assertEquals("onUpdatePasswordFailed", await(change::callApi));
        assertEquals("Old password is wrong", args[0]);

        change.setOldPassword(PostLoginRequest.md5("sari123"));
        assertEquals("onUpdatePasswordSuccess", await(change::callApi));
        // After the change the old password is refused and the new one is accepted.
        assertNull(login("sari", "sari123"));
        assertNotNull(login("sari", "sari456"));
    }

    @Test
    public void streamNeedsLoginOrPurchaseUnlessBoughtAndItsPlaylistLists3Resolutions() throws Exception {
        String budi = login("budi", "budi123");
        // An empty token takes the need-login branch. budi, who has not bought "kidsfun", takes
        // the need-purchase branch. "sinemaplus" succeeds.
        assertEquals("onPostGetUrlStreamNeedLogin", stream("", "tv", "kidsfun"));
        assertEquals("onPostGetUrlStreamNeedToPurchase", stream(budi, "tv", "kidsfun"));
        assertEquals("onPostGetUrlStreamSuccess", stream(budi, "tv", "sinemaplus"));

        GetFileStreamRequest playlist = new GetFileStreamRequest(context);
        // The play URL from the stream answer is fetched as a playlist. Its entries come back as
        // FileStream names in the order 360, 480, 720.
        playlist.setPlayAuthUrl(((UrlStreamResponse) args[0]).getPlayUrl());
        playlist.setOnGetFileStreamListener(listener(GetFileStreamRequest.OnGetFileStreamListener.class));
        assertEquals("onGetFileStreamSuccess", await(playlist::callApi));
        List<String> names = new ArrayList<>();
        for (Object stream : (List<?>) args[0]) names.add(((FileStream) stream).getName());
        assertEquals(Arrays.asList("360", "480", "720"), names);
    }

    @Test
    public void paymentIsPricedByTheServerAndShowsUnpaidInHistory() throws Exception {
        ArrayList<PackageChannel> chosen = new ArrayList<>();
        for (String id : new String[]{"1", "2"}) {
            PackageChannel p = new PackageChannel();
            p.setPackageId(id);
            // The client sends a price of "1" for each package. The server ignores it and prices
            // the packages itself.
            p.setPackagedPrice("1");
            chosen.add(p);
        }
        GetCalculatedPackageRequest calculate = new GetCalculatedPackageRequest(context);
        calculate.setPackageChannels(chosen);
        calculate.setOnGetCalculatePackageListener(listener(GetCalculatedPackageRequest.OnGetCalculatePackageListener.class));
        assertEquals("onGetCalculatePackageSuccess", await(calculate::callApi));
        // 25000 + 55000, less 5000 off package 2, less 10 % for two packages
        assertEquals(67500, ((CalculatePackageResponse) args[0]).getTotalBayar(), 0);

        String andi = login("andi", "andi123");
        PostPaymentRequest pay = new PostPaymentRequest(context);
        pay.setUserToken(andi);
        pay.setName("Andi Pratama");
        pay.setPaymentId("va_bni");
        pay.setPackageType("Minipack");
        // Only package 1 is paid for, sent as a JSON array of one.
        pay.setPurchasingPackage(new Gson().toJson(chosen.subList(0, 1)));
        pay.setOnPostPaymentListener(listener(PostPaymentRequest.OnPostPaymentListener.class));
        assertEquals("onPostPaymentSuccess", await(pay::callApi));
        String invoice = ((PaymentFinnetResponse) args[0]).getTransNo();

        GetPurchaseHistoryRequest history = new GetPurchaseHistoryRequest(context);
        history.setUserToken(andi);
        history.setOnGetPurchaseHistoryCallback(listener(GetPurchaseHistoryRequest.OnGetPurchaseHistoryCallback.class));
        assertEquals("onGetPurchaseHistorySuccess", await(history::callApi));
        PurchaseHistoryItem item = (PurchaseHistoryItem) ((List<?>) args[0]).get(0);
        assertEquals(invoice, item.getTransNo());
        // The history total is 25000, package 1's price on the server, not the "1" the client
        // sent. Status 0 goes with the "Unpaid" answer below.
        assertEquals("25000", item.getTotalSummary());
        assertEquals(0, item.getStatus());

        GetPaymentInfoRequest info = new GetPaymentInfoRequest(context);
        info.setInvoice(invoice);
        info.setOnGetPaymentInfoListener(listener(GetPaymentInfoRequest.OnGetPaymentInfoListener.class));
        assertEquals("onGetPaymentInfoSuccess", await(info::callApi));
        assertEquals("Unpaid", args[0]);
        // An unpaid invoice grants nothing, so "kidsfun" still needs a purchase.
        assertEquals("onPostGetUrlStreamNeedToPurchase", stream(andi, "tv", "kidsfun"));
    }
}
