/*
 * Drives a PostLoginRequest built by login() through a Recorder listener, and checks which
 * callback fires for bad input and for a missing or disconnected network. Two static helpers, the
 * MD5 digest and the payment status lookup, are checked directly against fixed expected strings.
 * Each test starts with a fresh request and a fresh Recorder, so the callback fields begin as
 * null, and a non-null field shows which path ran.
 */
package com.zenbevex.useetvapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.request.PostLoginRequest;
import com.zenbevex.useetvapi.response.LoginResponse;
import com.zenbevex.useetvapi.utils.ApiUtils;
import com.zenbevex.useetvapi.utils.PaymentResponseCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashMap;

/** Rules the request classes rest on: input check, offline branch, password digest, payment texts. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

    /** Records what a login request reports. */
    static class Recorder implements PostLoginRequest.OnPostLoginListener {
        /**
         * Error map from onParamsInvalid, keyed by the PARAM_ constants; it stays null unless the
         * input check fails.
         */
        HashMap<String, String> invalid;
        /**
         * Message from onPostLoginFailed; null means the failure callback never fired.
         */
        String failed;

        /**
         * Success and token expiry throw, so any test here fails if the request gets far enough to
         * report either one.
         */
        @Override public void onPostLoginSuccess(LoginResponse loginResponse) { throw new AssertionError("no call expected"); }
        @Override public void onPostLoginFailed(String errorMessage) { failed = errorMessage; }
        @Override public void onParamsInvalid(HashMap<String, String> errorMap) { invalid = errorMap; }
        @Override public void onTokenExpired() { throw new AssertionError("no call expected"); }
    }

    /**
     * Builds the request with the Robolectric application as its context but does not send it;
     * each test calls callApi itself.
     */
    private PostLoginRequest login(String username, String password, Recorder recorder) {
        PostLoginRequest request = new PostLoginRequest();
        request.setContext(RuntimeEnvironment.getApplication());
        request.setUsername(username);
        request.setPassword(password);
        request.setOnPostLoginListener(recorder);
        return request;
    }

    @Test
    public void loginWithEmptyFieldsReportsEachFieldAndSendsNothing() {
        Recorder recorder = new Recorder();
        // An empty username and a null password are both expected to count as missing, which gives
        // two map entries and no failure message.
        login("", null, recorder).callApi();

        assertEquals(2, recorder.invalid.size());
        assertEquals(PostLoginRequest.ERROR_USERNAME, recorder.invalid.get(PostLoginRequest.PARAM_USERNAME));
        assertEquals(PostLoginRequest.ERROR_PASSWORD, recorder.invalid.get(PostLoginRequest.PARAM_PASSWORD));
        assertNull(recorder.failed);

        recorder = new Recorder();
        // A filled-in username with an empty password leaves only the password entry, so each
        // field is checked on its own.
        login("user@example.com", "", recorder).callApi();
        assertEquals(1, recorder.invalid.size());
        assertEquals(PostLoginRequest.ERROR_PASSWORD, recorder.invalid.get(PostLoginRequest.PARAM_PASSWORD));
    }

    @Test
    public void loginWithoutNetworkFailsWithTheNoInternetText() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The expected text is read from the same string resource, so the assertion holds whatever
        // that resource says.
        String noInternet = app.getString(R.string.error_no_internet);

        // no active network at all
        shadowOf(cm).setActiveNetworkInfo(null);
        Recorder recorder = new Recorder();
        // The credentials are valid, so only the network state can stop this request.
        login("user@example.com", "secret", recorder).callApi();
        assertEquals(noInternet, recorder.failed);

        // a network that is there but not connected
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        recorder = new Recorder();
        login("user@example.com", "secret", recorder).callApi();
        assertEquals(noInternet, recorder.failed);
        // A null invalid shows that the input check passed before the offline branch reported its
        // failure.
        assertNull(recorder.invalid);
    }

    /**
     * Uses the well-known MD5 of "abc" to check that the digest comes out as 32 lowercase hex
     * characters, two per byte.
     */
    @Test
    public void md5IsLowercaseHexWithLeadingZeros() {
        // digest bytes 90 01 50 ...: the 0x01 byte must come out as "01"
        assertEquals("900150983cd24fb0d6963f7d28e17f72", BaseRequest.md5("abc"));
    }

    @Test
    public void paymentStatusTextPerCode() {
        assertEquals("Transaction Success", ApiUtils.getPaymentStatus(PaymentResponseCode.SUCCESS));
        assertEquals("Selected VA is unavailable", ApiUtils.getPaymentStatus(PaymentResponseCode.VA_IS_UNAVAILABLE));
        assertEquals("Order has been paid", ApiUtils.getPaymentStatus(PaymentResponseCode.ORDER_HAS_BEEN_PAID));
        // Expects 999 to get the fallback text rather than any of the texts above.
        assertEquals("Status code is not found", ApiUtils.getPaymentStatus(999));
    }
}
