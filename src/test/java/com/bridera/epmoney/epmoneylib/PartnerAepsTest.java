/*
 * Runs the partner library the way a host app does, against the StandIn server. A plain host
 * activity starts the intermediate check screen for result with a configuration and a request. The
 * tests then walk each screen the library starts for result and hand every screen's result back to
 * its opener by hand. They cover AEPS withdrawal and mini statement through the fingerprint
 * screen, a refused agent, and Fino and micro ATM services through the SDK screen. The host's
 * final result Intent and the server's stored rows are checked at the end of each test.
 */
package com.bridera.epmoney.epmoneylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bridera.epmoney.epmoneylib.application.PaisaNikalApp;
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalConfiguration;
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalRequest;
import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse;
import com.bridera.epmoney.epmoneylib.response_model.BankMiniStatementResponse;
import com.bridera.epmoney.epmoneylib.response_model.PaisaNikalTransactionResponse;
import com.bridera.epmoney.epmoneylib.ui.activity.AepsTransactionActivity;
import com.bridera.epmoney.epmoneylib.ui.activity.FingerprintScanActivity;
import com.bridera.epmoney.epmoneylib.ui.activity.FinoTransactionActivity;
import com.bridera.epmoney.epmoneylib.ui.activity.IntermidiateActivity;
import com.bridera.epmoney.epmoneylib.ui.activity.TransactionDetailActivity;
import com.finopaytech.finosdk.DeviceTransactionActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import standin.Fingerprint;
import standin.StandIn;
import standin.StandInServer;

/** The partner library's job as a host app starts it: agent check, transaction tab, capture, partner API, receipt, result. */
@RunWith(RobolectricTestRunner.class)
public class PartnerAepsTest {
    /**
     * A new server is started before each test, so balances and rows never carry over between
     * tests.
     */
    private StandInServer server;
    /** Each opened screen and the Intent its opener asked for it with. */
    private final Map<Activity, Intent> asked = new HashMap<>();

    @Before
    public void setUp() {
        // Starting the server before the library's base URL is set, and before any screen opens,
        // is what lets the agent check reach the server.
        server = StandIn.start();
        // The library talks to the same server as the app's own client, under the "partner/" path.
        PaisaNikalApp.baseUrl = com.finance.softmint.retrofit.RetrofitClient.baseUrl + "partner/";
        Fingerprint.install();
    }

    @Test
    public void withdrawalFromTheHostReturnsTheTransaction() {
        // Service code "19" with the valid token opens the withdrawal tab. The amount 2500 reaches
        // the scan screen as "₹ 2500.00".
        IntermidiateActivity check = startFromHost("19", "tok-EPA1001", "2500");
        AepsTransactionActivity tabs = open(check, AepsTransactionActivity.class);
        FingerprintScanActivity scan = submit(tabs, "AepsWithdrawFragment");
        assertEquals("\u20B9 2500.00", text(scan, R.id.tvAepsAmount));
        scan.findViewById(R.id.btnScanFingerprint).performClick();
        Fingerprint.capture(scan);
        StandIn.settle();

        TransactionDetailActivity receipt = open(scan, TransactionDetailActivity.class);
        // The detail text is passed as the assert message, so a failure prints the whole receipt.
        assertTrue(text(receipt, R.id.tvDetail), text(receipt, R.id.tvDetail).contains("Balance: \u20B9 3500.00"));
        receipt.findViewById(R.id.btnDetailDone).performClick();
        // Results go back innermost first: receipt to scan, scan to tabs, tabs to check. Each
        // handBack needs the inner screen to have finished already.
        handBack(receipt, scan);
        handBack(scan, tabs);
        handBack(tabs, check);

        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        AepsTransactionResponse result = shadowOf(check).getResultIntent().getParcelableExtra("aeps_response");
        assertEquals(300, result.RESPCODE);
        assertEquals("3500.00", result.BALANCE);
        JsonObject row = server.list("partnerTransactions").get(0).getAsJsonObject();
        assertEquals("CW", row.get("type").getAsString());
        assertEquals("ORD-1", row.get("orderId").getAsString());
        // The partner account's balance drops by the 2500 withdrawn, ending at the 3500 the
        // receipt showed. This matches the 6000 the mini statement test reports before any
        // withdrawal.
        assertEquals(3500.0, server.list("partnerAccounts").get(0).getAsJsonObject().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void miniStatementReturnsTheStatementToTheHost() {
        IntermidiateActivity check = startFromHost("17", "tok-EPA1001", "2500");
        AepsTransactionActivity tabs = open(check, AepsTransactionActivity.class);
        ViewGroup strip = (ViewGroup) ((ViewGroup) tabs.findViewById(R.id.tabAeps)).getChildAt(0);
        // With service code "17" only the third tab of the strip is enabled, so the user can't
        // switch to the other services.
        assertEquals("false false true", strip.getChildAt(0).isEnabled() + " " + strip.getChildAt(1).isEnabled() + " " + strip.getChildAt(2).isEnabled());
        FingerprintScanActivity scan = submit(tabs, "ICICIMiniStatementFragment");
        scan.findViewById(R.id.btnScanFingerprint).performClick();
        Fingerprint.capture(scan);
        StandIn.settle();
        handBack(scan, tabs);
        handBack(tabs, check);

        BankMiniStatementResponse result = shadowOf(check).getResultIntent().getParcelableExtra("AEPS_MINI_STATEMENT_RESPONSE");
        // The mini statement response carries RESPCODE as a String, whereas the withdrawal
        // response carries it as an int.
        assertEquals("300", result.RESPCODE);
        assertEquals("6000.00", result.BALANCE);
    }

    @Test
    public void refusedAgentGetsTheErrorBack() {
        // A token the server rejects makes the check screen show an alert instead of starting any
        // tab screen.
        IntermidiateActivity check = startFromHost("18", "wrong-token", "2500");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Agent not authorised", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handler finish the check screen with the 401 result.
        shadowOf(Looper.getMainLooper()).idle();

        AepsTransactionResponse result = shadowOf(check).getResultIntent().getParcelableExtra("aeps_response");
        assertEquals(401, result.RESPCODE);
        assertTrue(shadowOf(check).getNextStartedActivityForResult() == null);
    }

    @Test
    public void finoAndMicroAtmServicesWorkOnTheCustomersBalance() {
        // The fino calls share one server, so balances chain. After 2500, the balance is 7500. A
        // further 3000 leaves 4500, which service "2" then reports. Micro ATM 1500 leaves 3000,
        // and 5000 exceeds 3000 so it is refused with 402.
        PaisaNikalTransactionResponse first = fino("1", "2500", android.R.id.button1).getParcelableExtra("FINO_TRANSACTION_RESPONSE");
        assertEquals(300, first.RESPCODE);
        assertEquals("2500.00 7500.00", first.AMOUNT + " " + first.BALANCE);
        assertEquals("4500.00", fino("1", "3000", android.R.id.button1).<PaisaNikalTransactionResponse>getParcelableExtra("FINO_TRANSACTION_RESPONSE").BALANCE);
        assertEquals("4500.00", fino("2", "", android.R.id.button1).<PaisaNikalTransactionResponse>getParcelableExtra("FINO_TRANSACTION_RESPONSE").BALANCE);
        PaisaNikalTransactionResponse matm = fino("3", "1500", android.R.id.button1).getParcelableExtra("FINO_TRANSACTION_RESPONSE");
        assertEquals("Micro ATM cash withdrawal successful 3000.00", matm.RESPMSG + " " + matm.BALANCE);
        PaisaNikalTransactionResponse refused = fino("3", "5000", android.R.id.button1).getParcelableExtra("FINO_TRANSACTION_RESPONSE");
        assertEquals("402 Insufficient balance", refused.RESPCODE + " " + refused.RESPMSG);
        PaisaNikalTransactionResponse enquiry = fino("4", "", android.R.id.button1).getParcelableExtra("FINO_TRANSACTION_RESPONSE");
        assertEquals("Micro ATM balance enquiry successful 3000.00", enquiry.RESPMSG + " " + enquiry.BALANCE);
        // android.R.id.button2 is the negative button, so the SDK cancels. The library reports
        // that as 601 under "aeps_response" instead of a transaction response.
        AepsTransactionResponse cancelled = fino("1", "100", android.R.id.button2).getParcelableExtra("aeps_response");
        assertEquals(601, cancelled.RESPCODE);

        IntermidiateActivity check = startFromHost("1", "tok-EPA1001", "100");
        FinoTransactionActivity step = open(check, FinoTransactionActivity.class);
        // Backing out of the library's own step, before the SDK opens, also yields 601 for the
        // host.
        step.onBackPressed();
        handBack(step, check);
        assertTrue(check.isFinishing());
        assertEquals(601, shadowOf(check).getResultIntent().<AepsTransactionResponse>getParcelableExtra("aeps_response").RESPCODE);
    }

    /** Service 1 to 4 from the host: the library's step starts the SDK, whose button (proceed or cancel) is pressed; the host's result. */
    private Intent fino(String serviceCode, String amount, int button) {
        // Every fino call starts from a fresh host and check screen, so only the server state
        // links the calls.
        IntermidiateActivity check = startFromHost(serviceCode, "tok-EPA1001", amount);
        FinoTransactionActivity step = open(check, FinoTransactionActivity.class);
        DeviceTransactionActivity sdk = open(step, DeviceTransactionActivity.class);
        sdk.findViewById(button).performClick();
        handBack(sdk, step);
        handBack(step, check);
        // A cancel or a refused payment still ends with RESULT_OK; the outcome is carried by the
        // codes in the response extra.
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        return shadowOf(check).getResultIntent();
    }

    /** A host activity starts the library for result, as the README shows. */
    private IntermidiateActivity startFromHost(String serviceCode, String token, String amount) {
        // A bare Activity is enough as host, because only its started-for-result Intents and its
        // received result are used.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PaisaNikalConfiguration config = new PaisaNikalConfiguration();
        config.environment = "network_sand_box";
        config.agentId = "EPA1001";
        PaisaNikalRequest request = new PaisaNikalRequest();
        request.mobileNumber = "9876543210";
        request.serviceCode = serviceCode;
        request.amount = amount;
        request.orderId = "ORD-1";
        request.token = token;
        // Request code 1 is arbitrary. The result is read back through the check screen's shadow,
        // not through the host's onActivityResult.
        host.startActivityForResult(new Intent(host, IntermidiateActivity.class)
                .putExtra("paisa_nikal_config", config).putExtra("paisa_nikal_request", request), 1);
        IntermidiateActivity check = open(host, IntermidiateActivity.class);
        // Settling after the check screen is built lets its agent check answer before the test
        // looks for a dialog or a started screen.
        StandIn.settle();
        return check;
    }

    /** Fills the Aadhaar number (State Bank of India is the first bank) in the tab and proceeds. */
    private FingerprintScanActivity submit(AepsTransactionActivity tabs, String tab) {
        // Idling attaches the tab fragments so the fragment manager can list them and their views
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            // Tabs are matched by simple class name, so the test doesn't import the fragment
            // classes. The bank spinner is left at its default.
            if (f.getClass().getSimpleName().equals(tab)) {
                ((EditText) f.getView().findViewById(R.id.etAepsAadhar)).setText("999911112222");
                f.getView().findViewById(R.id.btnAepsProceed).performClick();
                return open(tabs, FingerprintScanActivity.class);
            }
        }
        // Listing the fragments present makes a wrong tab name easy to diagnose.
        throw new AssertionError("no tab " + tab + " among " + tabs.getSupportFragmentManager().getFragments());
    }

    private <T extends Activity> T open(Activity from, Class<T> type) {
        // Each call takes the next for-result Intent from the opener's queue, so screens must be
        // opened in the order they were started.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next.intent).setup().get();
        // The exact Intent is kept, because handBack must pass that same Intent to receiveResult
        // to match the request code.
        asked.put(screen, next.intent);
        return screen;
    }

    private void handBack(Activity screen, Activity opener) {
        assertTrue(screen.isFinishing());
        // Delivers the finished screen's code and data to the opener as if the system had returned
        // them. Idling then runs whatever the opener posts in reaction, such as finishing itself.
        shadowOf(opener).receiveResult(asked.get(screen), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
