package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;
import com.finance.softmint.activity.NewLogin;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the stand-in server once per class loader, puts its seed data back before
 * each test, points every client of the app at it, and runs the main looper until the app's
 * requests and their callbacks are done.
 */
public final class StandIn {
    private static StandInServer server;
    private static String base;

    private StandIn() {
    }

    /** The server with its seed data, every base URL pointing at it. */
    public static StandInServer start() {
        if (server == null) {
            server = new StandInServer();
            try {
                base = "http://127.0.0.1:" + server.start(0) + "/";
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        server.reset();
        pointClientsAt(base);
        return server;
    }

    /** Sets every client's base URL (read when the client is first built). */
    public static void pointClientsAt(String base) {
        com.finance.softmint.retrofit.RetrofitClient.baseUrl = base;
        com.finance.softmint.retrofit.RetrofitLanguageApiClient.baseUrl = base;
        com.finance.softmint.aeps.retrofit.RetrofitClientMain.baseUrl = base + "rest/";
        com.finance.softmint.icici_imps.retrofit.ICICIRetrofitClient.baseUrl = base + "bc/rest/";
        com.finance.softmint.icici_imps.retrofit.ICICIRetrofitLanguageApiClient.baseUrl = base + "translator/";
        com.finance.softmint.icici_aeps.network.ICICIRetrofitClient.baseUrl = base + "fingpay/";
        com.finance.softmint.retrofit.planInfo.RetrofitClientPlanInfo.baseUrl = base + "planinfo/";
        com.finance.softmint.retrofit.Moffer.RetrofitClientMoffer.baseUrl = base + "moffer/";
        com.beltabex.retrofit.RetrofitClient.baseUrl = base + "imps/rest/";
        com.bridera.epmoney.epmoneylib.application.PaisaNikalApp.baseUrl = base + "partner/";
        com.bridera.epmoney.epmoneylib.application.PaisaNikalApp.liveBaseUrl = base + "partner/";
    }

    /**
     * Runs the main looper until the app's HTTP calls are done (OkHttp names its thread after the
     * URL while a call runs and posts Retrofit's callback before it gives the name back), the
     * server is quiet and the looper is idle.
     */
    public static void settle() {
        long start = System.currentTimeMillis();
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        } while (!(System.currentTimeMillis() - start > 250 && !callsRunning() && server.quietFor(150)
                && shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() - start < 20000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean callsRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (fails after 20 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /** Signs in through the login screen as a user of the seed data; returns the login screen. */
    public static AppCompatActivity signIn(String userid, String password) {
        start();
        NewLogin login = Robolectric.buildActivity(NewLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(userid);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        settle();
        return login;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
