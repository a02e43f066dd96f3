package com.zenbevex.useetv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.zenbevex.persistent.UserPreference;
import com.zenbevex.useetv.ui.LoginActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's screen tests: the backend stand-in runs, and an answer is awaited by idling
 * the main looper, where Retrofit delivers it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final UseeTVApplication app = (UseeTVApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        StubServer.ensureStarted();
        paid("INV-0001", "INV-0002", "INV-0003"); // budi's package, movie 503 and concert 701
    }

    /** The paying side (bank, card gateway, carrier) confirms these invoices: the stand-in records them paid. */
    public static void paid(String... transNos) {
        for (JsonElement invoice : StubServer.data.getAsJsonArray("invoices"))
            if (Arrays.asList(transNos).contains(invoice.getAsJsonObject().get("trans_no").getAsString()))
                invoice.getAsJsonObject().addProperty("status", 1);
    }

    /** Idles the main looper until the condition holds, for at most thirty seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in on the login screen as a user of the stand-in's data file and waits for the stored token. */
    protected void logIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText(username);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> new UserPreference(app).isLogin());
    }
}
